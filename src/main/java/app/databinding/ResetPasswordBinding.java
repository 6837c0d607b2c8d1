package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.feedback.FeedbackPresenter;

import com.evlanix.remotedesktop.android.widget.CustomEditText;
import com.evlanix.remotedesktop.android.widget.CustomTextView;

/**
 * Base for the reset password binding; subclasses supply setPresenter.
 */
public abstract class ResetPasswordBinding extends ViewDataBinding {
    public static final int unsetFlag = 0;

    public final ImageView actionButton;

    public final LoadingViewBinding loaderView;

    public FeedbackPresenter presenter;

    public final CustomEditText emailField;

    public final CustomTextView titleView;

    public final CustomEditText passwordField;

    /**
     * rootLayout and loaderText are accepted but not stored; loaderView may be null when the
     * included loader is absent.
     */
    public ResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CustomTextView titleView, CustomEditText emailField,
            CustomEditText passwordField, ImageView actionButton,
            LoadingViewBinding loaderView, RelativeLayout rootLayout,
            CustomTextView loaderText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.emailField = emailField;
        this.passwordField = passwordField;
        this.actionButton = actionButton;
        this.loaderView = loaderView;
    }

    public abstract void setPresenter(FeedbackPresenter feedbackPresenter);
}
