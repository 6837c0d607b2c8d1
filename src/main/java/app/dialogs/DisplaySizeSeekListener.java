/*
 * Seek bar listener for the machine-settings dialog. It copies the screen profile at the bar's
 * position into the display-size label of the shared binding, and ignores the start and stop of
 * tracking.
 */
package app.dialogs;

import android.widget.SeekBar;

import app.common.CommonUtils;
import app.databinding.SettingsItemBinding;

import java.util.ArrayList;

public class DisplaySizeSeekListener implements SeekBar.OnSeekBarChangeListener {
  public final SettingsItemBinding binding;

  public DisplaySizeSeekListener(final DeviceViewModel host, final SettingsItemBinding settingsItemBinding) {
    this.binding = settingsItemBinding;
  }

  @Override
  public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
    ArrayList<String> resolutions = CommonUtils.screenProfiles;
    if (resolutions == null) return;

    // Positions at or past the list size leave the label as it is; for example, progress 4 with
    // four profiles changes nothing.
    if (resolutions.size() > progress) {
      this.binding.tvDisplaySize.setText(CommonUtils.screenProfiles.get(progress));
    }
  }
  @Override
  public void onStartTrackingTouch(final SeekBar seekBar) {}
  @Override
  public void onStopTrackingTouch(final SeekBar seekBar) {}
}
