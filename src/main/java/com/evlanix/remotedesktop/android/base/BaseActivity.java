/*
 * Base activity with a modal Ok message dialog and a home-button handler. The dialog is shown on
 * the application's current activity and is skipped when none is set. The handler finishes a
 * stored host activity before normal menu handling continues.
 */
package com.evlanix.remotedesktop.android.base;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.util.AppUtils;

import androidx.appcompat.app.AlertDialog;

import com.evlanix.remotedesktop.android.R;

public class BaseActivity extends AppCompatActivity
{
	public Activity hostActivity;
	public String className=getClass().getName();

	public void showMessageDialog(String title, String message)
	{
		if(BaseApplication.instance==null || BaseApplication.instance.currentActivity==null)
		{
			return;
		}
		// Built on the application's current activity rather than on this one, and made
		// non-cancelable so only Ok closes it.
		final AlertDialog alertDialog = new AlertDialog.Builder(BaseApplication.instance.currentActivity).create();
		alertDialog.setTitle(title);
		alertDialog.setMessage(message);
		alertDialog.setCancelable(false);
		alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ok", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialogInterface, int which)
			{
				alertDialog.dismiss();
			}
		});
		// Must come before the button lookups below, since AlertDialog creates its buttons only
		// when shown.
		alertDialog.show();
		// change dialog option color
		Button btnPositive = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
		Button btnNegative = AppUtils.setButtonColorAndGetButton(BaseApplication.instance.currentActivity, R.color.colorPrimary, btnPositive, alertDialog, DialogInterface.BUTTON_NEGATIVE);
		btnNegative.setTextColor(BaseApplication.instance.currentActivity.getResources().getColor(R.color.colorPrimary));
	}

	/**
	 * Runs the AppCompatActivity creation step and stores the activity that the home action
	 * finishes; until it runs, hostActivity is null and pressing home throws.
	 */
	public void initWithActivity(Bundle savedInstanceState, Activity activity) {
		super.onCreate(savedInstanceState);
		this.hostActivity=activity;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == android.R.id.home) {
			this.hostActivity.finish();
		}
		return super.onOptionsItemSelected(item);
	}
}
