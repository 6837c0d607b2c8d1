/*
 * Data binding base of the single sign-on form. It keeps the form's views in public fields, routes
 * the model variable to setViewModel, and leaves each concrete subclass to implement that setter.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.login3.LoginViewModel;

import com.evlanix.remotedesktop.android.BR;
import com.evlanix.remotedesktop.android.R;
import com.evlanix.remotedesktop.android.widget.CustomEditText;
import com.evlanix.remotedesktop.android.widget.CustomTextView;

/**
 * Base of the single sign-on form bindings: the email field, its submit label, the back icon (in
 * the slot its subclasses read as passwordField), the cancel label (loaderView) and the loader.
 */
public abstract class SsoBaseBinding extends ViewDataBinding {
    public final CustomTextView primaryLabel;
    public final CustomEditText emailField;
    public final ImageView passwordField;
    public final LoadingViewBinding loaderLayout;
    public final CustomTextView loaderView;
    /**
     * Not final and not set in this class; subclasses assign it through setViewModel.
     */
    public LoginViewModel viewModel;

    /**
     * The toolbar and title are accepted but not kept.
     */
    public SsoBaseBinding(Object bindingComponent, View root, int localFieldCount,
            CustomTextView primaryLabel, CustomEditText emailField, ImageView backIcon,
            LoadingViewBinding loaderLayout, RelativeLayout toolbarLayout,
            CustomTextView cancelLabel, CustomTextView titleView) {
        // localFieldCount comes from the subclass.
        super(bindingComponent, root, localFieldCount);
        this.primaryLabel = primaryLabel;
        this.emailField = emailField;
        this.passwordField = backIcon;
        this.loaderLayout = loaderLayout;
        this.loaderView = cancelLabel;
    }

    public abstract void setViewModel(LoginViewModel viewModel);

    public static SsoBaseBinding inflate(LayoutInflater inflater) {
        // Inflates activity_sso without a parent or attaching; the concrete binding returned comes
        // from the data binding mapper.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_sso, null, false, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.model is accepted and any other id returns false. A value that is not a
        // LoginViewModel throws ClassCastException in the cast.
        if (variableId != BR.model) return false;
        setViewModel((LoginViewModel) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is watched, so a change never triggers a rebind.
        return false;
    }
}
