package app.remote.dashboard;

import android.content.DialogInterface;

/**
 * Ignores the presenter and only dismisses the dialog.
 */
public class CancelClickListener implements DialogInterface.OnClickListener {
    public CancelClickListener(DashboardPresenter presenter) {
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
