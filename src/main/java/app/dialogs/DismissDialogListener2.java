package app.dialogs;

import android.app.Dialog;
import android.view.View;

// This class handles the click event to dismiss a dialog when a button or other view is clicked
public class DismissDialogListener2 implements View.OnClickListener {
    // Reference to the dialog that needs to be closed
    public final Dialog dialog;

    // Constructor to initialize the dialog
    public DismissDialogListener2(DeviceViewModel viewModel, Dialog dialog) {
        // The view model argument is ignored; only the dialog is kept, and dismissing is all this
        // listener does.
        this.dialog = dialog; // Store the provided dialog reference
    }

    // This method is called when the associated view (e.g., button) is clicked
    @Override
    public void onClick(View v) {
        // When the view is clicked, dismiss (close) the dialog
        dialog.dismiss();
    }
}
