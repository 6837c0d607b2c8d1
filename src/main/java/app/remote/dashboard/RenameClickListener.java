/*
 * Save button handler for the rename dialog. It validates the trimmed name, writes it onto the
 * selected machine and asks the presenter to rename.
 */
package app.remote.dashboard;

import android.app.Dialog;
import android.view.View;

import com.evlanix.remotedesktop.android.api.response.login.MachineModel;

import app.databinding.SearchBarBinding;
import app.remote.desktop.client.ui.dashboard.MachineViewPresenter;

public final class RenameClickListener implements View.OnClickListener {
    public final MachineViewPresenter presenter;
    public final SearchBarBinding binding;
    public final Dialog dialog;

    @Override
    public final void onClick(View it) {
        // Whitespace-only input trims to empty, so it counts as blank, gets the error and keeps
        // the dialog open.
        if (binding.etName.getText().toString().trim().isEmpty()) {
            binding.etName.setError("Please fill out this field.");
            binding.etName.requestFocus();
        } else {
            // An unchanged name, ignoring case, shows an error and the dialog stays open.
            if (presenter.previousName.equalsIgnoreCase(binding.etName.getText().toString().trim())) {
                binding.etName.setError("Please change the machine name.");
                binding.etName.requestFocus();
                return;
            }
            ((MachineModel) presenter.selectedMachine).setDisplayName(binding.etName.getText().toString().trim());
            presenter.renameMachine();
            // The dialog is cancelled only after a non-empty, changed name has been handed over.
            dialog.cancel();
        }
    }

    public RenameClickListener(MachineViewPresenter presenter, SearchBarBinding binding, Dialog dialog) {
        super();
        this.presenter = presenter;
        this.binding = binding;
        this.dialog = dialog;

    }
}
