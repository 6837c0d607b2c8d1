package app.dialogs;

import android.app.Dialog;
import android.view.View;

import com.evlanix.remotedesktop.android.api.response.login.MachineModel;
import com.evlanix.remotedesktop.android.model.MachineSettingModel;

import app.databinding.SettingsItemBinding;

import java.util.List;

// This class handles the click event to save screen resolution settings for a device
public class SaveResolutionListener implements View.OnClickListener {
    // The device or item (MachineModel) whose resolution will be saved
    public final Object item;
    // The dialog that will be dismissed after saving
    public final Dialog dialog;
    // The layout binding that contains UI elements like seek bars and text fields
    public final SettingsItemBinding binding;

    // Constructor to initialize the item, binding, and dialog
    public SaveResolutionListener(DeviceViewModel viewModel, Object item, SettingsItemBinding binding, Dialog dialog) {
        this.item = item; // Store the item (MachineModel) to save resolution settings
        this.binding = binding; // Store the binding for accessing UI elements
        this.dialog = dialog; // Store the dialog reference to close the dialog after saving
    }

    // This method is called when the associated view (e.g., button) is clicked
    @Override
    public void onClick(View v) {
        // Retrieve the selected resolution from the UI element (TextView)
        String resolution = binding.tvDisplaySize.getText().toString();
        // Only a MachineModel item causes a write; any other type, including null, skips straight
        // to dismissing the dialog.
        if (item instanceof MachineModel) {
            // If the item is a MachineModel, save the resolution settings in the database
            List<MachineSettingModel> settingList = com.orm.SugarRecord.find(MachineSettingModel.class, "ag_name=?", ((MachineModel) item).getAgName());
            // Only the first matching row is deleted, so if several rows share an ag_name the
            // others remain alongside the new one.
            if (settingList != null && settingList.size() > 0) {
                // If there are existing settings for the item, delete them
                settingList.get(0).delete();
            }
            // Create a new settings model and save the resolution
            MachineSettingModel settingModel = new MachineSettingModel();
            // The new row copies name and display name from the item and stamps the current time
            // in epoch milliseconds.
            settingModel.setAgName(((MachineModel) item).getAgName());
            settingModel.setDisplayName(((MachineModel) item).getDisplayName());
            // The resolution is saved exactly as the summary text shows it, without parsing or
            // checking.
            settingModel.setResolution(resolution);
            settingModel.setDateTime(System.currentTimeMillis());
            // Save the new settings to the database
            settingModel.save();
        }
        // After saving, dismiss (close) the dialog
        dialog.dismiss();
    }
}
