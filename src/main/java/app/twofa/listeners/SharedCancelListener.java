package app.twofa.listeners;

import android.content.DialogInterface;

import com.evlanix.remotedesktop.android.activity.twofalogin.TwoFaLoginActivity;

/**
 * Stateless dialog listener shared through INSTANCE, so one object serves every dialog that only
 * needs to cancel itself.
 */
public final class SharedCancelListener implements DialogInterface.OnClickListener {
    public static final SharedCancelListener INSTANCE = new SharedCancelListener();

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        int initialState = TwoFaLoginActivity.INITIAL_STATE;
        // The local read of INITIAL_STATE has no effect; the only action is cancel.
        dialog.cancel();
    }
}
