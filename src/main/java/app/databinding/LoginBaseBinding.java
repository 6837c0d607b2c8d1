/*
 * Abstract base shared by LoginBinding, SignupBinding and LoginScrollBinding. It keeps the views
 * they wire to clicks plus the email, password and loader fields, and it holds the LoginViewModel
 * their handlers call. inflate builds activity_login with the default binding component, and
 * setVariable routes the model variable to the abstract setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.login.LoginViewModel;

import com.evlanix.remotedesktop.android.BR;
import com.evlanix.remotedesktop.android.R;
import com.evlanix.remotedesktop.android.widget.CustomEditText;
import com.evlanix.remotedesktop.android.widget.CustomTextView;

public abstract class LoginBaseBinding extends ViewDataBinding {
    public static final int unsetFlag = 0;

    public final CustomEditText emailField;

    public final ImageView actionImage;

    public final LoadingViewBinding loaderView;

    /**
     * Not final: subclasses assign it in setViewModel and read it again on every click.
     */
    public LoginViewModel viewModel;

    public final CustomTextView bottomTextView;

    public final CustomEditText passwordField;

    public final RelativeLayout firstButtonLayout;

    public final CustomTextView primaryLabel;

    public final RelativeLayout secondButtonLayout;

    /**
     * Of the fourteen views passed, eight are kept; view, iconView, iconView3, bottomLayout,
     * toolbarLayout and view2 are dropped here.
     */
    public LoginBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CustomTextView primaryLabel, CustomEditText emailField,
            CustomEditText passwordField, ImageView view, ImageView iconView,
            ImageView actionImage, ImageView iconView3, LoadingViewBinding loaderView,
            LinearLayout bottomLayout, RelativeLayout firstButtonLayout,
            RelativeLayout secondButtonLayout, RelativeLayout toolbarLayout,
            CustomTextView bottomTextView, CustomTextView view2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryLabel = primaryLabel;
        this.emailField = emailField;
        this.passwordField = passwordField;
        this.actionImage = actionImage;
        this.loaderView = loaderView;
        this.firstButtonLayout = firstButtonLayout;
        this.secondButtonLayout = secondButtonLayout;
        this.bottomTextView = bottomTextView;
    }

    public abstract void setViewModel(LoginViewModel loginViewModel);

    public static LoginBaseBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToParent false, the returned root has no parent until the
        // caller attaches it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, null, false, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false to report the variable as unhandled; a value that is not a
        // LoginViewModel throws ClassCastException at the cast.
        if (variableId != BR.model) return false;
        setViewModel((LoginViewModel) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so field changes never trigger a rebind.
        return false;
    }
}
