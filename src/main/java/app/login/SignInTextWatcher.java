/*
 * Enables the login primaryLabel only while the watched text and passwordField both hold
 * non-whitespace text, rechecked on every edit.
 */
package app.login;

import android.text.Editable;
import android.text.TextWatcher;

public class SignInTextWatcher implements TextWatcher {
	public final LoginViewModel presenter;

	public SignInTextWatcher(LoginViewModel presenter) {
		this.presenter = presenter;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (s.toString().trim().length() == 0 || presenter.binding.passwordField.getText().toString().trim().isEmpty()) {
			presenter.binding.primaryLabel.setEnabled(false);
		} else {
			presenter.binding.primaryLabel.setEnabled(true);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
