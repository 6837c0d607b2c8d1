/*
 * Dialog button listener for the two-factor login screen that cancels the dialog and, only when
 * built with close true, also finishes the activity.
 */
package app.twofa.listeners;

import android.content.DialogInterface;

import com.evlanix.remotedesktop.android.activity.twofalogin.TwoFaLoginActivity;

public final class CancelAndFinishListener implements DialogInterface.OnClickListener {
    public final TwoFaLoginActivity activity;
    public final boolean closeActivity;

    public CancelAndFinishListener(final TwoFaLoginActivity screen, final boolean close) {
        this.activity = screen;
        this.closeActivity = close;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // Uses cancel rather than dismiss, so any cancel listener set on the dialog runs as well.
        dialog.cancel();
        if (this.closeActivity) {
            this.activity.finish();
        }
    }
}
