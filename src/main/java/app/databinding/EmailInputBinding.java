/*
 * Binds the forgot-password layout: the close button finishes the presenter's activity and
 * titleView submits a password reset. The constructor captures views from seven slots and marks
 * bit 2 dirty. The scheduled executeBindings then attaches both listeners. Clicks read the
 * presenter set by setViewModel when they happen.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.evlanix.remotedesktop.android.R;
import com.evlanix.remotedesktop.android.widget.CustomEditText;
import com.evlanix.remotedesktop.android.widget.CustomTextView;

import app.forgotpassword.ForgotPasswordPresenter;
import app.generated.callback.OnClickListener;

public class EmailInputBinding extends EmailFormBaseBinding implements OnClickListener.Listener {
    /**
     * Maps plain view ids to slots 3 to 6. Slots 0 to 2 are found through layout tags.
     */
    public static final SparseIntArray SPARSE_IDS = new SparseIntArray();
    public final View.OnClickListener closeClickListener;
    public long mDirtyFlags = -1;
    public final RelativeLayout rootLayout;
    public final View.OnClickListener submitClickListener;

    static {
        SPARSE_IDS.put(R.id.layout_loader, 3);
        SPARSE_IDS.put(R.id.rl_toolbar, 4);
        SPARSE_IDS.put(R.id.tv_title, 5);
        SPARSE_IDS.put(R.id.et_email, 6);
    }

    public EmailInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The slot count of 7 covers slots 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, SPARSE_IDS));
    }

    private EmailInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The included loader binding is created only when slot 3 holds a view, so loaderLayout
        // can be null.
        super(bindingComponent, root, 0, (CustomTextView) bindings[2], (CustomEditText) bindings[6], (ImageView) bindings[1], bindings[3] != null ? LoadingViewBinding.bind((View) bindings[3]) : null, (RelativeLayout) bindings[4], (CustomTextView) bindings[5]);
        // Clears the tags used to find these views in mapBindings.
        this.titleView.setTag(null);
        this.closeButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(R.id.dataBinding, this);
        // Number 1 means close and number 2 means submit. onClick branches on these numbers.
        this.closeClickListener = new OnClickListener(this, 1);
        this.submitClickListener = new OnClickListener(this, 2);
        // Bit 2 schedules listener wiring on the first pass, and the write happens under the same
        // lock as executeBindings.
        synchronized(this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(ForgotPasswordPresenter viewModel) {
        // Listeners read this field at click time, so no rewiring is needed. executeBindings
        // ignores bit 1.
        mViewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under the lock, so a flag set concurrently survives to the
            // next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((2 & dirtyFlags) != 0) {
            // titleView comes from slot 2 and acts as the submit control. The toolbar's tv_title
            // in slot 5 is not stored.
            this.titleView.setOnClickListener(this.submitClickListener);
            this.closeButton.setOnClickListener(this.closeClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            // The method returns false only after a pass has cleared every flag.
            return false;
        }
    }

    @Override
    public final void onClick(int id, View view) {
        // i records whether a presenter was present. When the presenter is null, the click is
        // ignored.
        int i = 0;
        if (id == 1) {
            ForgotPasswordPresenter presenter = this.mViewModel;
            if (presenter != null) {
                i = 1;
            }
            if (i != 0) {
                // Closes the screen by finishing the presenter's activity.
                presenter.activity.finish();
            }
        } else if (id == 2) {
            ForgotPasswordPresenter presenter = this.mViewModel;
            if (presenter != null) {
                i = 1;
            }
            if (i != 0) {
                presenter.requestPasswordReset();
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets the flags to exactly 2, so the next pass reattaches both listeners.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
