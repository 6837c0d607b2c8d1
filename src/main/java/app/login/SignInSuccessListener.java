package app.login;

import android.view.View;

public class SignInSuccessListener implements d.d.a.c.l.e_2 {
	public final LoginViewModel presenter;

	public SignInSuccessListener(LoginViewModel presenter) {
		this.presenter = presenter;
	}

	@Override
	public void c(Object result) {
		// The result is cast with no check, so any other type throws here.
		d.d.b.o.d_2 acct = (d.d.b.o.d_2) result;
		presenter.binding.loaderView.progressView.setVisibility(View.VISIBLE);
		// Both fields are cleared before the credential sign-in starts.
		presenter.binding.emailField.setText("");
		presenter.binding.passwordField.setText("");
		presenter.signInWithCredential(acct.g());
	}
}
