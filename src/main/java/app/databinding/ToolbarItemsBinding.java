/*
 * Holds the views of a computer filter dialog: three rows for all, online and offline computers,
 * each with a check icon. It exposes the root through getRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evlanix.remotedesktop.android.widget.CustomTextView;

/**
 * View binding for the computer filter dialog. The three row labels passed to the constructor are
 * not kept.
 */
public final class ToolbarItemsBinding implements androidx.viewbinding.ViewBinding {
    public final RelativeLayout root;
    /**
     * Each check icon pairs with the row of the same suffix, for example ivCheckOnline with
     * rlOnline.
     */
    public final ImageView ivCheckAll;
    public final RelativeLayout rlOffline;
    public final RelativeLayout rlAllComputer;
    public final ImageView ivCheckOnline;
    public final RelativeLayout rlOnline;
    public final ImageView ivCheckOffline;

    /**
     * The ImageViews arrive as all, offline, online, and the RelativeLayouts in the same order.
     * Since the types repeat, swapping two arguments compiles but mismatches rows.
     */
    public ToolbarItemsBinding(RelativeLayout root, ImageView ivCheckAll, ImageView ivCheckOffline, ImageView ivCheckOnline, RelativeLayout rlAllComputer, RelativeLayout rlOffline, RelativeLayout rlOnline, CustomTextView tvAllComputers, CustomTextView tvOffline, CustomTextView tvOnline) {
        this.root = root;
        this.ivCheckAll = ivCheckAll;
        this.ivCheckOffline = ivCheckOffline;
        this.ivCheckOnline = ivCheckOnline;
        this.rlAllComputer = rlAllComputer;
        this.rlOffline = rlOffline;
        this.rlOnline = rlOnline;
    }

    @Override
    public View getRoot() {
        // Returns the RelativeLayout given as root.
        return this.root;
    }
}
