/*
 * Keeps a checkbox, a seek bar, three text views and a root RelativeLayout, and returns the root
 * from getRoot so a caller can show it and reach each control through its field.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.evlanix.remotedesktop.android.widget.CustomTextView;

/**
 * Holds the views of the display-size dialog; the frame layout passed in is not kept.
 */
public final class SettingsItemBinding implements ViewBinding {

    public final AppCompatCheckBox checkBox;

    public final CustomTextView tvSave;

    public final SeekBar seekBar;

    public final CustomTextView tvDisplaySize;

    public final RelativeLayout rootView;

    public final CustomTextView tvCancel;

    /**
     * Each argument other than frameLayout is stored as passed with no null check, so a missing
     * view surfaces only when its field is used.
     */
    public SettingsItemBinding(RelativeLayout rootView, AppCompatCheckBox checkBox,
            RelativeLayout frameLayout, SeekBar seekBar,
            CustomTextView tvCancel, CustomTextView tvDisplaySize,
            CustomTextView tvSave) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.seekBar = seekBar;
        this.tvCancel = tvCancel;
        this.tvDisplaySize = tvDisplaySize;
        this.tvSave = tvSave;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
