/*
 * Dialog button listener that cancels the dialog and then always finishes the two-factor login
 * activity, unlike CancelAndFinishListener, where finishing is optional.
 */
package app.twofa.listeners;

import android.content.DialogInterface;

import com.evlanix.remotedesktop.android.activity.twofalogin.TwoFaLoginActivity;

public final class FinishActivityListener implements DialogInterface.OnClickListener {
    public final TwoFaLoginActivity activity;

    public FinishActivityListener(final TwoFaLoginActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.cancel();
        this.activity.finish();
    }
}
