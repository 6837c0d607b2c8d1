/*
 * Keeps the feedback send button enabled only while the watched text and emailField both hold
 * non-blank text, rechecked on every edit.
 */
package app.feedback;

import android.text.Editable;
import android.text.TextWatcher;

public class FeedbackSubjectWatcher implements TextWatcher {

	public final FeedbackPresenter presenter;

	public FeedbackSubjectWatcher(FeedbackPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Both sides are trimmed, so a space-only entry disables the button; for example, "hi"
		// with an emailField of "  " leaves it disabled.
		if (s.toString().trim().length() == 0 || presenter.binding.emailField.getText().toString().trim().isEmpty()) {
			presenter.binding.sendButton.setEnabled(false);
		} else {
			presenter.binding.sendButton.setEnabled(true);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {

	}
}
