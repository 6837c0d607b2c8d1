package app.remote.dashboard;

import android.content.DialogInterface;

public class NoopCloseListener implements DialogInterface.OnClickListener {
    public NoopCloseListener(DashboardPresenter presenter) {
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
