/*
 * Data binding for a help screen where tapping the icon finishes the presenter's activity. The
 * public constructor looks up seven views, hands them to RecentComputersBaseBinding and schedules
 * a first rebind. executeBindings then attaches the single click listener to iconView, and onClick
 * reads the view model at click time. After construction, a long of dirty flags, guarded by
 * synchronizing on this, links setViewModel, invalidateAll and executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.generated.callback.OnClickListener;
import app.help.HelpPresenter;

import com.evlanix.remotedesktop.android.R;
import com.evlanix.remotedesktop.android.widget.CustomTextView;

public class FaqActivityBinding extends RecentComputersBaseBinding implements OnClickListener.Listener {
    /**
     * Slots 2 to 6 are found by these ids; slots 0 and 1, the root and the icon, are absent from
     * this table.
     */
    public static final SparseIntArray viewIndexes;
    /**
     * Bit value 1 marks a new view model and bit value 2 asks for listeners to be attached; -1
     * during construction marks every bit.
     */
    public long mDirtyFlags;
    public final RelativeLayout rootLayout;
    public final View.OnClickListener clickListener;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.layout_loader, 2);
        viewIndexes.put(R.id.rl_toolbar, 3);
        viewIndexes.put(R.id.tv_title, 4);
        viewIndexes.put(R.id.rv_faq, 5);
        viewIndexes.put(R.id.tv_no_faq, 6);
    }

    public FaqActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIndexes));
    }

    // Receives the views of the layout, looked up once by the public constructor.
    private FaqActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the included loader; LoadingViewBinding.bind runs only when it exists, and it
        // throws if its spinner or text is missing.
        super(bindingComponent, root, 0, (ImageView) bindings[1], bindings[2] != null ? LoadingViewBinding.bind((View) bindings[2]) : null, (RelativeLayout) bindings[3], (RecyclerView) bindings[5], (CustomTextView) bindings[6], (CustomTextView) bindings[4]);
        this.mDirtyFlags = -1;
        this.iconView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.clickListener = new OnClickListener(this, 1);
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View androidViewView) {
        // A null view model makes the click do nothing; sourceId is not checked because 1 is the
        // only id this binding creates.
        HelpPresenter helpPresenter = this.mViewModel;
        boolean viewModelJavaLangObjectNull = helpPresenter != null;
        if (viewModelJavaLangObjectNull) {
            helpPresenter.activity.finish();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // A view model change alone (bit 1) binds nothing, since onClick reads mViewModel when the
        // icon is tapped.
        if ((dirtyFlags & 2) != 0) {
            this.iconView.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void setViewModel(HelpPresenter newViewModel) {
        this.mViewModel = newViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
