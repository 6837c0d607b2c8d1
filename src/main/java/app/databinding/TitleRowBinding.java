/*
 * Plain view binding that holds a LinearLayout root and the title text inside it. getRoot returns
 * that root, with no dirty flags or rebind cycle.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.evlanix.remotedesktop.android.widget.CustomTextView;

public final class TitleRowBinding implements androidx.viewbinding.ViewBinding {
	public final LinearLayout root;

	public final CustomTextView titleView;

	public TitleRowBinding(LinearLayout root, CustomTextView titleView) {
		this.root = root;
		this.titleView = titleView;
	}

	@Override
	public View getRoot() {
		return this.root;
	}
}
