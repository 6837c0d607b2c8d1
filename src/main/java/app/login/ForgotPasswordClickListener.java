/*
 * Opens the forgot-password screen from the login presenter's activity and then dismisses the
 * dialog the click came from.
 */
package app.login;

import android.app.Dialog;
import android.view.View;

import com.evlanix.remotedesktop.android.activity.forgotpassword.ForgotPasswordActivity;

import app.ui.util.ActivityNavigator;

public class ForgotPasswordClickListener implements View.OnClickListener {
	public final LoginViewModel presenter;
	public final Dialog dialog;

	public ForgotPasswordClickListener(LoginViewModel presenter, Dialog dialog) {
		this.presenter = presenter;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// The third argument, false, is passed as is to ActivityNavigator. The dialog is dismissed
		// only after startActivity returns.
		ActivityNavigator.startActivity(this.presenter.activity, ForgotPasswordActivity.class, false);
		dialog.dismiss();
	}
}
