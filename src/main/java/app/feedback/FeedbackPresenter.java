/*
 * Drives the feedback screen: the answer to the feedback request (request code 10007) reaches
 * onFirstResponse or onLastResponse, which hide the loader and then alert, send the user to login,
 * toast and close, or just toast. The public binding and activity fields must be set by the caller
 * before use, because every method except the constructor reads binding and the closing paths call
 * activity.finish(). confirmDiscard decides whether leaving the screen needs a confirmation dialog
 * first.
 */
package app.feedback;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;


import androidx.appcompat.app.AlertDialog;

import com.evlanix.remotedesktop.android.R;
import com.evlanix.remotedesktop.android.api.response.ServerResponse;
import com.evlanix.remotedesktop.android.base.BaseApplication;

import app.api.ResponseListener;
import app.remote.desktop.client.listener.DialogClickCallback;
import app.databinding.ResetPasswordBinding;
import app.dialogs.DeviceViewModel;
import app.dialogs.DelegatingDialogListener;
import app.dialogs.DismissDialogListener;
import app.util.AppUtils;

public class FeedbackPresenter extends DeviceViewModel implements ResponseListener {
	public ResetPasswordBinding binding;
	public Activity activity;

	public FeedbackPresenter(Application application) {
		super(application);
	}

	@Override
	public void onFirstResponse(ServerResponse response) {
		// The loader is hidden before any code check, so the response clears the spinner whatever
		// its request code.
		showProgress(false,"");
		// feedback answer
		if (response.getRequestCode() == 10007) {

			// 105 and 402 give an Alert dialog with the server message, 401 goes to login, 200
			// toasts and closes, and any other code only shows a long toast and leaves the screen
			// open.
			if (response.getRespCode() == 105 || response.getRespCode() == 402) {
				showAlertDialog("Alert", response.getRespMsg());
			} else if (response.getRespCode() == 401) {
				redirectToLogin();
			} else if (response.getRespCode() == 200) {
				showToast(response.getRespMsg());
				// The screen closes only after the success toast, and only when an activity has
				// been attached.
				if (activity != null) activity.finish();
			} else {
				Toast.makeText(activity, response.getRespMsg(), Toast.LENGTH_LONG).show();
			}
		}
	}

	@Override
	public void onLastResponse(ServerResponse response) {
		showProgress(false,"");
		// No response-code branching happens here: for the feedback request the message always
		// goes into an Error dialog.
		if (response.getRequestCode() == 10007) showAlertDialog("Error", response.getRespMsg());
	}

	/**
	 * A form error, shown in a snackbar on the screen.
	 */
	public void showError(String message) {
		showSnackbar(message, binding.getRoot());
	}

	/**
	 * An empty message clears any text left from an earlier call, so the loader never shows stale
	 * text.
	 */
	public void showProgress(boolean show, String message) {
		binding.loaderView.loaderLayout.setVisibility(show ? View.VISIBLE : View.GONE);
		binding.loaderView.loaderText.setText(message);
	}

	/**
	 * Text in messageField asks before closing; a blank one closes at once.
	 */
	public void confirmDiscard() {
		// Whitespace-only text counts as empty, so "   " closes at once while "hi" asks first.
		if (binding.messageField.getText().toString().trim().length() > 0) {
			// Runs only when Ok is pressed, through DelegatingDialogListener, and finishes the
			// presenter's activity rather than the currentActivity the dialog is built on.
			DialogClickCallback dialogClickCallback = new DialogClickCallback() {
				@Override
				public void onClick(DialogInterface dialog, int i) {
					activity.finish();
				}
			};
			BaseApplication application = BaseApplication.instance;
			// If the application instance or its current activity is null, no dialog is built and
			// the screen stays open.
			if (application != null) {
				Activity currentActivity = application.currentActivity;
				if (currentActivity != null) {
					AlertDialog dialog = new AlertDialog.Builder(currentActivity, R.style.MyAlertDialogStyle).create();
					dialog.setTitle("Alert");
					dialog.setMessage("Do you want to discard the feedback.");
					// Back and outside taps cannot dismiss it, so only Ok or Cancel closes it.
					dialog.setCancelable(false);
					dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ok", new DelegatingDialogListener(this, dialogClickCallback));
					dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DismissDialogListener(this));
					dialog.show();
					// The buttons exist only after show(). Each AppUtils call takes the previous
					// result (positive button, then negative button, then window), so the three
					// calls must keep this order.
					Button btnPositive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
					Button btnNegative = AppUtils.setButtonColorAndGetButton(BaseApplication.instance.currentActivity, R.color.colorPrimary, btnPositive, dialog, DialogInterface.BUTTON_NEGATIVE);
					Window mWindow = AppUtils.setButtonColorAndGetWindow(BaseApplication.instance.currentActivity, R.color.colorPrimary, btnNegative, dialog);
					AppUtils.setWindowBackground(BaseApplication.instance, R.drawable.bg_dialog, mWindow);
				}
			}
		} else {
			activity.finish();
		}
	}
}
