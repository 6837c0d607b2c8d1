/*
 * Holds the views of a toolbar layout as fields and meets the ViewBinding contract by returning
 * the root layout from getRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evlanix.remotedesktop.android.widget.CustomEditText;
import com.evlanix.remotedesktop.android.widget.CustomTextView;

public final class ToolbarBinding implements androidx.viewbinding.ViewBinding {
  public final RelativeLayout rootLayout;

  public final CustomEditText searchEdit;

  public final LoadingViewBinding loaderLayout;

  public final CustomTextView tvAction;

  public final CustomTextView tvSubtitle;

  public final CustomTextView tvTitle;

  /**
   * Of the nine views passed in, only the root, search field, loader binding, subtitle, title and
   * action text are kept as fields.
   */
  public ToolbarBinding(RelativeLayout rootLayout,
      CustomEditText searchEdit, ImageView ivBack,
      LoadingViewBinding loaderLayout, RelativeLayout rlToolbar,
      CustomTextView tvSubtitle, CustomTextView tvTitle,
      CustomTextView tvTime, CustomTextView tvAction) {
    this.rootLayout = rootLayout;
    this.searchEdit = searchEdit;
    this.loaderLayout = loaderLayout;
    this.tvAction = tvAction;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  public View getRoot() {
    // Returns the constructor's rootLayout, the view a caller attaches to a parent or window.
    return rootLayout;
  }

}
