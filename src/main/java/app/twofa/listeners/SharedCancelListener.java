/*
 * Single shared instance that cancels whichever dialog it is clicked on; it holds no state, so any
 * dialog can use it.
 */
package app.twofa.listeners;

import android.content.DialogInterface;

public final class SharedCancelListener implements DialogInterface.OnClickListener {
    public static final SharedCancelListener INSTANCE = new SharedCancelListener();

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.cancel();
    }
}
