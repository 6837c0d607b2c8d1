/*
 * Watches the rename field and enables the rename action only when the trimmed text differs,
 * ignoring case, from the presenter's previous name.
 */
package app.remote.dashboard;

import android.text.Editable;
import android.text.TextWatcher;

import app.databinding.SearchBarBinding;
import app.remote.desktop.client.ui.dashboard.MachineViewPresenter;

public class MachineNameWatcher implements TextWatcher {
    public final MachineViewPresenter presenter;
    public final SearchBarBinding binding;


    public void afterTextChanged(Editable s) {
        // Example: with previous name "Office", typing " office " trims to "office" and matches,
        // so rename is disabled and dimmed to half opacity. Empty text differs from a non-empty
        // previous name and is enabled, and the click handler rejects it.
        if (this.presenter.previousName.equalsIgnoreCase(this.binding.etName.getText().toString().trim())) {
            this.binding.tvRename.setEnabled(false);
            this.binding.tvRename.setAlpha(0.5f);
            return;
        }
        this.binding.tvRename.setEnabled(true);
        this.binding.tvRename.setAlpha(1.0f);
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public MachineNameWatcher(MachineViewPresenter presenter, SearchBarBinding binding) {
        super();
        this.presenter = presenter;
        this.binding = binding;

    }
}
