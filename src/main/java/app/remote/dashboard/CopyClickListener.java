/*
 * Click handler that closes a dialog without saving anything: it hides the soft keyboard from the
 * name field and then cancels the dialog.
 */
package app.remote.dashboard;

import android.app.Dialog;
import android.view.View;

import app.databinding.SearchBarBinding;
import app.remote.desktop.client.ui.dashboard.MachineViewPresenter;
import app.ui.util.DeviceUtils;

public final class CopyClickListener implements View.OnClickListener {
    public final MachineViewPresenter presenter;
    public final SearchBarBinding binding;
    public final Dialog dialog;

    @Override
    public final void onClick(View it) {
        // The keyboard is hidden through the name field first, while the dialog holding that field
        // is still showing.
        DeviceUtils.hideKeyboard(presenter.activity, this.binding.etName);
        dialog.cancel();
    }

    public CopyClickListener(MachineViewPresenter presenter, SearchBarBinding binding, Dialog dialog) {
        super();
        this.presenter = presenter;
        this.binding = binding;
        this.dialog = dialog;

    }
}
