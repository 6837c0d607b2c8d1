package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import com.evlanix.remotedesktop.android.widget.CustomEditText;
import com.evlanix.remotedesktop.android.widget.CustomTextView;

/**
 * View binding for a search header.
 */
public final class SearchBarBinding implements androidx.viewbinding.ViewBinding {
    public final RelativeLayout root;
    public final CustomEditText searchEdit;
    public final CustomTextView subtitleView;
    public final CustomTextView titleView;

    /**
     * The two text views share a type, so argument order decides which one becomes the title and
     * which the subtitle.
     */
    public SearchBarBinding(RelativeLayout root, CustomEditText customEditText, CustomTextView customTextView, CustomTextView customTextView2) {
        this.root = root;
        this.searchEdit = customEditText;
        this.titleView = customTextView;
        this.subtitleView = customTextView2;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
