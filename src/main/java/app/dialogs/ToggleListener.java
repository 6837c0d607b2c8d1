package app.dialogs;

import android.widget.CompoundButton;

import app.databinding.SettingsItemBinding;

import app.common.CommonUtils;

// Follows the same-as-device checkbox.
public class ToggleListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Seek bar whose enabled state and progress follow the toggle; held for the life of the
     * listener.
     */
    public final SettingsItemBinding binding;

    public ToggleListener(DeviceViewModel viewModel, SettingsItemBinding binding) {
        // The view model argument is accepted but not stored, so this listener never reaches it.
        this.binding = binding;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The seek bar is usable only while the checkbox is off.
        binding.seekBar.setEnabled(!isChecked);

        // Checking it moves the bar to the default display size.
        if (isChecked) {
            binding.seekBar.setProgress(CommonUtils.resolutionToProgress(CommonUtils.getDefaultResolution()));
        }
    }
}
