/*
 * Forwards every edit of the search field to the presenter as the field's full current text, so
 * filtering reruns on each keystroke.
 */
package app.remote.dashboard;

import android.text.Editable;
import android.text.TextWatcher;

import app.remote.desktop.client.ui.dashboard.MachineViewPresenter;

public class SearchTextWatcher implements TextWatcher {
    public final MachineViewPresenter presenter;

    public void afterTextChanged(Editable s) {
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Clearing the field passes an empty string rather than null.
        this.presenter.applySearch(s.toString());
    }

    public SearchTextWatcher(MachineViewPresenter presenter) {
        this.presenter = presenter;
    }
}
