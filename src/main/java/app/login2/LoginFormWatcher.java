package app.login2;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Enables the sign-up label only when this field and the emailField are both non-blank.
 */
public class LoginFormWatcher implements TextWatcher {
	public final LoginPresenter presenter;

	public LoginFormWatcher(LoginPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	/**
	 * Runs on each edit of the watched field; whitespace-only text counts as blank in both fields,
	 * so spaces alone never enable the label.
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// s is the watched field's new text, and the emailField is read fresh here.
		presenter.binding.actionText.setEnabled(s.toString().trim().length() != 0
				&& !presenter.binding.emailField.getText().toString().trim().isEmpty());
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
