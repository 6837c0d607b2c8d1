package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.evlanix.remotedesktop.android.widget.CustomTextView;

/**
 * View binding for a list screen. Of the constructor arguments, only the ones stored here are
 * reachable after construction.
 */
public final class ListLayoutBinding implements androidx.viewbinding.ViewBinding {
    public final RelativeLayout root;
    public final CustomTextView countView;
    public final CustomTextView emptyView;
    public final RecyclerView recyclerView;
    public final LoadingOverlayBinding toolbarBinding;
    public final CustomTextView titleView;

    /**
     * The iconView, listLayout and rlToolBar arguments are dropped, so callers cannot get those
     * views from this binding.
     */
    public ListLayoutBinding(RelativeLayout root, ImageView iconView, LoadingOverlayBinding toolbarBinding, LinearLayout listLayout, RelativeLayout rlToolBar, RecyclerView recyclerView, CustomTextView tvTitle, CustomTextView tvPlatform, CustomTextView tvNotAvailable) {
        this.root = root;
        this.toolbarBinding = toolbarBinding;
        this.recyclerView = recyclerView;
        this.titleView = tvTitle;
        this.countView = tvPlatform;
        this.emptyView = tvNotAvailable;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
