package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.generated.callback.OnClickListener;
import app.login3.LoginViewModel;

import com.evlanix.remotedesktop.android.R;
import com.evlanix.remotedesktop.android.widget.CustomEditText;
import com.evlanix.remotedesktop.android.widget.CustomTextView;

/**
 * Same layout slots as ForgotPasswordBinding; click wiring is set up in e().
 */
public class SignUpBinding extends SsoBaseBinding implements OnClickListener.Listener {
  public static final SparseIntArray VIEW_IDS; // Used for mapping IDs to views

  public long dirtyFlags = -1L; // A flag used to indicate changes

  public final RelativeLayout rootLayout; // The root layout of the RelativeLayout type

  public final View.OnClickListener backListener;
  public final View.OnClickListener forgotListener;
  public final View.OnClickListener signUpListener;

  /**
   * Static block to initialize the mapping of views.
   */
  static {
    // Slots 4 to 7 within the 8-slot binding array.
    VIEW_IDS = new SparseIntArray();   // Initializing mapping for views
    VIEW_IDS.put(R.id.layout_loader, 4); // Mapping loader view
    VIEW_IDS.put(R.id.rl_toolbar, 5); // Mapping toolbar
    VIEW_IDS.put(R.id.tv_title, 6); // Mapping title
    VIEW_IDS.put(R.id.et_email, 7); // Mapping email field
  }

  /**
   * Constructor for binding.
   *
   * @param bindingComponent The binding component.
   * @param root             The root view for binding.
   */
  public SignUpBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 8 must remain greater than the highest slot index, which is 7.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
  }

  // Binds the views found by a single mapping pass
  private SignUpBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (CustomTextView) bindings[2], (CustomEditText) bindings[7],
        (ImageView) bindings[1], bindings[4] != null ? LoadingViewBinding.bind
        ((View) bindings[4]) : null, (RelativeLayout) bindings[5],
        (CustomTextView) bindings[3], (CustomTextView) bindings[6]);

    this.primaryLabel.setTag(null); // Setting tag for primaryLabel
    this.passwordField.setTag(null); // Setting tag for passwordField
    this.rootLayout = (RelativeLayout) bindings[0]; // Setting the root layout
    this.rootLayout.setTag(null);   // Setting tag to root layout
    this.loaderView.setTag(null);  // Setting tag for loaderView
    root.setTag(R.id.dataBinding, this); // Setting the tag using R.id.dataBinding

    // Callback ids: 1 finishes the activity, 2 submits the form, 3 finishes the activity.
    this.backListener = new OnClickListener(this, 3); // handleClick(Code 3)
    this.forgotListener = new OnClickListener(this, 1); // handleClick(Code 1)
    this.signUpListener = new OnClickListener(this, 2); // handleClick(Code 2)

    // Leaves only bit 2 set, so the first pass only attaches the listeners.
    synchronized (this) {
      this.dirtyFlags = 2L;
    }
    this.requestRebind();
  }

  /**
   * Handles click events and delegates actions to the ViewModel.
   *
   * @param callbackId The ID of the click callback.
   * @param view       The clicked view.
   */
  @Override
  public final void onClick(int callbackId, View view) {
    // All cases are ignored while the view model is null, and the default case does nothing.
    switch (callbackId) {
      case 1: // Back button clicked, close the activity
        LoginViewModel viewModel = this.viewModel;
        boolean hasSwitchPasswordRemovalEvent = viewModel != null;
        if (hasSwitchPasswordRemovalEvent) {
          viewModel.activity.finish();
        }
        return;
      case 2: // Sign Up button clicked...
        viewModel = this.viewModel;
        hasSwitchPasswordRemovalEvent = viewModel != null;
        if (hasSwitchPasswordRemovalEvent) {
          // Submit the sign-up request through the ViewModel
          viewModel.submitEmail();
        }
        return;
      case 3: // Close the activity
        LoginViewModel loginViewModel = this.viewModel;
        boolean isViewModelNotNull = loginViewModel != null;
        if (isViewModelNotNull) {
          loginViewModel.activity.finish();
        }
        return;
      default:
        // Unknown callback ID: do nothing
        return;
    }
  }

  /**
   * Executes bindings for click listeners and other UI actions.
   */
  @Override
  public void executeBindings() {
    // Reading and resetting the flags together under the lock prevents updates from being missed.
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    // Runs only while bit 2 is set, so listeners are attached once.
    if ((dirtyFlags & 2L) != 0L) {
      // Assign click listeners to views
      this.primaryLabel.setOnClickListener(this.signUpListener);
      this.passwordField.setOnClickListener(this.forgotListener);
      this.loaderView.setOnClickListener(this.backListener);
    }
  }

  /**
   * Checks if there are any pending bindings that need to be updated.
   *
   * @return {@code true} if there are pending bindings, {@code false}
   * otherwise.
   */
  @Override
  public boolean hasPendingBindings() {
    // Uses the same lock as the code that writes the flags.
    synchronized (this) {
      // Returns true if dirtyFlags is not zero, meaning there are pending changes
      return this.dirtyFlags != 0L;
    }
  }

  /**
   * Marks bit 1, notifies observers, then requests a rebind.
   */
  @Override
  public void setViewModel(LoginViewModel viewModel) {
    this.viewModel = viewModel; // Set the ViewModel
    synchronized (this) {
      this.dirtyFlags |= 1L; // Mark as dirty to trigger changes
    }
    this.notifyPropertyChanged(1);
    this.requestRebind();
  }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}
