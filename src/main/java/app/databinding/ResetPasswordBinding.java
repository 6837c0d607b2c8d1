/*
 * Abstract binding for R.layout.activity_send_feedback that keeps its send button, email and
 * message fields, back button and loader. It holds the FeedbackPresenter that a concrete subclass
 * receives through setPresenter. setVariable routes the model variable there, and inflate builds
 * the layout with the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.feedback.FeedbackPresenter;

import com.evlanix.remotedesktop.android.BR;
import com.evlanix.remotedesktop.android.R;
import com.evlanix.remotedesktop.android.widget.CustomEditText;
import com.evlanix.remotedesktop.android.widget.CustomTextView;

public abstract class ResetPasswordBinding extends ViewDataBinding {
    public static final int unsetFlag = 0;

    public final ImageView backButton;

    public final LoadingViewBinding loaderView;

    public FeedbackPresenter presenter;

    public final CustomEditText emailField;

    public final CustomTextView sendButton;

    public final CustomEditText messageField;

    /**
     * rootLayout and loaderText are accepted but not kept in any field.
     */
    public ResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CustomTextView sendButton, CustomEditText emailField,
            CustomEditText messageField, ImageView backButton,
            LoadingViewBinding loaderView, RelativeLayout rootLayout,
            CustomTextView loaderText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sendButton = sendButton;
        this.emailField = emailField;
        this.messageField = messageField;
        this.backButton = backButton;
        this.loaderView = loaderView;
    }

    public abstract void setPresenter(FeedbackPresenter feedbackPresenter);

    public static ResetPasswordBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToParent false, the returned root has no parent until the
        // caller attaches it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_send_feedback, null, false, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.model is handled; other ids return false, and a value that is not a
        // FeedbackPresenter throws ClassCastException.
        if (variableId != BR.model) return false;
        setPresenter((FeedbackPresenter) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so field changes never cause a rebind.
        return false;
    }
}
