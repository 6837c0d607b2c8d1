/*
 * Handles a successful sign-in by clearing the login form and passing the result's credential to
 * the presenter's signInWithCredential, with the loader shown.
 */
package app.login;

import android.view.View;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.AuthResult;

public class SignInSuccessListener implements OnSuccessListener<Object> {
	public final LoginViewModel presenter;

	public SignInSuccessListener(LoginViewModel presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onSuccess(Object result) {
		// The result is typed as Object, so anything other than an AuthResult fails this cast with
		// ClassCastException.
		AuthResult acct = (AuthResult) result;
		presenter.binding.loaderView.loaderLayout.setVisibility(View.VISIBLE);
		// Both fields are cleared before signInWithCredential is called, so the entered email and
		// password stay on screen no longer than this point.
		presenter.binding.emailField.setText("");
		presenter.binding.passwordField.setText("");
		presenter.signInWithCredential(acct.getCredential());
	}
}
