/*
 * Binds the forgot-password layout, here as a PIN form. The close button finishes the presenter's
 * activity, and titleView triggers requestPasswordReset. Construction maps seven slots, sets bit 2
 * and requests a rebind. executeBindings then attaches the two listeners. The presenter given to
 * setViewModel is read only when a click arrives.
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

public class PinFormBinding extends EmailFormBaseBinding implements OnClickListener.Listener {
    /**
     * Slots 3 to 6 are mapped from plain ids. Slots 0 to 2 are found by tag.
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

    public PinFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots are needed, numbered 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, SPARSE_IDS));
    }

    private PinFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The loader binding is built only when slot 3 exists, so loaderLayout may be null.
        super(bindingComponent, root, 0, (CustomTextView) bindings[2], (CustomEditText) bindings[6], (ImageView) bindings[1], bindings[3] != null ? LoadingViewBinding.bind((View) bindings[3]) : null, (RelativeLayout) bindings[4], (CustomTextView) bindings[5]);
        // Drops the lookup tags once the views are kept in fields.
        this.titleView.setTag(null);
        this.closeButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers the binding so DataBindingUtil.getBinding(root) returns it.
        root.setTag(R.id.dataBinding, this);
        // onClick treats 2 as submit and 1 as close, whatever order these are created in.
        this.submitClickListener = new OnClickListener(this, 2);
        this.closeClickListener = new OnClickListener(this, 1);
        // Bit 2 is what makes the first executeBindings attach listeners.
        synchronized(this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(ForgotPasswordPresenter viewModel) {
        // Storing the presenter is enough, because the listeners fetch it at click time.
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
            // Snapshot and clear under the lock keep any concurrently set flag for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((2 & dirtyFlags) != 0) {
            // The submit listener goes on slot 2's text view. The toolbar title in slot 5 is not
            // kept.
            this.titleView.setOnClickListener(this.submitClickListener);
            this.closeButton.setOnClickListener(this.closeClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                // Returns true until a pass has consumed every set flag.
                return true;
            }
            return false;
        }
    }

    @Override
    public final void onClick(int id, View view) {
        // i guards against a missing presenter, in which case the click has no effect.
        int i = 0;
        if (id == 1) {
            ForgotPasswordPresenter presenter = this.mViewModel;
            if (presenter != null) {
                i = 1;
            }
            if (i != 0) {
                // Ends the screen by finishing the presenter's activity.
                presenter.activity.finish();
            }
        } else if (id == 2) {
            ForgotPasswordPresenter presenter = this.mViewModel;
            if (presenter != null) {
                i = 1;
            }
            if (i != 0) {
                // Passes the submit click to the presenter.
                presenter.requestPasswordReset();
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Storing 2 forces both listeners to be attached again on the next pass.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
