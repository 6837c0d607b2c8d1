/*
 * Stateless shared instance that dismisses whichever dialog it is clicked on, so one object can
 * serve many dialogs.
 */
package app.dialogs;

import android.content.DialogInterface;

public final class SharedDismissListener implements DialogInterface.OnClickListener {
    public static final SharedDismissListener INSTANCE = new SharedDismissListener();

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
