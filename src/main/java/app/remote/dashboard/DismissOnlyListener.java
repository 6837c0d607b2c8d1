/*
 * Dialog button handler that only dismisses the dialog. The constructor accepts a presenter but
 * does not keep it.
 */
package app.remote.dashboard;

import android.content.DialogInterface;

import app.remote.desktop.client.ui.dashboard.MachineViewPresenter;

public class DismissOnlyListener implements DialogInterface.OnClickListener {
    public DismissOnlyListener(MachineViewPresenter presenter) {
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
