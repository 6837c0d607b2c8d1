package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.remote.desktop.client.ui.dashboard.MachineViewPresenter;

import com.github.ybq.android.spinkit.SpinKitView;
import com.evlanix.remotedesktop.android.BR;
import com.evlanix.remotedesktop.android.R;
import com.evlanix.remotedesktop.android.widget.CustomEditText;
import com.evlanix.remotedesktop.android.widget.CustomTextView;

/**
 * Binding class for the computer list UI.
 */
public abstract class ComputerListBaseBinding extends ViewDataBinding {

  /**
   * Always zero, since it is assigned once in the static block.
   */
  public static final int DEFAULT_VALUE;

  // ViewModel reference (can be null)
  public MachineViewPresenter viewModel;

  // EditText for search functionality
  public final CustomEditText searchEdit;

  // Back button
  public final ImageView ivBack;

  // Icon for "All Computers" section
  public final ImageView ivComputer;

  // Icon shown when no computer is found
  public final ImageView ivNoComputer;

  // Recent computer list icon
  public final ImageView ivRecent;

  // Settings button
  public final ImageView ivSettings;

  // Loading view binding
  public final LoadingViewBinding loaderLayout;

  // Layout for individual "All Computer" items
  public final LinearLayout llAllComputer;

  // Empty state container for "All Computers" list
  public final LinearLayout llAllComputersEmpty;

  // Linear layout containing the data views
  public final LinearLayout llData;

  // Filter button
  public final LinearLayout llFilter;

  // Layout for the loader
  public final LinearLayout llLoader;

  // Layout for the list of recent computers
  public final LinearLayout llRecentComputer;

  // Layout for the recent computers section
  public final LinearLayout llRecentComputers;

  // Empty state container for recent computers
  public final LinearLayout llRecentEmpty;

  // Clickable layout without a bound action
  public final LinearLayout llAction;

  // Layout for the client section
  public final RelativeLayout rlMrdClient;

  // Upgrade layout
  public final LinearLayout llUpgrade;

  // RecyclerView for all computers
  public final RecyclerView rvAllComputers;

  // RecyclerView for recently added computers
  public final RecyclerView rvRecentlyAdded;

  // Computer count TextView
  public final CustomTextView tvComputerCount;

  // Expiration days TextView
  public final CustomTextView tvExpireDays;

  // Expiration label TextView
  public final CustomTextView tvExpireLabel;

  // Store link TextView
  public final CustomTextView tvStore;

  // Empty list message TextView
  public final CustomTextView tvNoResultComputer;

  // Clickable TextView without a bound action
  public final CustomTextView tvAction;

  // Upgrade label TextView
  public final CustomTextView tvUpgradeLabel;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Some arguments, such as llAllComputers, rlToolbar, spinKit and tvTitle, are accepted but never
   * stored, so they cannot be read from this binding.
   */
  public ComputerListBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomEditText searchEdit, ImageView ivBack, ImageView ivComputer,
      ImageView ivNoComputer, ImageView ivRecent, ImageView ivSettings,
      LoadingViewBinding loaderLayout, LinearLayout llAllComputer, LinearLayout llAllComputers,
      LinearLayout llAllComputersEmpty, LinearLayout llData, LinearLayout llFilter,
      LinearLayout llLoader, LinearLayout llRecentComputer, LinearLayout llRecentComputers,
      LinearLayout llRecentEmpty, LinearLayout llAction, RelativeLayout rlMrdClient,
      RelativeLayout rlToolbar, LinearLayout llUpgrade, RecyclerView rvAllComputers,
      RecyclerView rvRecentlyAdded, SpinKitView spinKit, CustomTextView tvComputerCount,
      CustomTextView tvExpireDays, CustomTextView tvExpireLabel, CustomTextView tvStore,
      CustomTextView tvNoResultComputer, CustomTextView tvTitle, CustomTextView tvAction,
      CustomTextView tvUpgradeLabel) {
    // The super constructor must run before any field assignment; _localFieldCount is passed
    // through to it unchanged.
    super(_bindingComponent, _root, _localFieldCount);

    this.searchEdit = searchEdit;
    this.ivBack = ivBack;
    this.ivComputer = ivComputer;
    this.ivNoComputer = ivNoComputer;
    this.ivRecent = ivRecent;
    this.ivSettings = ivSettings;
    this.loaderLayout = loaderLayout;
    this.llAllComputer = llAllComputer;
    this.llAllComputersEmpty = llAllComputersEmpty;
    this.llData = llData;
    this.llFilter = llFilter;
    this.llLoader = llLoader;
    this.llRecentComputer = llRecentComputer;
    this.llRecentComputers = llRecentComputers;
    this.llRecentEmpty = llRecentEmpty;
    this.llAction = llAction;
    this.rlMrdClient = rlMrdClient;
    this.llUpgrade = llUpgrade;
    this.rvAllComputers = rvAllComputers;
    this.rvRecentlyAdded = rvRecentlyAdded;
    this.tvComputerCount = tvComputerCount;
    this.tvExpireDays = tvExpireDays;
    this.tvExpireLabel = tvExpireLabel;
    this.tvStore = tvStore;
    this.tvNoResultComputer = tvNoResultComputer;
    this.tvAction = tvAction;
    this.tvUpgradeLabel = tvUpgradeLabel;
  }

  /**
   * Sets the ViewModel for this binding.
   *
   * @param viewModel The MachineViewPresenter instance.
   */
  public abstract void setViewModel(MachineViewPresenter viewModel);

  public static ComputerListBaseBinding inflate(LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_dashboard, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (variableId != BR.model) return false;
    setViewModel((MachineViewPresenter) variable);
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
