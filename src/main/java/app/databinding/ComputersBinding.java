/*
 * Binds a layout that has a toolbar, a search field, lists of recent and all computers, and an
 * upgrade bar, and sends its clicks to a MachineViewPresenter. The constructor pulls the views out
 * of the inflated tree and creates eight numbered click listeners. It then marks bit 2 dirty and
 * calls requestRebind, so a later executeBindings pass attaches those listeners to their views.
 * setViewModel only stores the presenter. onClick reads that presenter at click time and switches
 * on the listener's number to choose the presenter action.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.evlanix.remotedesktop.android.R;
import com.evlanix.remotedesktop.android.activity.setting.SettingsActivity;
import com.evlanix.remotedesktop.android.widget.CustomEditText;
import com.evlanix.remotedesktop.android.widget.CustomTextView;

import app.generated.callback.OnClickListener;
import app.remote.desktop.client.ui.dashboard.MachineViewPresenter;
import app.ui.util.ActivityNavigator;

import java.util.Objects;

public class ComputersBinding extends ComputerListBaseBinding implements OnClickListener.Listener {
    /**
     * Maps plain layout view ids to slots 9 to 33 of the array that mapBindings returns. For
     * example, R.id.et_search goes to slot 12, which becomes the search CustomEditText passed to
     * the super constructor. Slots 0 to 8 are not in this map, so mapBindings finds those views
     * through their layout tags.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public final LinearLayout llRecentComputer2;
    public final LinearLayout llRecentComputersList;
    /**
     * Bit value 1 means the presenter was replaced, and bit value 2 means the click listeners need
     * attaching. The constructor replaces the -1 initial value with 2.
     */
    public long mDirtyFlags = -1;
    public final RelativeLayout rootLayout;
    /**
     * Each listener wraps this binding with a fixed number that onClick switches on. They are
     * built once in the constructor, so every rebind reattaches the same instances.
     */
    public final View.OnClickListener recentClickListener;
    public final View.OnClickListener computerCountClickListener;
    public final View.OnClickListener searchClickListener;
    public final View.OnClickListener upgradeClickListener;
    public final View.OnClickListener allComputersClickListener;
    public final View.OnClickListener refreshClickListener;
    public final View.OnClickListener backClickListener;
    public final View.OnClickListener settingsClickListener;

    static {
        VIEW_ID_MAP.put(R.id.layout_loader, 9);
        VIEW_ID_MAP.put(R.id.rl_toolbar, 10);
        VIEW_ID_MAP.put(R.id.tv_title, 11);
        VIEW_ID_MAP.put(R.id.et_search, 12);
        VIEW_ID_MAP.put(R.id.rl_mrd_client, 13);
        VIEW_ID_MAP.put(R.id.ll_loader, 14);
        VIEW_ID_MAP.put(R.id.spin_kit, 15);
        VIEW_ID_MAP.put(R.id.ll_data, 16);
        VIEW_ID_MAP.put(R.id.ll_recent_computers, 17);
        VIEW_ID_MAP.put(R.id.iv_recent, 18);
        VIEW_ID_MAP.put(R.id.ll_recent_computer, 19);
        VIEW_ID_MAP.put(R.id.rv_recently_added, 20);
        VIEW_ID_MAP.put(R.id.ll_recent_empty, 21);
        VIEW_ID_MAP.put(R.id.ll_all_computers, 22);
        VIEW_ID_MAP.put(R.id.iv_computer, 23);
        VIEW_ID_MAP.put(R.id.tv_computer_count, 24);
        VIEW_ID_MAP.put(R.id.ll_all_computer, 25);
        VIEW_ID_MAP.put(R.id.rv_all_computers, 26);
        VIEW_ID_MAP.put(R.id.ll_all_computers_empty, 27);
        VIEW_ID_MAP.put(R.id.iv_no_computer, 28);
        VIEW_ID_MAP.put(R.id.tv_no_result_computer, 29);
        VIEW_ID_MAP.put(R.id.rl_upgrade, 30);
        VIEW_ID_MAP.put(R.id.tv_expire_label, 31);
        VIEW_ID_MAP.put(R.id.tv_expire_days, 32);
        VIEW_ID_MAP.put(R.id.tv_upgrade_label, 33);
    }

    public ComputersBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The slot count of 34 is one more than the highest slot used, which is 33.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, null, VIEW_ID_MAP));
    }

    private ComputersBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed to the base constructor by position. Many share a type, such as
        // LinearLayout or CustomTextView, so a swapped index still compiles but binds the wrong
        // view. Slot 9 is wrapped in a LoadingViewBinding only when the loader view exists;
        // otherwise the loader binding is null.
        super(bindingComponent, root, 0, (CustomEditText) bindings[12], (ImageView) bindings[2], (ImageView) bindings[23], (ImageView) bindings[28], (ImageView) bindings[18], (ImageView) bindings[1], bindings[9] != null ? LoadingViewBinding.bind((View) bindings[9]) : null, (LinearLayout) bindings[25], (LinearLayout) bindings[22], (LinearLayout) bindings[27], (LinearLayout) bindings[16], (LinearLayout) bindings[3], (LinearLayout) bindings[14], (LinearLayout) bindings[19], (LinearLayout) bindings[17], (LinearLayout) bindings[21], (LinearLayout) bindings[4], (RelativeLayout) bindings[13], (RelativeLayout) bindings[10], (LinearLayout) bindings[30], (RecyclerView) bindings[26], (RecyclerView) bindings[20], (SpinKitView) bindings[15], (CustomTextView) bindings[24], (CustomTextView) bindings[32], (CustomTextView) bindings[31], (CustomTextView) bindings[5], (CustomTextView) bindings[29], (CustomTextView) bindings[11], (CustomTextView) bindings[8], (CustomTextView) bindings[33]);
        // Clears the tags that mapBindings used to locate these tagged views, now that they are
        // held in fields.
        this.ivBack.setTag(null);
        this.ivSettings.setTag(null);
        this.llFilter.setTag(null);
        this.llAction.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.llRecentComputer2 = (LinearLayout) bindings[6];
        this.llRecentComputer2.setTag(null);
        this.llRecentComputersList = (LinearLayout) bindings[7];
        this.llRecentComputersList.setTag(null);
        this.tvStore.setTag(null);
        this.tvAction.setTag(null);
        // Registers this binding on the root view, so DataBindingUtil.getBinding(root) returns
        // this object.
        root.setTag(R.id.dataBinding, this);
        // Listener numbers are: settings 1, back 2, search 3, refresh 4, computer count 5, all
        // computers 6, recent 7, upgrade 8.
        this.recentClickListener = new OnClickListener(this, 7);
        this.computerCountClickListener = new OnClickListener(this, 5);
        this.searchClickListener = new OnClickListener(this, 3);
        this.upgradeClickListener = new OnClickListener(this, 8);
        this.allComputersClickListener = new OnClickListener(this, 6);
        this.refreshClickListener = new OnClickListener(this, 4);
        this.backClickListener = new OnClickListener(this, 2);
        this.settingsClickListener = new OnClickListener(this, 1);
        // The write happens under the lock that setViewModel and executeBindings also use.
        // requestRebind schedules the pass instead of running it inside the constructor.
        synchronized(this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(MachineViewPresenter viewModel) {
        // The listeners look up the presenter only when clicked, so replacing it needs no
        // rewiring. Bit 1 is set here, but executeBindings acts only on bit 2.
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Takes a snapshot of the flags and clears them under the lock. A flag set by another
        // thread during the view updates then survives to the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only bit 2 leads to work. For example, after setViewModel alone the flags are 1, 1 & 2
        // is 0, and nothing is reattached.
        if ((2 & dirtyFlags) != 0) {
            // Views are wired as follows: back icon 2, settings icon 1, filter 3, action 4,
            // llRecentComputer2 6, llRecentComputersList 7, tvStore 5, tvAction 8.
            this.ivBack.setOnClickListener(this.backClickListener);
            this.ivSettings.setOnClickListener(this.settingsClickListener);
            this.llFilter.setOnClickListener(this.searchClickListener);
            this.llAction.setOnClickListener(this.refreshClickListener);
            this.llRecentComputer2.setOnClickListener(this.allComputersClickListener);
            this.llRecentComputersList.setOnClickListener(this.recentClickListener);
            this.tvStore.setOnClickListener(this.computerCountClickListener);
            this.tvAction.setOnClickListener(this.upgradeClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first pass runs, and again after
            // setViewModel or invalidateAll until the next pass.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void onClick(int id, View view) {
        // In every case, a click that arrives while no presenter is set is ignored.
        switch (id) {
            case 1: {
                MachineViewPresenter presenter = this.viewModel;
                if (presenter != null) {
                    // The Context comes from the presenter's own binding root, not from a view of
                    // this binding.
                    ActivityNavigator.startActivity(presenter.binding.getRoot().getContext(), SettingsActivity.class, false);
                }
                return;
            }
            case 2: {
                MachineViewPresenter presenter = this.viewModel;
                if (presenter != null) {
                    // A click on the back icon runs presenter.toggleListExpanded and does not
                    // navigate away.
                    presenter.toggleListExpanded();
                }
                return;
            }
            case 3: {
                MachineViewPresenter presenter = this.viewModel;
                if (presenter != null) {
                    presenter.showFilterDialog();
                }
                return;
            }
            case 4: {
                MachineViewPresenter presenter = this.viewModel;
                if (presenter != null) {
                    Objects.requireNonNull(presenter);
                }
                return;
            }
            case 5: {
                MachineViewPresenter presenter = this.viewModel;
                if (presenter != null) {
                    presenter.openRemoteDesktopStore();
                }
                return;
            }
            case 6: {
                MachineViewPresenter presenter = this.viewModel;
                if (presenter != null) {
                    // Cases 6 and 7 both pass ivComputer as the icon to animate. Case 6 collapses
                    // llAllComputer, while case 7 collapses llData.
                    presenter.animateCollapse(presenter.binding.llAllComputer, presenter.binding.ivComputer);
                }
                return;
            }
            case 7: {
                MachineViewPresenter presenter = this.viewModel;
                if (presenter != null) {
                    presenter.animateCollapse(presenter.binding.llData, presenter.binding.ivComputer);
                }
                return;
            }
            case 8: {
                MachineViewPresenter presenter = this.viewModel;
                if (presenter != null) {
                    Objects.requireNonNull(presenter);
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets the flags to exactly 2, which drops bit 1. Because only bit 2 is checked, the
            // next pass reattaches all eight listeners.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
