/*
 * Enables the login primaryLabel only while the watched text and emailField are both non-blank
 * after trimming.
 */
package app.login;

import android.text.Editable;
import android.text.TextWatcher;

public class SignInEmailWatcher implements TextWatcher {
	public final LoginViewModel presenter;

	public SignInEmailWatcher(LoginViewModel presenter) {
		this.presenter = presenter;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Lowercasing the email does not change whether it is empty; for example, "pw" with an
		// emailField of " " keeps primaryLabel disabled.
		if (s.toString().trim().length() == 0 || presenter.binding.emailField.getText().toString().toLowerCase().trim().isEmpty()) {
			presenter.binding.primaryLabel.setEnabled(false);
		} else {
			presenter.binding.primaryLabel.setEnabled(true);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
