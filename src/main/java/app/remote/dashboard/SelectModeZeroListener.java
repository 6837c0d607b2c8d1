package app.remote.dashboard;

import android.app.Dialog;
import android.view.View;

/**
 * Sets select mode 0 and closes the chooser dialog.
 */
public class SelectModeZeroListener implements View.OnClickListener {
    public final DashboardPresenter presenter;
    public final Dialog dialog;

    public void onClick(View view) {
        this.presenter.setSelectMode(0);
        this.dialog.dismiss();
    }

    public SelectModeZeroListener(DashboardPresenter presenter, Dialog dialog) {
        this.presenter = presenter;
        this.dialog = dialog;
    }
}
