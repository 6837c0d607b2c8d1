package app.remote.dashboard;

import android.content.DialogInterface;

/**
 * Positive-button handler that removes the machine and then closes the dialog.
 */
public class WolConfirmListener implements DialogInterface.OnClickListener {
    public final DashboardPresenter presenter;

    public void onClick(DialogInterface dialog, int which) {
        this.presenter.removeMachine();
        dialog.dismiss();
    }

    public WolConfirmListener(DashboardPresenter presenter) {
        this.presenter = presenter;
    }
}
