/*
 * Opens the single sign-on screen from the login presenter's activity and then dismisses the
 * dialog that held the button.
 */
package app.login;

import android.app.Dialog;
import android.view.View;

import com.evlanix.remotedesktop.android.activity.sso.SSOActivity;

import app.ui.util.ActivityNavigator;

public class SsoClickListener implements View.OnClickListener {
	public final LoginViewModel presenter;
	public final Dialog dialog;

	public SsoClickListener(LoginViewModel presenter, Dialog dialog) {
		this.presenter = presenter;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// The presenter's activity must be set when the click happens, because it is the context
		// passed to startActivity.
		ActivityNavigator.startActivity(this.presenter.activity, SSOActivity.class, false);
		dialog.dismiss();
	}
}
