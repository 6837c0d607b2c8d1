/*
 * Wraps a loader layout whose root is a RelativeLayout holding a SpinKitView and a text view. bind
 * finds both views by id and passes the root twice, so rootView and loaderLayout are the same
 * view.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.evlanix.remotedesktop.android.R;
import com.evlanix.remotedesktop.android.widget.CustomTextView;

public final class LoadingViewBinding implements ViewBinding {

    public final RelativeLayout loaderLayout;

    public final CustomTextView loaderText;

    public final RelativeLayout rootView;

    public LoadingViewBinding(RelativeLayout rootView, RelativeLayout loaderLayout,
            SpinKitView pbLoader, CustomTextView loaderText) {
        this.rootView = rootView;
        this.loaderLayout = loaderLayout;
        this.loaderText = loaderText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static LoadingViewBinding bind(View rootView) {
        // A root that is not a RelativeLayout throws ClassCastException here, before any lookup.
        RelativeLayout relativeLayout = (RelativeLayout) rootView;
        int id = R.id.spin_kit;
        SpinKitView pbLoader = rootView.findViewById(R.id.spin_kit);
        if (pbLoader != null) {
            id = R.id.tv_loader;
            CustomTextView loaderText = rootView.findViewById(R.id.tv_loader);
            if (loaderText != null) {
                return new LoadingViewBinding(relativeLayout, relativeLayout, pbLoader, loaderText);
            }
        }
        // id holds the last lookup, so the message names the first missing view: spin_kit when the
        // spinner is absent, tv_loader when only the text is.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
