/*
 * Dialog button handler that asks the presenter to confirm its pending action and then dismisses
 * the dialog, so confirmation runs while the dialog is still showing.
 */
package app.remote.dashboard;

import android.content.DialogInterface;

import app.remote.desktop.client.ui.dashboard.MachineViewPresenter;

public class ActionClickListener implements DialogInterface.OnClickListener {
    public final MachineViewPresenter presenter;

    public void onClick(DialogInterface dialog, int which) {
        this.presenter.confirmAction();
        dialog.dismiss();
    }

    public ActionClickListener(MachineViewPresenter presenter) {
        this.presenter = presenter;
    }
}
