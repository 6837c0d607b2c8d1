/*
 * Shared abstract data-binding base for the activity_forgot_password layout. It holds the title
 * text view, the email input, the close button, the optional loader binding and the
 * ForgotPasswordPresenter. Subclasses wire the clicks, and setVariable routes BR.model to their
 * setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlanix.remotedesktop.android.BR;
import com.evlanix.remotedesktop.android.R;
import com.evlanix.remotedesktop.android.widget.CustomEditText;
import com.evlanix.remotedesktop.android.widget.CustomTextView;

import app.forgotpassword.ForgotPasswordPresenter;

public abstract class EmailFormBaseBinding extends ViewDataBinding {
    /**
     * The relativeLayout and title arguments are accepted but not stored.
     */
    public EmailFormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomTextView customTextView, CustomEditText customEditText, ImageView imageView, LoadingViewBinding loaderLayout, RelativeLayout relativeLayout, CustomTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = customTextView;
        this.emailInput = customEditText;
        this.closeButton = imageView;
        this.loaderLayout = loaderLayout;
    }
    public static final int DEFAULT_ID = 0;
    public final CustomTextView titleView;
    public final CustomEditText emailInput;
    public final ImageView closeButton;
    public final LoadingViewBinding loaderLayout;
    /**
     * Subclasses write this field in setViewModel and read it inside onClick.
     */
    public ForgotPasswordPresenter mViewModel;

    public abstract void setViewModel(ForgotPasswordPresenter viewModel);

    public static EmailFormBaseBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching. The data binding library picks the
        // concrete binding class that it returns.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_forgot_password, null, false, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id other than BR.model is refused with false. A value of the wrong type
        // fails at the cast.
        if (variableId != BR.model) return false;
        setViewModel((ForgotPasswordPresenter) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, because subclasses pass a local field count of 0.
        return false;
    }
}
