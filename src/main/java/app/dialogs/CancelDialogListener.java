package app.dialogs;

import android.app.Dialog;
import android.view.View;

/**
 * Closes its dialog on click without any other effect; it behaves the same as CloseDialogListener.
 */
public class CancelDialogListener implements View.OnClickListener {
    // Reference to the dialog that needs to be closed
    public final Dialog dialog;

    // Constructor to initialize the dialog
    public CancelDialogListener(DeviceViewModel viewModel, Dialog dialog) {
        // The view model argument is not kept.
        this.dialog = dialog; // Store the dialog reference
    }

    // This method is called when the associated view (e.g., button) is clicked
    @Override
    public void onClick(View v) {
        dialog.dismiss(); // When clicked, the dialog is closed (dismissed)
    }
}
