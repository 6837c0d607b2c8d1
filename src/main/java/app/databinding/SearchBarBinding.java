package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import com.evlanix.remotedesktop.android.widget.CustomEditText;
import com.evlanix.remotedesktop.android.widget.CustomTextView;

/**
 * View binding for the rename dialog.
 */
public final class SearchBarBinding implements androidx.viewbinding.ViewBinding {
    public final RelativeLayout root;
    public final CustomEditText etName;
    public final CustomTextView tvRename;
    public final CustomTextView tvCancel;

    /**
     * The two text views share a type, so argument order decides which one becomes Cancel and
     * which Rename.
     */
    public SearchBarBinding(RelativeLayout root, CustomEditText etName, CustomTextView tvCancel, CustomTextView tvRename) {
        this.root = root;
        this.etName = etName;
        this.tvCancel = tvCancel;
        this.tvRename = tvRename;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
