/*
 * Keeps a header's root layout, icon image and title text and returns the root from getRoot. The
 * mainLayout argument is taken by the constructor but dropped, so no field refers to it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.evlanix.remotedesktop.android.widget.CustomTextView;

public final class HeaderBinding implements ViewBinding {

    public final ImageView iconView;

    public final LinearLayout rootView;

    public final CustomTextView titleView;

    public HeaderBinding(LinearLayout rootView, ImageView iconView,
            LinearLayout mainLayout, CustomTextView titleView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.titleView = titleView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
