package app.remote.dashboard;

import android.app.Dialog;
import android.view.View;

/**
 * Sets select mode 2 and closes the chooser dialog.
 */
public class SelectModeTwoListener implements View.OnClickListener {
    public final DashboardPresenter presenter;
    public final Dialog dialog;

    public void onClick(View view) {
        this.presenter.setSelectMode(2);
        this.dialog.dismiss();
    }

    public SelectModeTwoListener(DashboardPresenter presenter, Dialog dialog) {
        this.presenter = presenter;
        this.dialog = dialog;
    }
}
