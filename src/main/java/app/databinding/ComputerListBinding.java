package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.generated.callback.OnClickListener;
import app.remote.desktop.client.ui.dashboard.MachineViewPresenter;
import app.ui.util.ActivityNavigator;

import com.github.ybq.android.spinkit.SpinKitView;
import com.evlanix.remotedesktop.android.R;
import com.evlanix.remotedesktop.android.activity.setting.SettingsActivity;
import com.evlanix.remotedesktop.android.widget.CustomEditText;
import com.evlanix.remotedesktop.android.widget.CustomTextView;

/**
 * Binding class for the computer list UI.
 */
public class ComputerListBinding extends ComputerListBaseBinding implements OnClickListener.Listener {

  // Static SparseIntArray to hold view IDs
  public static final SparseIntArray VIEW_IDS;

  // Root RelativeLayout
  public final RelativeLayout rlRoot;

  // Layout toggling the recent computers section
  public final LinearLayout llRecentComputers2;

  // Layout toggling the all computers section
  public final LinearLayout llUpgradeBanner;

  /**
   * Each listener stands for one callback id in handleClick; several field names do not match the
   * action they trigger.
   */
  public final View.OnClickListener addListener;
  public final View.OnClickListener recentListener;
  public final View.OnClickListener allListener;
  public final View.OnClickListener searchListener;
  public final View.OnClickListener upgradeListener;
  public final View.OnClickListener settingsListener;
  public final View.OnClickListener listListener;
  public final View.OnClickListener backListener;

  // View IDs for binding
  static {
    // Slots 9 to 33 of a 34-slot binding array; slots 0 to 8 are filled some other way.
    VIEW_IDS = new SparseIntArray();

    VIEW_IDS.put(R.id.layout_loader, 9);
    VIEW_IDS.put(R.id.rl_toolbar, 10);
    VIEW_IDS.put(R.id.tv_title, 11);
    VIEW_IDS.put(R.id.et_search, 12);
    VIEW_IDS.put(R.id.rl_mrd_client, 13);
    VIEW_IDS.put(R.id.ll_loader, 14);
    VIEW_IDS.put(R.id.spin_kit, 15);
    VIEW_IDS.put(R.id.ll_data, 16);
    VIEW_IDS.put(R.id.ll_recent_computers, 17);
    VIEW_IDS.put(R.id.iv_recent, 18);
    VIEW_IDS.put(R.id.ll_recent_computer, 19);
    VIEW_IDS.put(R.id.rv_recently_added, 20);
    VIEW_IDS.put(R.id.ll_recent_empty, 21);
    VIEW_IDS.put(R.id.ll_all_computers, 22);
    VIEW_IDS.put(R.id.iv_computer, 23);
    VIEW_IDS.put(R.id.tv_computer_count, 24);
    VIEW_IDS.put(R.id.ll_all_computer, 25);
    VIEW_IDS.put(R.id.rv_all_computers, 26);
    VIEW_IDS.put(R.id.ll_all_computers_empty, 27);
    VIEW_IDS.put(R.id.iv_no_computer, 28);
    VIEW_IDS.put(R.id.tv_no_result_computer, 29);
    VIEW_IDS.put(R.id.rl_upgrade, 30);
    VIEW_IDS.put(R.id.tv_expire_label, 31);
    VIEW_IDS.put(R.id.tv_expire_days, 32);
    VIEW_IDS.put(R.id.tv_upgrade_label, 33);
  }

  // Mask to track if bindings have been updated (dirty state)
  public long dirtyFlags = -1L;

  /**
   * Constructor for binding setup. Binds UI components, including loader views, layouts,
   * and recyclerviews.
   *
   * @param _bindingComponent The binding component.
   * @param _root             The root view of the layout.
   */
  public ComputerListBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
    // 34 must stay greater than the highest slot index, which is 33.
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 34, null, VIEW_IDS));
  }

  // Binds the views found by a single mapping pass
  private ComputerListBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
    // The order of arguments must exactly follow the super constructor's parameters; a swap causes
    // a ClassCastException or binds the wrong view.
    super(_bindingComponent, _root, 0,
        (CustomEditText) bindings[12],
        (ImageView) bindings[2],
        (ImageView) bindings[23],
        (ImageView) bindings[28],
        (ImageView) bindings[18],
        (ImageView) bindings[1],
        bindings[9] != null ? LoadingViewBinding.bind((View) bindings[9]) : null,
        (LinearLayout) bindings[25],
        (LinearLayout) bindings[22],
        (LinearLayout) bindings[27],
        (LinearLayout) bindings[16],
        (LinearLayout) bindings[3],
        (LinearLayout) bindings[14],
        (LinearLayout) bindings[19],
        (LinearLayout) bindings[17],
        (LinearLayout) bindings[21],
        (LinearLayout) bindings[4],
        (RelativeLayout) bindings[13],
        (RelativeLayout) bindings[10],
        (LinearLayout) bindings[30],
        (RecyclerView) bindings[26],
        (RecyclerView) bindings[20],
        (SpinKitView) bindings[15],
        (CustomTextView) bindings[24],
        (CustomTextView) bindings[32],
        (CustomTextView) bindings[31],
        (CustomTextView) bindings[5],
        (CustomTextView) bindings[29],
        (CustomTextView) bindings[11],
        (CustomTextView) bindings[8],
        (CustomTextView) bindings[33]);

    // Clears the layout tags of views that get click listeners attached.
    this.ivBack.setTag(null);
    this.ivSettings.setTag(null);
    this.llFilter.setTag(null);
    this.llAction.setTag(null);
    this.rlRoot = (RelativeLayout) bindings[0];
    this.rlRoot.setTag(null);
    this.llRecentComputers2 = (LinearLayout) bindings[6];
    this.llRecentComputers2.setTag(null);

    this.llUpgradeBanner = (LinearLayout) bindings[7];
    this.llUpgradeBanner.setTag(null);
    this.tvStore.setTag(null);
    this.tvAction.setTag(null);

    // Tags the root view with this binding so it can be found again.
    _root.setTag(R.id.dataBinding, this);

    // Callback ids: 1 settings, 2 list toggle, 3 filter, 5 store, 6 and 7 collapse sections, 4 and
    // 8 do nothing.
    this.addListener = new OnClickListener(this, 8); // No action bound
    this.recentListener = new OnClickListener(this, 6); // Toggles the recent computers section
    this.allListener = new OnClickListener(this, 4); // No action bound
    this.searchListener = new OnClickListener(this, 2); // Toggles the list state
    this.upgradeListener = new OnClickListener(this, 7); // Toggles the all computers section
    this.settingsListener = new OnClickListener(this, 5); // Opens the store
    this.listListener = new OnClickListener(this, 3); // Shows the filter dialog
    this.backListener = new OnClickListener(this, 1); // Opens the settings screen

    // Only bit 2, the listener-wiring bit, remains pending.
    synchronized (this) {
      this.dirtyFlags = 2L;
    }
    this.requestRebind();
  }

  /**
    * Handles click actions triggered by UI callbacks. Each callback ID
    * corresponds to a specific action in the ViewModel, delegating the click
    * event to appropriate methods.
    *
    * @param callbackId    The ID of the callback triggered by the UI event.
   *                      Used to differentiate between various click actions.
   * @param eventSource   The view that generated the click event.
     */
  @Override
  public final void onClick(int callbackId, View eventSource) {
    MachineViewPresenter presenter;
    boolean isPresenterInitialized;

    // Every action needs a non-null presenter; without one each case returns without doing
    // anything.
    switch (callbackId) {
      // Passing false leaves the current activity running while settings opens.
      case 1:
        presenter = this.viewModel;
        isPresenterInitialized = presenter != null;
        if (isPresenterInitialized) {
          // Start settings activity without finishing the current one
          ActivityNavigator.startActivity(presenter.binding.getRoot().getContext(),
           SettingsActivity.class, false);
        }
        return;
      case 2:
        presenter = this.viewModel;
        if (presenter != null) {
          // Toggle the "list expanded" state
          presenter.toggleListExpanded();
        }
        return;
      case 3:
        presenter = this.viewModel;
        isPresenterInitialized = presenter != null;
        if (isPresenterInitialized) {
          presenter.showFilterDialog();
        }
        return;
      case 4:
        // No action is bound to this view
        return;
      case 5:
        presenter = this.viewModel;
        isPresenterInitialized = presenter != null;
        if (isPresenterInitialized) {
           presenter.openRemoteDesktopStore();
        }
        return;
      case 6:
        presenter = this.viewModel;
        isPresenterInitialized = presenter != null;
        if (isPresenterInitialized) {
          // Collapse the recent computers layout and rotate its icon
          presenter.animateCollapse(presenter.binding.llRecentComputer, presenter.binding.ivRecent);
        }
        return;
      case 7:
        presenter = this.viewModel;
        isPresenterInitialized = presenter != null;
        if (isPresenterInitialized) {
          // Collapse the "all computers" layout and rotate its icon
          presenter.animateCollapse(presenter.binding.llAllComputer, presenter.binding.ivComputer);
        }
        return;
      case 8:
        // No action is bound to this view
        return;
      default:
        return;
    }
  }

  /**
   * Executes bindings for click listeners and other UI actions.
   */
  @Override
  public void executeBindings() {
    // Swaps the flags out under the lock so updates that arrive concurrently are kept for the next
    // pass.
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    // Assign OnClickListeners to UI components
    if ((dirtyFlags & 2L) != 0L) {
      // The back icon toggles the list state, and the settings icon opens settings.
      this.ivBack.setOnClickListener(this.searchListener);
      this.ivSettings.setOnClickListener(this.backListener);
      this.llFilter.setOnClickListener(this.listListener);
      this.llAction.setOnClickListener(this.allListener);
      this.llRecentComputers2.setOnClickListener(this.recentListener);
      this.llUpgradeBanner.setOnClickListener(this.upgradeListener);
      this.tvStore.setOnClickListener(this.settingsListener);
      this.tvAction.setOnClickListener(this.addListener);
    }
  }

  /**
   * Checks if there are any pending bindings that need to be updated.
   *
   * @return {@code true} if there are pending bindings, {@code false} otherwise.
   */
  @Override
  public boolean hasPendingBindings() {
    // Reads the flags under the same lock that the writers hold.
    synchronized (this) {
      // Return true if any dirty flags are set, indicating pending bindings
      return dirtyFlags != 0L;
    }
  }

  /**
   * Sets the ViewModel to the binding.
   *
   * @param presenter The new ViewModel to be bound.
   */
  @Override
  public void setViewModel(MachineViewPresenter presenter) {
    // Bit 1 is set, but e() only reacts to bit 2.
    this.viewModel = presenter;
    synchronized (this) {
      // Trigger dirty flag when ViewModel is changed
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
