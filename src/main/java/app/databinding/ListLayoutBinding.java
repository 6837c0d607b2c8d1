/*
 * Holds the views of a list dialog: a RecyclerView, a title, OK and Cancel text views and a
 * loading overlay. It exposes the root through getRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.evlanix.remotedesktop.android.widget.CustomTextView;

/**
 * View binding for the apps dialog. Of the constructor arguments, only the ones stored here are
 * reachable after construction.
 */
public final class ListLayoutBinding implements androidx.viewbinding.ViewBinding {
    public final RelativeLayout root;
    public final CustomTextView tvOk;
    public final CustomTextView tvTitle;
    public final RecyclerView recyclerView;
    /**
     * This is a LoadingOverlayBinding, a different type from the LoadingViewBinding used by the
     * data-binding classes.
     */
    public final LoadingOverlayBinding loaderLayout;
    public final CustomTextView tvCancel;

    /**
     * tvCancel, tvOk and tvTitle share one type, so argument order alone decides which field gets
     * which view.
     */
    public ListLayoutBinding(RelativeLayout root, ImageView iconView, LoadingOverlayBinding loaderLayout, LinearLayout listLayout, RelativeLayout rlToolBar, RecyclerView recyclerView, CustomTextView tvCancel, CustomTextView tvOk, CustomTextView tvTitle) {
        this.root = root;
        this.loaderLayout = loaderLayout;
        this.recyclerView = recyclerView;
        this.tvCancel = tvCancel;
        this.tvOk = tvOk;
        this.tvTitle = tvTitle;
    }

    @Override
    public View getRoot() {
        // Returns the RelativeLayout given as root, for callers such as setContentView.
        return this.root;
    }
}
