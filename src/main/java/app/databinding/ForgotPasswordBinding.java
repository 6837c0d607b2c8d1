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
 * Same view slots as SignUpBinding, but callback ids 1 to 3 are wired to different views.
 */
public class ForgotPasswordBinding extends SsoBaseBinding implements OnClickListener.Listener {
  public static final SparseIntArray VIEW_IDS; // Mapping of view IDs

  /**
   * Starts at -1 so that every bit counts as pending until the constructor narrows it.
   */
  public long dirtyFlags = -1L; // Bitmask to track changes (-1L indicates all changes)

  public final RelativeLayout rootLayout; // Root layout

  /**
   * Each listener wraps this binding together with a fixed callback id that handleClick switches
   * on.
   */
  public final View.OnClickListener forgotListener;
  public final View.OnClickListener signUpListener;
  public final View.OnClickListener backListener;

  /**
   * Static block to initialize the mapping of views.
   */
  static {
    // Maps layout ids to slots 4 to 7 of the 8-slot binding array; slots 0 to 3 are filled some
    // other way.
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.layout_loader, 4); // Loader view
    VIEW_IDS.put(R.id.rl_toolbar, 5); // Toolbar
    VIEW_IDS.put(R.id.tv_title, 6); // Title
    VIEW_IDS.put(R.id.et_email, 7); // Email input field
  }

  /**
   * Constructor for binding.
   *
   * @param bindingComponent The binding component.
   * @param root             The root view for binding.
   */
  public ForgotPasswordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // The count of 8 must stay above the highest slot used, which is 7 here.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
  }

  // Binds the views found by a single mapping pass
  private ForgotPasswordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Pass the required parameters to the superclass constructor
    super(bindingComponent, root, 0,
        (CustomTextView) bindings[2],
        (CustomEditText) bindings[7],
        (ImageView) bindings[1],
        bindings[4] != null ? LoadingViewBinding.bind((View) bindings[4]) : null,
        (RelativeLayout) bindings[5],
        (CustomTextView) bindings[3],
        (CustomTextView) bindings[6]);

    // Setting tags to null clears the layout tags once these views have been bound.
    this.primaryLabel.setTag(null); // Set tag for primary label
    this.passwordField.setTag(null); // Set tag for back button
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null); // Set tag for root layout

    this.loaderView.setTag(null);
    // The root is tagged with this binding so the same view can be looked up again later.
    root.setTag(R.id.dataBinding, this); // Set the binding tag on the root view

    // Create click listeners for different actions
    this.forgotListener = new OnClickListener(this, 2); // Submit email action
    this.signUpListener = new OnClickListener(this, 3); // Close action
    this.backListener = new OnClickListener(this, 1); // Back action

    // The value 2 marks only the listener bit, so the first pass wires the click handlers.
    synchronized (this) {
      this.dirtyFlags = 2L;
    }
    // Requests a rebind so that e() runs with the flags set just above.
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
    // Cases 1 and 3 both finish the activity; every case does nothing while the view model is
    // null.
    switch (callbackId) {
      case 1: // Back button clicked, close the activity
        LoginViewModel viewModel = this.viewModel;
        boolean hasOnBackPressed = viewModel != null;
        if (hasOnBackPressed) {
          viewModel.activity.finish();
        }
        return;
      case 2:
        viewModel = this.viewModel;
        hasOnBackPressed = viewModel != null;
        if (hasOnBackPressed) {
          // Call ViewModel to send email action
          viewModel.submitEmail();
        }
        return;
      case 3: // Close the activity
        LoginViewModel loginViewModel = this.viewModel;
        boolean hasSwitchForgotPasswordEvent = loginViewModel != null;
        if (hasSwitchForgotPasswordEvent) {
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
    // Flags are read and cleared under the lock so that a concurrent setViewModel cannot be lost.
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    // Listeners are attached only when bit 2 is set, which happens once after construction.
    if ((dirtyFlags & 2L) != 0L) {
      // Set up click listeners for the buttons
      this.primaryLabel.setOnClickListener(this.forgotListener);
      // Back navigation is attached to the view in the passwordField slot.
      this.passwordField.setOnClickListener(this.backListener);
      this.loaderView.setOnClickListener(this.signUpListener);
    }
  }

  /**
   * Checks if there are any pending bindings that need to be updated.
   *
   * @return {@code true} if there are pending bindings, {@code false} otherwise.
   */
  @Override
  public boolean hasPendingBindings() {
    // Holding the same lock as the writers gives a consistent read of the flags.
    synchronized (this) {
      // Return true if any dirty flags are set, indicating pending bindings
      return dirtyFlags != 0L;
    }
  }

  /**
   * Sets bit 1, then notifies and rebinds; no binding in e() reads bit 1.
   */
  @Override
  public void setViewModel(LoginViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      this.dirtyFlags |= 1L;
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
