package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evlanix.remotedesktop.android.widget.CustomTextView;

/**
 * View binding for the toolbar row. The title, ok and deleted text views passed to the constructor
 * are not kept.
 */
public final class ToolbarItemsBinding implements androidx.viewbinding.ViewBinding {
    public final RelativeLayout root;
    public final ImageView backIcon;
    public final RelativeLayout centerLayout;
    public final RelativeLayout leftLayout;
    public final ImageView menuIcon;
    public final RelativeLayout rightLayout;
    public final ImageView searchIcon;

    /**
     * Callers must pass views in this order, because several adjacent parameters share a type and
     * a wrong order would not be caught.
     */
    public ToolbarItemsBinding(RelativeLayout root, ImageView backIcon, ImageView searchIcon, ImageView menuIcon, RelativeLayout leftLayout, RelativeLayout centerLayout, RelativeLayout rightLayout, CustomTextView tvTitle, CustomTextView tvOk, CustomTextView tvDeleted) {
        this.root = root;
        this.backIcon = backIcon;
        this.searchIcon = searchIcon;
        this.menuIcon = menuIcon;
        this.leftLayout = leftLayout;
        this.centerLayout = centerLayout;
        this.rightLayout = rightLayout;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
