/*
 * Dialog button handler that calls the presenter's removeMachine and then dismisses the dialog, so
 * the removal is requested before the dialog closes.
 */
package app.remote.dashboard;

import android.content.DialogInterface;

import app.remote.desktop.client.ui.dashboard.MachineViewPresenter;

public class WolConfirmListener implements DialogInterface.OnClickListener {
    public final MachineViewPresenter presenter;

    public void onClick(DialogInterface dialog, int which) {
        this.presenter.removeMachine();
        dialog.dismiss();
    }

    public WolConfirmListener(MachineViewPresenter presenter) {
        this.presenter = presenter;
    }
}
