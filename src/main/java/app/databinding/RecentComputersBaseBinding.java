/*
 * Abstract data-binding base for the activity_help layout. It holds the icon, the optional loader
 * binding, the RecyclerView, the title and a HelpPresenter. setVariable routes BR.model to the
 * subclass's setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlanix.remotedesktop.android.BR;
import com.evlanix.remotedesktop.android.R;
import com.evlanix.remotedesktop.android.widget.CustomTextView;

import app.help.HelpPresenter;

public abstract class RecentComputersBaseBinding extends ViewDataBinding {
    /**
     * The rlToolBar and tvPlatform arguments are accepted but not stored.
     */
    public RecentComputersBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView, LoadingViewBinding loaderLayout, RelativeLayout rlToolBar, RecyclerView recyclerView, CustomTextView tvTitle, CustomTextView tvPlatform) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.loaderLayout = loaderLayout;
        this.recyclerView = recyclerView;
        this.titleView = tvTitle;
    }
    public static final int DEFAULT_ID = 0;
    public final ImageView iconView;
    public final LoadingViewBinding loaderLayout;
    public final RecyclerView recyclerView;
    public final CustomTextView titleView;
    /**
     * Set by the subclass in setViewModel.
     */
    public HelpPresenter mViewModel;

    public abstract void setViewModel(HelpPresenter viewModel);

    public static RecentComputersBaseBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, and returns the binding class the library
        // picks for this layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_help, null, false, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.model is accepted. Other ids return false, and a value of the wrong type fails
        // at the cast.
        if (variableId != BR.model) return false;
        setViewModel((HelpPresenter) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, because no observable fields are watched.
        return false;
    }
}
