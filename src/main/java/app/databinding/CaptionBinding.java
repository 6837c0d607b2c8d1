/*
 * Keeps a root LinearLayout and a caption text view and returns the root from getRoot. The
 * subtitle view handed to the constructor is accepted but not stored, so no field reaches it.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.evlanix.remotedesktop.android.widget.CustomTextView;

public final class CaptionBinding implements ViewBinding {

    public final CustomTextView captionView;

    public final LinearLayout rootView;

    public CaptionBinding(LinearLayout rootView, CustomTextView captionView,
            CustomTextView subtitleView) {
        this.rootView = rootView;
        this.captionView = captionView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
