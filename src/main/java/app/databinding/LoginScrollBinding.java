/*
 * Uses the same click scheme as LoginBinding for a layout whose root is a ScrollView, with 17
 * slots. Slots 0 to 7 hold the root, a loader layout and loader text kept as fields here, and the
 * five other views LoginBaseBinding keeps for clicks; slots 8 to 16 come from viewIndexes. Six
 * listeners carry source ids 1 to 6 and are attached when bit 2 is set. onClick sends each id to a
 * LoginViewModel method, with loaderText taking titleView's place for id 1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.generated.callback.OnClickListener;
import app.login.LoginViewModel;

import com.evlanix.remotedesktop.android.R;
import com.evlanix.remotedesktop.android.widget.CustomEditText;
import com.evlanix.remotedesktop.android.widget.CustomTextView;

public class LoginScrollBinding extends LoginBaseBinding implements OnClickListener.Listener {
    /**
     * layout_loader at slot 8 feeds loaderView, which is separate from the loaderLayout and
     * loaderText fields in slots 1 and 2.
     */
    public static final SparseIntArray viewIndexes;
    /**
     * Value 1 marks a new view model and value 2 means listeners must be attached; -1 during
     * construction sets every bit.
     */
    public long mDirtyFlags;
    
    public final ScrollView scrollRoot;
    /**
     * Kept apart from the inherited loaderView; its tag is cleared, but it never gets a click
     * listener.
     */
    public final RelativeLayout loaderLayout;
    /**
     * Tapping it fires source id 1, which calls openSignUp.
     */
    public final CustomTextView loaderText;
    public final View.OnClickListener nextClickListener;
    public final View.OnClickListener googleClickListener;
    public final View.OnClickListener forgotClickListener;
    public final View.OnClickListener primaryClickListener;
    public final View.OnClickListener signUpClickListener;
    public final View.OnClickListener loaderClickListener;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.layout_loader, 8);
        viewIndexes.put(R.id.ll_bottom, 9);
        viewIndexes.put(R.id.rl_toolbar, 10);
        viewIndexes.put(R.id.iv_back, 11);
        viewIndexes.put(R.id.tv_title, 12);
        viewIndexes.put(R.id.et_email, 13);
        viewIndexes.put(R.id.et_password, 14);
        viewIndexes.put(R.id.iv_google, 15);
        viewIndexes.put(R.id.iv_apple, 16);
    }

    public LoginScrollBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, viewIndexes));
    }

    // Receives the views of the layout, looked up once by the public constructor.
    private LoginScrollBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Argument order matches LoginBaseBinding, for example: slot 5 is primaryLabel, 3
        // actionImage, 7 firstButtonLayout, 6 secondButtonLayout, 4 bottomTextView; slot 8 becomes
        // loaderView only if present.
        super(bindingComponent, root, 0,
                (CustomTextView) objects[5],
                (CustomEditText) objects[13],
                (CustomEditText) objects[14],
                (ImageView) objects[16],
                (ImageView) objects[11],
                (ImageView) objects[3],
                (ImageView) objects[15],
                objects[8] != null ? LoadingViewBinding.bind((View) objects[8]) : null,
                (LinearLayout) objects[9],
                (RelativeLayout) objects[7],
                (RelativeLayout) objects[6],
                (RelativeLayout) objects[10],
                (CustomTextView) objects[4],
                (CustomTextView) objects[12]);
        this.mDirtyFlags = -1L ;
        this.primaryLabel.setTag(null);
        this.actionImage.setTag(null);
        this.scrollRoot = (ScrollView) objects[0];
        this.scrollRoot.setTag(null);
        this.loaderLayout = (RelativeLayout) objects[1];
        this.loaderLayout.setTag(null);
        this.loaderText = (CustomTextView) objects[2];
        this.loaderText.setTag(null);
        this.firstButtonLayout.setTag(null);
        this.secondButtonLayout.setTag(null);
        this.bottomTextView.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be found from the view.
        root.setTag(R.id.dataBinding, this);
        // The second argument is the source id that onClick switches on; it is unrelated to the
        // slot index and to the field's name.
        this.signUpClickListener = new OnClickListener(this, 5);
        this.forgotClickListener = new OnClickListener(this, 6);
        this.nextClickListener = new OnClickListener(this, 3);
        this.primaryClickListener = new OnClickListener(this, 4);
        this.loaderClickListener = new OnClickListener(this, 1);
        this.googleClickListener = new OnClickListener(this, 2);
        synchronized(this) {
            // Replaces -1 with bit 2 alone, so the first executeBindings attaches the listeners.
            this.mDirtyFlags = 2L ;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View androidViewView) {
        // The model is read once per click; a null model makes every id a no-op, and unknown ids
        // fall to default.
        LoginViewModel viewModelVar = this.viewModel ;
        boolean viewModelJavaLangObjectNull ;
        switch(sourceId) {
            case 1:
                viewModelJavaLangObjectNull = viewModelVar != null ? true : false ;
                if(viewModelJavaLangObjectNull) {
                    viewModelVar.openSignUp();
                }
                break;
            case 2:
                viewModelJavaLangObjectNull = viewModelVar != null ? true : false ;
                if(viewModelJavaLangObjectNull) {
                    viewModelVar.togglePasswordVisibility();
                }
                break;
            case 3:
                viewModelJavaLangObjectNull = viewModelVar != null ? true : false ;
                if(viewModelJavaLangObjectNull) {
                    viewModelVar.showLoginDialog();
                }
                break;
            case 4:
                viewModelJavaLangObjectNull = viewModelVar != null ? true : false ;
                if(viewModelJavaLangObjectNull) {
                    viewModelVar.validateAndLogin();
                }
                break;
            case 5:
                viewModelJavaLangObjectNull = viewModelVar != null ? true : false ;
                if(viewModelJavaLangObjectNull) {
                    viewModelVar.startGoogleSignIn();
                }
                break;
            case 6:
                viewModelJavaLangObjectNull = viewModelVar != null ? true : false ;
                if(viewModelJavaLangObjectNull) {
                    viewModelVar.startAppleSignIn();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        // Reading and clearing the flags under one lock means a change made during binding sets
        // bits for the next pass instead of being lost.
        synchronized(this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L ;
        }
        // Routing as wired: primaryLabel fires id 4, validateAndLogin; actionImage id 2,
        // togglePasswordVisibility; loaderText id 1, openSignUp; firstButtonLayout id 6,
        // startAppleSignIn; secondButtonLayout id 5, startGoogleSignIn; bottomTextView id 3,
        // showLoginDialog.
        if((flags & 2L) != 0L) {
            this.primaryLabel.setOnClickListener(this.primaryClickListener);
            this.actionImage.setOnClickListener(this.googleClickListener);
            this.loaderText.setOnClickListener(this.loaderClickListener);
            this.firstButtonLayout.setOnClickListener(this.forgotClickListener);
            this.secondButtonLayout.setOnClickListener(this.signUpClickListener);
            this.bottomTextView.setOnClickListener(this.nextClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void setViewModel(LoginViewModel argViewModel) {
        // Bit 1 is never acted on in executeBindings; the new model takes effect on the next click
        // because onClick reads this field.
        this.viewModel = argViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 1L ;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 drops any pending bit 1 and forces the listeners to be attached again on
            // the next pass.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
