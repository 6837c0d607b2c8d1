/*
 * Binds one machine row of a list and turns its taps into callbacks. updateView copies a
 * MachineModel's name, online state (agState 1), disabled flag, accessed-from IP list and expanded
 * flag into the row's views. It greys the icons whenever AppState reports no network or no live
 * socket. Taps on the action views reach onClick, which forwards the recent flag, the bound model
 * and the adapter position to the ErrorListener. The expand button only flips the model's expanded
 * flag and notifies the CollapseAllCallback, so binding must be assigned in initComponents before
 * addListener or updateView run.
 */
package com.evlanix.remotedesktop.android.adapter.machine;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.evlanix.remotedesktop.android.R;
import com.evlanix.remotedesktop.android.adapter.base.BaseRecyclerViewHolder;
import com.evlanix.remotedesktop.android.api.response.login.MachineModel;

import app.databinding.MachineRowBinding;
import app.ui.util.AppState;
import app.common.CommonUtils;
import app.remote.desktop.client.listener.CollapseAllCallback;
import app.remote.desktop.client.listener.ErrorListener;

public class ViewHolderMachines extends BaseRecyclerViewHolder {
    private MachineRowBinding binding;
    private ErrorListener clickListener;
    private boolean isRecent;
    /**
     * Only MachineModel instances are ever stored here, because updateView ignores any other type
     * and keeps the previous model.
     */
    private Object machineModel;
    private CollapseAllCallback machineAdapterListener;
    /**
     * Set by updateView and passed only to onCollapseAllView; onClick reads getAdapterPosition
     * instead.
     */
    private int position = 0;
    /**
     * Built once by initGrayScale and reused for every grayscale filter this holder creates.
     */
    private ColorMatrix grayscaleMatrix = null;

    public ViewHolderMachines(Context context, ViewBinding viewBinding, boolean isRecent, ErrorListener clickListener, CollapseAllCallback machineAdapterListener) {
        super(context, viewBinding);
        this.clickListener = clickListener;
        this.isRecent = isRecent;
        this.machineAdapterListener = machineAdapterListener;

    }

    @Override
    public void initComponents(ViewBinding viewBinding) {

        // The cast throws ClassCastException if the adapter passes a binding of another layout.
        binding = (MachineRowBinding) viewBinding;
    }

    @Override
    public void addListener() {
        // All of these share onClick below, which picks the action by view id.
        binding.accessedFromLayout.setOnClickListener(this);
        binding.connectIcon.setOnClickListener(this);
        binding.connectLayout.setOnClickListener(this);
        binding.appsIcon.setOnClickListener(this);
        binding.connectButton.setOnClickListener(this);
        binding.detailsLayout.setOnClickListener(this);
        binding.disableLayout.setOnClickListener(this);
        binding.settingsLayout.setOnClickListener(this);
        binding.removeLayout.setOnClickListener(this);
        binding.renameLayout.setOnClickListener(this);
        binding.wakeUpLayout.setOnClickListener(this);
        binding.rebootLayout.setOnClickListener(this);

        // The expand button gets its own listener because it toggles state rather than invoking an
        // ErrorListener action.
        binding.expandButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                collapseExpand(binding.expandableContent);
            }
        });

    }

    /**
     * The new state is the opposite of the current visibility: VISIBLE gives false, while GONE or
     * INVISIBLE gives true. Nothing is animated here; the row changes only when updateView next
     * runs collapseExpand(machine.isExpanded()).
     */
    private void collapseExpand(View v) {
        boolean isExpanded = false;
        if (v.getVisibility() == View.VISIBLE) {
            // Before the first updateView there is no model, so the toggle is dropped and the
            // callback is not called.
            if (!(machineModel instanceof MachineModel)) {
                return;
            }
            MachineModel machine = (MachineModel) machineModel;
            machine.setExpanded(isExpanded);
        } else {
            isExpanded = true;
            if (!(machineModel instanceof MachineModel)) {
                return;
            }
            MachineModel machine = (MachineModel) machineModel;
            machine.setExpanded(isExpanded);
        }
        // Reports the new state together with the position saved by the last updateView.
        machineAdapterListener.onCollapseAllView(isExpanded, position);
    }

    /**
     * True selects the row and expands its menu; false deselects the row and collapses the menu,
     * both animated at 0.5 per pixel.
     */
    private void collapseExpand(boolean expanded) {
        if (!expanded) {
            binding.rowContainer.setSelected(false);
            CommonUtils.collapseView(binding.expandableContent, 0.5f);
        } else {
            binding.rowContainer.setSelected(true);
            CommonUtils.expandView(binding.expandableContent, 0.5f);

        }
    }

    public void updateView(Object machineModel, int position) {
        if (machineModel instanceof MachineModel) {
            this.position = position;
            this.machineModel = machineModel;
            MachineModel machine = (MachineModel) machineModel;
            binding.nameText.setText(machine.getDisplayName());
            // Any agState other than 1 counts as offline. Connect controls need isDisabled 0 and
            // agState 1: (0,1) shows and enables them, while (1,1) or (0,0) hides them.
            binding.statusIcon.setImageResource(machine.getAgState() == 1 ? R.drawable.ic_windows_online : R.drawable.ic_windows_offline);
            binding.connectIcon.setVisibility(machine.getIsDisabled() == 0 && machine.getAgState() == 1 ? View.VISIBLE : View.GONE);
            binding.connectLayout.setVisibility(machine.getIsDisabled() == 0 && machine.getAgState() == 1 ? View.VISIBLE : View.GONE);
            binding.connectButton.setEnabled(machine.getIsDisabled() == 0 && machine.getAgState() == 1);
            binding.disableText.setText(machine.getIsDisabled() == 0 ? "Disable" : "Enable");
            binding.rowContainer.setBackground(
                    machine.getIsDisabled() == 0 ? mContext.getResources().getDrawable(R.drawable.bg_computer_list) : mContext.getResources().getDrawable(R.drawable.bg_computer_list_disabled));
            // Exactly one of reboot and wake-up is visible: reboot when online, wake-up otherwise.
            binding.rebootLayout.setVisibility(machine.getAgState() == 1 ? View.VISIBLE : View.GONE);
            binding.wakeUpLayout.setVisibility(machine.getAgState() == 1 ? View.GONE : View.VISIBLE);
            binding.nameText.setTextColor(machine.getAgState() == 1 ? mContext.getResources().getColor(R.color.text_settings) : mContext.getResources().getColor(R.color.text_machine_disabled));
            if (machine.getIsDisabled() == 1) {
                // This reads back the plain name set at the top of this method, so it must stay
                // after that setText and appends the red tag once per bind.
                binding.nameText.setText(Html.fromHtml(binding.nameText.getText().toString() + " <small><small><font color=#e45a5a><b>(Disabled)</b></font></small></small>"));
            }
            if (machine.getBeingAccessedFromIP() != null && !machine.getBeingAccessedFromIP().isEmpty()) {
                // Splitting "a,b" gives 2, so the count shows "2" with "View All", and "a" shows
                // "View". A string of only commas splits into an empty array, which reaches the
                // GONE branch.
                String[] ips = machine.getBeingAccessedFromIP().split(",");
                if (ips.length > 0) {
                    binding.accessedFromLayout.setVisibility(View.VISIBLE);
                    binding.accessedCountText.setText(ips.length + "");
                    binding.viewAllText.setText(ips.length > 1 ? "View All" : "View");
                } else {
                    binding.accessedFromLayout.setVisibility(View.GONE);
                }
            } else {
                binding.accessedFromLayout.setVisibility(View.GONE);
            }
            // Restoring the state from the model keeps a recycled row from showing another
            // machine's expanded menu.
            collapseExpand(machine.isExpanded());
            // Every icon is recoloured on each bind, so a recycled row picks up the current
            // AppState.
            enableDisableViews(binding.connectIcon);
            enableDisableViews(binding.connectMenuIcon);
            enableDisableViews(binding.statusIcon);
            enableDisableViews(binding.appsIcon);
            enableDisableViews(binding.renameIcon);
            enableDisableViews(binding.wakeUpIcon);
            enableDisableViews(binding.detailsIcon);
            enableDisableViews(binding.settingsIcon);
            enableDisableViews(binding.rebootIcon);
            enableDisableViews(binding.disableIcon);
            enableDisableViews(binding.removeIcon);
            // This runs after the loop above, so it overrides disableIcon's filter. It greys that
            // icon for a disabled machine only while actions are allowed; when they aren't, the
            // icon is already grey.
            if (AppState.networkAvailable && AppState.socketLive) {
                if (machine.getIsDisabled() == 1) {
                    initGrayScale();
                    binding.disableIcon.setColorFilter(new ColorMatrixColorFilter(grayscaleMatrix));
                } else {
                    binding.disableIcon.setColorFilter(null); // Remove color filter
                }
            }
        }
    }


    /**
     * Saturation 0 removes all colour, producing grayscale.
     */
    private void initGrayScale() {
        if (grayscaleMatrix == null) {
            grayscaleMatrix = new ColorMatrix();
            grayscaleMatrix.setSaturation(0f);
        }
    }

    // Grays the icon out unless actions are currently allowed
    private void enableDisableViews(ImageView imageView) {
        initGrayScale();
        // A null filter clears any earlier grayscale; otherwise a new filter object is made on
        // every call.
        imageView.setColorFilter(AppState.networkAvailable && AppState.socketLive ? null : new ColorMatrixColorFilter(grayscaleMatrix));
    }


    @Override
    public void onClick(View v) {
        // Every action runs only while AppState.networkAvailable and AppState.socketLive are both true,
        // the same condition under which enableDisableViews leaves icons in colour. Otherwise
        // clicks are ignored.
        switch (v.getId()) {
            case R.id.iv_connect:
            case R.id.ll_connect:
                if (AppState.networkAvailable && AppState.socketLive)
                    clickListener.launchRemoteDesktop(isRecent, machineModel, this.getAdapterPosition());
                break;
            case R.id.iv_apps:
                if (AppState.networkAvailable && AppState.socketLive)
                    clickListener.getRunningApps(isRecent, machineModel, this.getAdapterPosition());
                break;
            case R.id.ll_accessed_from:
                if (AppState.networkAvailable && AppState.socketLive)
                    clickListener.onViewAllClick(isRecent, machineModel, this.getAdapterPosition());
                break;
            case R.id.ll_details:
                if (AppState.networkAvailable && AppState.socketLive)
                    clickListener.getMachineDetails(isRecent, machineModel, getAdapterPosition());
                break;
            case R.id.ll_disable:
                if (AppState.networkAvailable && AppState.socketLive) {
                    clickListener.toggleMachine(isRecent, machineModel, getAdapterPosition());
                }
                break;
            case R.id.ll_reboot:
                // Reboot additionally requires the machine not to be disabled, although
                // rebootLayout is shown for any online machine.
                if (((MachineModel) machineModel).getIsDisabled() == 0)
                    if (AppState.networkAvailable && AppState.socketLive) {
                        clickListener.onRebootClick(isRecent, machineModel, getAdapterPosition());
                    }
                break;
            case R.id.ll_remove:
                if (AppState.networkAvailable && AppState.socketLive)
                    clickListener.removeMachine(isRecent, machineModel, getAdapterPosition());
                break;
            case R.id.ll_rename:
                if (AppState.networkAvailable && AppState.socketLive)
                    clickListener.onRenameClick(isRecent, machineModel, getAdapterPosition());
                break;
            case R.id.ll_settings:
                if (AppState.networkAvailable && AppState.socketLive)
                    clickListener.getMachineSettings(isRecent, machineModel, getAdapterPosition());
                break;
            case R.id.ll_wake_up:
                if (AppState.networkAvailable && AppState.socketLive)
                    clickListener.onWakeUpClick(isRecent, machineModel, getAdapterPosition());
                break;
        }
    }
}
