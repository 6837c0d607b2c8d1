/*
 * Click handler for one option of a filter dialog. It sets the presenter's filter mode to 0 and
 * then dismisses the dialog. The sibling listeners do the same with 1 and 2.
 */
package app.remote.dashboard;

import android.app.Dialog;
import android.view.View;

import app.remote.desktop.client.ui.dashboard.MachineViewPresenter;

public class SelectModeZeroListener implements View.OnClickListener {
    public final MachineViewPresenter presenter;
    public final Dialog dialog;

    public void onClick(View view) {
        this.presenter.setFilterMode(0);
        this.dialog.dismiss();
    }

    public SelectModeZeroListener(MachineViewPresenter presenter, Dialog dialog) {
        this.presenter = presenter;
        this.dialog = dialog;
    }
}
