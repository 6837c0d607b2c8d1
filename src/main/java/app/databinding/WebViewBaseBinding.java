/*
 * Abstract data-binding base for the activity_webview layout. It holds the back icon, the progress
 * bar, the title and the WebView, along with a WebViewModel. The subclass wires the click, and
 * setVariable routes BR.model to setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlanix.remotedesktop.android.BR;
import com.evlanix.remotedesktop.android.R;
import com.evlanix.remotedesktop.android.widget.CustomTextView;

import app.ixrerel.WebViewModel;

public abstract class WebViewBaseBinding extends ViewDataBinding {
    /**
     * The rlToolbar argument is accepted but not stored.
     */
    public WebViewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, ProgressBar progressBar, RelativeLayout rlToolbar, CustomTextView tvTitle, WebView wvHome) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.titleView = tvTitle;
        this.webView = wvHome;
    }
    public static final int DEFAULT_ID = 0;
    public final ImageView imageView;
    public final ProgressBar progressBar;
    public final CustomTextView titleView;
    public final WebView webView;
    /**
     * Written by the subclass's setViewModel and read in its onClick.
     */
    public WebViewModel mViewModel;

    public abstract void setViewModel(WebViewModel viewModel);

    public static WebViewBaseBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, and returns the binding the library maps
        // to this layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_webview, null, false, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than BR.model is refused with false. A value of the wrong type fails at the
        // cast.
        if (variableId != BR.model) return false;
        setViewModel((WebViewModel) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, because no observable fields are tracked.
        return false;
    }
}
