/*
 * Text watcher for the two-factor code field that enables the activity's submit button only while
 * the trimmed text is exactly six characters long. While enabled, the button has the activity
 * attached as its click listener.
 */
package app.twofa.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.evlanix.remotedesktop.android.activity.twofalogin.TwoFaLoginActivity;

public class SixDigitCodeWatcher implements TextWatcher {
  public final TwoFaLoginActivity activity;

  public SixDigitCodeWatcher(final TwoFaLoginActivity receiver) {
    this.activity = receiver;
  }

  @Override
  public void onTextChanged(final CharSequence text, final int start, final int before, final int count) {
    // Spaces are trimmed first, so ' 12345 ' counts as five, and only length is checked, not
    // digits. Any length other than six dims the button to half opacity, disables it and removes
    // its click listener.
    if (text.toString().trim().length() != 6) {
      activity.binding.submitButton.setAlpha(0.5f);
      activity.binding.submitButton.setEnabled(false);
      activity.binding.submitButton.setOnClickListener(null);
    } else {
      activity.binding.submitButton.setAlpha(1.0f);
      activity.binding.submitButton.setEnabled(true);
      activity.binding.submitButton.setOnClickListener(activity);
    }
  }

  // TextWatcher interface stubs -- not used; we only care about onTextChanged.
  @Override
  public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {}
  @Override
  public void afterTextChanged(final Editable s) {}
}
