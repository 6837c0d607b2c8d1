/*
 * Keeps a loader overlay's root, its inner loader layout and its loader text, and returns the root
 * from getRoot. The SpinKitView argument is not stored, and with no bind method here the views
 * must come from the caller.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.evlanix.remotedesktop.android.widget.CustomTextView;

public final class LoadingOverlayBinding implements ViewBinding {

    public final RelativeLayout loaderLayout;

    public final CustomTextView loaderText;

    public final RelativeLayout rootView;

    public LoadingOverlayBinding(RelativeLayout rootView, RelativeLayout loaderLayout,
            SpinKitView pbLoader, CustomTextView loaderText) {
        this.rootView = rootView;
        this.loaderLayout = loaderLayout;
        this.loaderText = loaderText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
