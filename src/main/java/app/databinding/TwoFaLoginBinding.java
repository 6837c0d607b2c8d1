/*
 * View binding for the two-factor screen that finds each view by id once, when bind is called.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.evlanix.remotedesktop.android.R;
import com.evlanix.remotedesktop.android.widget.CustomEditText;
import com.evlanix.remotedesktop.android.widget.CustomTextView;

/**
 * Views of the two-factor screen.
 */
public final class TwoFaLoginBinding implements ViewBinding {
    public final View rootView;
    public final ImageView backButton;
    public final CustomEditText codeField;
    public final CheckBox trustDevice;
    public final CustomTextView helpText;
    public final CustomTextView submitButton;
    public final LoadingViewBinding loaderLayout;

    /**
     * Each lookup runs once. An id missing from the layout leaves that field null; for the loader,
     * whatever findViewById returns is passed straight to LoadingViewBinding.bind.
     */
    private TwoFaLoginBinding(View rootView) {
        this.rootView = rootView;
        this.backButton = rootView.findViewById(R.id.iv_back);
        this.codeField = rootView.findViewById(R.id.et_code);
        this.trustDevice = rootView.findViewById(R.id.cb_trust_device);
        this.helpText = rootView.findViewById(R.id.tv_trusted_device_help);
        this.submitButton = rootView.findViewById(R.id.tv_submit);
        this.loaderLayout = LoadingViewBinding.bind(rootView.findViewById(R.id.layout_loader));
    }

    /**
     * Expects rootView to already contain the two-factor layout's views; nothing is inflated here.
     */
    public static TwoFaLoginBinding bind(View rootView) {
        return new TwoFaLoginBinding(rootView);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
