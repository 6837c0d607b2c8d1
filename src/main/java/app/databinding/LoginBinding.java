/*
 * Binds the login layout's views to a LoginViewModel through six click listeners. The public
 * constructor fills a 16-slot array. The private constructor passes the slots to LoginBaseBinding,
 * keeps the root and title, stores itself on the root and requests a rebind. executeBindings
 * attaches the listeners once bit 2 of the dirty flags is set, and onClick routes each listener's
 * source id to a view model method, reading the model at click time. After construction the flags
 * are guarded by synchronizing on this.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.generated.callback.OnClickListener;
import app.login.LoginViewModel;

import com.evlanix.remotedesktop.android.R;
import com.evlanix.remotedesktop.android.widget.CustomEditText;
import com.evlanix.remotedesktop.android.widget.CustomTextView;

public class LoginBinding extends LoginBaseBinding implements OnClickListener.Listener {
    /**
     * Slots 7 to 15 are found by these ids; slots 0 to 6 hold the root and the six clickable views
     * and are absent from the table.
     */
    public static final SparseIntArray viewIndexes;
    /**
     * Value 1 marks a new view model and value 2 means listeners must be attached; -1 during
     * construction sets every bit.
     */
    public long mDirtyFlags;
    public final RelativeLayout rootLayout;
    public final CustomTextView titleView;
    public final View.OnClickListener loginClickListener;
    public final View.OnClickListener signUpClickListener;
    public final View.OnClickListener forgotClickListener;
    public final View.OnClickListener backClickListener;
    public final View.OnClickListener googleClickListener;
    public final View.OnClickListener appleClickListener;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.layout_loader, 7);
        viewIndexes.put(R.id.ll_bottom, 8);
        viewIndexes.put(R.id.rl_toolbar, 9);
        viewIndexes.put(R.id.iv_back, 10);
        viewIndexes.put(R.id.tv_title, 11);
        viewIndexes.put(R.id.et_email, 12);
        viewIndexes.put(R.id.et_password, 13);
        viewIndexes.put(R.id.iv_google, 14);
        viewIndexes.put(R.id.iv_apple, 15);
    }

    public LoginBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, viewIndexes));
    }

    // Receives the views of the layout, looked up once by the public constructor.
    private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot to argument, for example: 4 is primaryLabel, 2 actionImage, 6 firstButtonLayout, 5
        // secondButtonLayout, 3 bottomTextView; slot 7 becomes loaderView only if it is present.
        super(bindingComponent, root, 0, (CustomTextView) bindings[4], (CustomEditText) bindings[12], (CustomEditText) bindings[13], (ImageView) bindings[15], (ImageView) bindings[10], (ImageView) bindings[2], (ImageView) bindings[14], bindings[7] != null ? LoadingViewBinding.bind((View) bindings[7]) : null, (LinearLayout) bindings[8], (RelativeLayout) bindings[6], (RelativeLayout) bindings[5], (RelativeLayout) bindings[9], (CustomTextView) bindings[3], (CustomTextView) bindings[11]);
        this.mDirtyFlags = -1;
        this.primaryLabel.setTag(null);
        this.actionImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (CustomTextView) bindings[1];
        this.titleView.setTag(null);
        this.firstButtonLayout.setTag(null);
        this.secondButtonLayout.setTag(null);
        this.bottomTextView.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be found from the view.
        root.setTag(R.id.dataBinding, this);
        // The second argument is the source id that onClick switches on; it is unrelated to the
        // slot index and to the field's name.
        this.loginClickListener = new OnClickListener(this, 6);
        this.signUpClickListener = new OnClickListener(this, 4);
        this.forgotClickListener = new OnClickListener(this, 5);
        this.backClickListener = new OnClickListener(this, 1);
        this.googleClickListener = new OnClickListener(this, 2);
        this.appleClickListener = new OnClickListener(this, 3);
        synchronized (this) {
            // Replaces -1 with bit 2 alone, so the first executeBindings attaches the listeners.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View androidViewView) {
        // The model is read once per click; a null model makes every id a no-op, and ids outside 1
        // to 6 match no case.
        LoginViewModel loginViewModel = viewModel;
        boolean viewModelJavaLangObjectNull = false;

        switch (sourceId) {
            case 1:
                viewModelJavaLangObjectNull = loginViewModel != null;
                if (viewModelJavaLangObjectNull) {
                    loginViewModel.openSignUp();
                }
                break;
            case 2:
                viewModelJavaLangObjectNull = loginViewModel != null;
                if (viewModelJavaLangObjectNull) {
                    loginViewModel.togglePasswordVisibility();
                }
                break;
            case 3:
                viewModelJavaLangObjectNull = loginViewModel != null;
                if (viewModelJavaLangObjectNull) {
                    loginViewModel.showLoginDialog();
                }
                break;
            case 4:
                viewModelJavaLangObjectNull = loginViewModel != null;
                if (viewModelJavaLangObjectNull) {
                    loginViewModel.validateAndLogin();
                }
                break;
            case 5:
                viewModelJavaLangObjectNull = loginViewModel != null;
                if (viewModelJavaLangObjectNull) {
                    loginViewModel.startGoogleSignIn();
                }
                break;
            case 6:
                viewModelJavaLangObjectNull = loginViewModel != null;
                if (viewModelJavaLangObjectNull) {
                    loginViewModel.startAppleSignIn();
                }
                break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the flags under one lock means a change made during binding sets
        // bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Routing as wired: primaryLabel fires id 4, validateAndLogin; actionImage id 2,
        // togglePasswordVisibility; titleView id 1, openSignUp; firstButtonLayout id 6,
        // startAppleSignIn; secondButtonLayout id 5, startGoogleSignIn; bottomTextView id 3,
        // showLoginDialog.
        if ((dirtyFlags & 2) != 0) {
            primaryLabel.setOnClickListener(signUpClickListener);
            actionImage.setOnClickListener(googleClickListener);
            titleView.setOnClickListener(backClickListener);
            firstButtonLayout.setOnClickListener(loginClickListener);
            secondButtonLayout.setOnClickListener(forgotClickListener);
            bottomTextView.setOnClickListener(appleClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setViewModel(LoginViewModel argViewModel) {
        // Bit 1 is never acted on in executeBindings; the new model takes effect on the next click
        // because onClick reads this field.
        this.viewModel = argViewModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 drops any pending bit 1, which executeBindings ignores anyway, and
            // forces the listeners to be attached again.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
