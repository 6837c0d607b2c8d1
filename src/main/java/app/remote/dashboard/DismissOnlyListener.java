package app.remote.dashboard;

import android.content.DialogInterface;

/**
 * Ignores the presenter and only dismisses the dialog.
 */
public class DismissOnlyListener implements DialogInterface.OnClickListener {
    public DismissOnlyListener(DashboardPresenter presenter) {
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
