package app.remote.dashboard;

import android.app.Dialog;
import android.view.View;

/**
 * Sets select mode 1 and closes the chooser dialog.
 */
public class SelectModeOneListener implements View.OnClickListener {
    public final DashboardPresenter presenter;
    public final Dialog dialog;

    public void onClick(View view) {
        this.presenter.setSelectMode(1);
        this.dialog.dismiss();
    }

    public SelectModeOneListener(DashboardPresenter presenter, Dialog dialog) {
        this.presenter = presenter;
        this.dialog = dialog;
    }
}
