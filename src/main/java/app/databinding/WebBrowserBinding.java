/*
 * Binds the activity_webview layout so that its back icon steps back through the WebView's
 * history, or finishes the activity when there is nothing to go back to. The constructor maps six
 * slots, creates one listener and sets bit 2. The requested executeBindings then attaches that
 * listener to the icon. The WebViewModel from setViewModel is read when the icon is clicked.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.evlanix.remotedesktop.android.R;
import com.evlanix.remotedesktop.android.widget.CustomTextView;

import app.generated.callback.OnClickListener;
import app.ixrerel.WebViewModel;

public class WebBrowserBinding extends WebViewBaseBinding implements OnClickListener.Listener {
    public static final SparseIntArray SPARSE_IDS = new SparseIntArray();
    public long mDirtyFlags = -1;
    public final View.OnClickListener backClickListener;

    public final LinearLayout rootLayout;

    static {
        // Slots 2 to 5 come from plain ids. Slots 0 and 1 are found through layout tags.
        SPARSE_IDS.put(R.id.rl_toolbar, 2);
        SPARSE_IDS.put(R.id.tv_title, 3);
        SPARSE_IDS.put(R.id.progress, 4);
        SPARSE_IDS.put(R.id.wv_home, 5);
    }

    public WebBrowserBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The slot count of 6 covers slots 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, SPARSE_IDS));
    }

    private WebBrowserBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes imageView, which is the view that receives the back listener.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ProgressBar) bindings[4], (RelativeLayout) bindings[2], (CustomTextView) bindings[3], (WebView) bindings[5]);
        this.imageView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes this binding retrievable with DataBindingUtil.getBinding(root).
        root.setTag(R.id.dataBinding, this);
        // This is the only listener, so onClick does not need to check its number.
        this.backClickListener = new OnClickListener(this, 1);
        // Bit 2 makes the first pass attach the back listener.
        synchronized(this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(WebViewModel viewModel) {
        // The listener reads this field when clicked, and bit 1 triggers no work in
        // executeBindings.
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
            // The read and reset share the lock, so concurrent flag writes are not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((2 & dirtyFlags) != 0) {
            this.imageView.setOnClickListener(this.backClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void onClick(int id, View view) {
        // Nothing happens before a view model is set. For example, after the user follows one
        // link, the first press returns to the earlier page and the second press finishes the
        // activity.
        WebViewModel presenter = this.mViewModel;
        if (presenter != null) {
            // This checks the WebView held by the presenter's views, not this binding's webView
            // field.
            if (presenter.views.webView.canGoBack()) {
                presenter.views.webView.goBack();
                return;
            }
            presenter.activity.finish();
        }
    }

    @Override
    public void invalidateAll() {
        // Setting exactly 2 makes the next pass reattach the back listener.
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
