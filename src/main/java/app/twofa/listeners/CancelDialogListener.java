/*
 * Dialog button listener that only cancels the dialog and leaves the two-factor login activity
 * open; the activity given to the constructor is not kept.
 */
package app.twofa.listeners;

import android.content.DialogInterface;

import com.evlanix.remotedesktop.android.activity.twofalogin.TwoFaLoginActivity;

public class CancelDialogListener implements DialogInterface.OnClickListener {
  public CancelDialogListener(final TwoFaLoginActivity host) {}

  @Override
  public void onClick(final DialogInterface dialog, final int which) {
    dialog.cancel();
  }
}
