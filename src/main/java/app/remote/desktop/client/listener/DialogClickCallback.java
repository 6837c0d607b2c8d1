package app.remote.desktop.client.listener;

import android.content.DialogInterface;

/**
 * What a dialog button does, handed to the listeners that also dismiss the dialog.
 */
public interface DialogClickCallback {
    /**
     * which is the DialogInterface button constant, such as BUTTON_POSITIVE.
     */
    void onClick(DialogInterface dialog, int which);
}
