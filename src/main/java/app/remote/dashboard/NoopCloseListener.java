package app.remote.dashboard;

import app.remote.desktop.client.ui.dashboard.MachineViewPresenter;

import android.content.DialogInterface;

public class NoopCloseListener implements DialogInterface.OnClickListener {
    public NoopCloseListener(MachineViewPresenter presenter) {
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
