package app.remote.dashboard;

import android.content.DialogInterface;

/**
 * Ignores the presenter and only dismisses the dialog.
 */
public class CloseClickListener implements DialogInterface.OnClickListener {
    public CloseClickListener(DashboardPresenter presenter) {
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
