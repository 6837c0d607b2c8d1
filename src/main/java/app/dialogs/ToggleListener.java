package app.dialogs;

import android.widget.CompoundButton;

import app.databinding.SettingsItemBinding;

import app.common.CommonUtils;

// Реализуем OnCheckedChangeListener, чтобы обрабатывать изменения состояния переключателя (ToggleButton)
public class ToggleListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Seek bar whose enabled state and progress follow the toggle; held for the life of the
     * listener.
     */
    public final SettingsItemBinding binding; // Привязка (binding) к макету с настройками

    // Конструктор класса, принимающий ViewModel и привязку
    public ToggleListener(DeviceViewModel viewModel, SettingsItemBinding binding) {
        // The view model argument is accepted but not stored, so this listener never reaches it.
        this.binding = binding; // Инициализируем привязку
    }

    // Этот метод вызывается, когда состояние переключателя меняется
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Если переключатель не включен (не выбран), включаем соответствующий ползунок (SeekBar)
        binding.seekBar.setEnabled(!isChecked);

        // Если переключатель включен (выбран), обновляем прогресс ползунка (SeekBar)
        if (isChecked) {
            // Устанавливаем в ползунок значение, соответствующее разрешению по умолчанию
            binding.seekBar.setProgress(CommonUtils.resolutionToProgress(CommonUtils.getDefaultResolution()));
        }
    }
}
