package app.remote.dashboard;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import app.databinding.SearchBarBinding;
import app.remote.desktop.client.ui.dashboard.MachineViewPresenter;

/**
 * Enables the action label only when the name differs, ignoring case, from the previous name.
 */
public class MachineNameWatcher implements TextWatcher {
    public final MachineViewPresenter presenter;
    public final SearchBarBinding binding;


    public void afterTextChanged(Editable s) {
        // Compares the trimmed text, so adding surrounding spaces alone still counts as unchanged.
        boolean equalsIgnoreCase = this.presenter.previousName.equalsIgnoreCase(this.binding.searchEdit.getText().toString().trim());
        float f = 1.0f;
        if (equalsIgnoreCase) {
            this.binding.subtitleView.setEnabled(false);
            TextView textView = this.binding.subtitleView;
            // Half alpha greys out the disabled label; the return skips the enabled branch.
            f = 0.5f;
            textView.setAlpha(f);
            return;
        }
        this.binding.subtitleView.setEnabled(true);
        this.binding.subtitleView.setAlpha(1.0f);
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
