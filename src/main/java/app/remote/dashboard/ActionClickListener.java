package app.remote.dashboard;

import android.content.DialogInterface;

/**
 * Confirms the pending presenter action and then closes the dialog.
 */
public class ActionClickListener implements DialogInterface.OnClickListener {
    public final DashboardPresenter presenter;

    public void onClick(DialogInterface dialog, int which) {
        this.presenter.confirmAction();
        dialog.dismiss();
    }

    public ActionClickListener(DashboardPresenter presenter) {
        this.presenter = presenter;
    }
}
