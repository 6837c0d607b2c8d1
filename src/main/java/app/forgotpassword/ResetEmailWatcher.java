/*
 * Enables the reset form's titleView only while the watched text has a character other than
 * whitespace.
 */
package app.forgotpassword;

import android.text.Editable;
import android.text.TextWatcher;

public class ResetEmailWatcher implements TextWatcher {
	public final ForgotPasswordPresenter presenter;

	public ResetEmailWatcher(ForgotPasswordPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// " " counts as empty after trimming and disables titleView, while " a" enables it.
		if (s.toString().trim().length() == 0) {
			presenter.binding.titleView.setEnabled(false);
		} else {
			presenter.binding.titleView.setEnabled(true);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
