package app.dialogs;

import android.app.Dialog;
import android.view.View;

// This class handles the event of closing a dialog when a view (button) is clicked
public class CloseDialogListener implements View.OnClickListener {
    // Reference to the dialog that needs to be closed
    public final Dialog dialog;

    // Constructor to initialize the dialog
    public CloseDialogListener(DeviceViewModel viewModel, Dialog dialog) {
        // The view model argument is unused; clicking only dismisses the dialog.
        this.dialog = dialog; // Store the dialog reference
    }

    // This method is called when the associated view (e.g., button) is clicked
    @Override
    public void onClick(View v) {
        dialog.dismiss(); // When clicked, the dialog is closed (dismissed)
    }
}
