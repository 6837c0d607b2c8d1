/*
 * Adapter that lists machines held in a mixed List<Object>, each row a ViewHolderMachines built
 * over a hand-assembled MachineRowBinding. It gives every holder its isRecent flag, the
 * ErrorListener, and itself as the CollapseAllCallback. When onCollapseAllView is called, the
 * adapter leaves at most one MachineModel expanded. Rows are bound only when their holder is a
 * ViewHolderMachines. remove, updateItem and onCollapseAllView change the shared list in place and
 * then refresh all rows with notifyDataSetChanged.
 */
package com.evlanix.remotedesktop.android.adapter.machine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.evlanix.remotedesktop.android.R;
import com.evlanix.remotedesktop.android.adapter.base.BaseRecyclerViewHolder;
import com.evlanix.remotedesktop.android.api.response.login.MachineModel;
import com.evlanix.remotedesktop.android.widget.CustomTextView;

import app.databinding.MachineRowBinding;
import app.remote.desktop.client.listener.ErrorListener;
import app.remote.desktop.client.listener.CollapseAllCallback;

import java.util.List;

/**
 * Implementing CollapseAllCallback lets holders call back into the adapter that created them and
 * holds the list they display.
 */
public class MachineAdapter extends RecyclerView.Adapter<BaseRecyclerViewHolder> implements CollapseAllCallback {

    /**
     * Entries may be of any type; only MachineModel entries take part in expand and collapse. The
     * list may be null, which getItemCount treats as empty.
     */
    private List<Object> list;
    private Context context;
    /**
     * Passed unchanged to every holder created; the adapter itself never reads it otherwise.
     */
    private boolean isRecent;
    /**
     * Handed to each holder as well; the adapter never calls it directly.
     */
    private ErrorListener clickListener;

    /**
     * The list is kept by reference, so remove, updateItem and the collapse loop also change the
     * caller's list.
     */
    public MachineAdapter(Context context, List<Object> list, boolean isRecent, ErrorListener clickListener) {
        this.context = context;
        this.list = list;
        this.isRecent = isRecent;
        this.clickListener= clickListener;
    }

    /**
     * Every viewType gets the same row_computer_list layout. The lookups below form a chain in
     * which each step runs only if all earlier views were found.
     */
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every child below must exist with the exact view class it is assigned to, or the cast
        // throws before the null check.
        View view = LayoutInflater.from(context).inflate(R.layout.row_computer_list, viewGroup,false);
        // id holds the view looked up last, reported if that view is missing
        int id = R.id.iv_apps;
        ImageView ivApps = view.findViewById(R.id.iv_apps);
        if(ivApps !=null) {
            // For example, if iv_connect is missing, id was set to R.id.iv_connect just before,
            // this if fails, control falls out of every block, and the throw below reports
            // iv_connect.
            id = R.id.iv_connect;
            ImageView ivConnect = view.findViewById(R.id.iv_connect);
            if(ivConnect !=null) {
                id = R.id.iv_menu_connect;
                ImageView ivMenuConnect = view.findViewById(R.id.iv_menu_connect);
                if(ivMenuConnect !=null) {
                    id = R.id.iv_menu_details;
                    ImageView ivMenuDetails = view.findViewById(R.id.iv_menu_details);
                    if(ivMenuDetails !=null) {
                        id = R.id.iv_menu_disable;
                        ImageView ivMenuDisable = view.findViewById(R.id.iv_menu_disable);
                        if(ivMenuDisable !=null) {
                            id = R.id.iv_menu_reboot;
                            ImageView ivMenuReboot = view.findViewById(R.id.iv_menu_reboot);
                            if(ivMenuReboot !=null) {
                                id = R.id.iv_menu_remove;
                                ImageView ivMenuRemove = view.findViewById(R.id.iv_menu_remove);
                                if(ivMenuRemove !=null) {
                                    id = R.id.iv_menu_rename;
                                    ImageView ivMenuRename = view.findViewById(R.id.iv_menu_rename);
                                    if(ivMenuRename !=null) {
                                        id = R.id.iv_menu_settings;
                                        ImageView ivMenuSettings = view.findViewById(R.id.iv_menu_settings);
                                        if(ivMenuSettings !=null) {
                                            id = R.id.iv_menu_wake_up;
                                            ImageView ivMenuWakeUp = view.findViewById(R.id.iv_menu_wake_up);
                                            if(ivMenuWakeUp !=null) {
                                                // The chain moves on from image views to the
                                                // container layouts. The order of lookups only
                                                // decides which missing view is reported first.
                                                id = R.id.iv_window_status;
                                                ImageView ivWindowStatus = view.findViewById(R.id.iv_window_status);
                                                if(ivWindowStatus !=null) {
                                                    id = R.id.ll_accessed_from;
                                                    LinearLayout llAccessedFrom = view.findViewById(R.id.ll_accessed_from);
                                                    if(llAccessedFrom !=null) {
                                                        id = R.id.ll_connect;
                                                        LinearLayout llConnect = view.findViewById(R.id.ll_connect);
                                                        if(llConnect !=null) {
                                                            id = R.id.ll_details;
                                                            LinearLayout llDetails = view.findViewById(R.id.ll_details);
                                                            if(llDetails !=null) {
                                                                id = R.id.ll_disable;
                                                                LinearLayout llDisable = view.findViewById(R.id.ll_disable);
                                                                if(llDisable !=null) {
                                                                    id = R.id.ll_menu;
                                                                    LinearLayout llMenu = view.findViewById(R.id.ll_menu);
                                                                    if(llMenu !=null) {
                                                                        id = R.id.ll_reboot;
                                                                        LinearLayout llReboot = view.findViewById(R.id.ll_reboot);
                                                                        if(llReboot !=null) {
                                                                            id = R.id.ll_remove;
                                                                            LinearLayout llRemove = view.findViewById(R.id.ll_remove);
                                                                            if(llRemove !=null) {
                                                                                id = R.id.ll_rename;
                                                                                LinearLayout llRename = view.findViewById(R.id.ll_rename);
                                                                                if(llRename !=null) {
                                                                                    id = R.id.ll_settings;
                                                                                    LinearLayout llSettings = view.findViewById(R.id.ll_settings);
                                                                                    if(llSettings !=null) {
                                                                                        id = R.id.ll_wake_up;
                                                                                        LinearLayout llWakeUp = view.findViewById(R.id.ll_wake_up);
                                                                                        if(llWakeUp !=null) {
                                                                                            id = R.id.rl_connect;
                                                                                            RelativeLayout rlConnect = view.findViewById(R.id.rl_connect);
                                                                                            if(rlConnect !=null) {
                                                                                                id = R.id.rl_main;
                                                                                                RelativeLayout rlMain= view.findViewById(R.id.rl_main);
                                                                                                if (rlMain != null) {
                                                                                                    // The root itself must be a LinearLayout. This cast
                                                                                                    // is not guarded, so a different root type throws
                                                                                                    // ClassCastException rather than the
                                                                                                    // NullPointerException below.
                                                                                                    LinearLayout r=(LinearLayout) view;
                                                                                                    id = R.id.tv_accessed_count;
                                                                                                    CustomTextView tvAccessCount = view.findViewById(R.id.tv_accessed_count);
                                                                                                    if (tvAccessCount != null) {
                                                                                                        id = R.id.tv_disable;
                                                                                                        CustomTextView tvDisable = view.findViewById(R.id.tv_disable);
                                                                                                        if (tvDisable != null) {
                                                                                                            id = R.id.tv_machine_name;
                                                                                                            CustomTextView tvMachineName = view.findViewById(R.id.tv_machine_name);
                                                                                                            if (tvMachineName != null) {
                                                                                                                id = R.id.tv_view_all;
                                                                                                                CustomTextView tvViewAll = view.findViewById(R.id.tv_view_all);
                                                                                                                if (tvViewAll != null) {
                                                                                                                    // The argument order must match the
                                                                                                                    // MachineRowBinding constructor exactly, because
                                                                                                                    // many parameters share a type and a swap would
                                                                                                                    // still compile but bind the wrong view. The root r
                                                                                                                    // fills two slots, first and again just before the
                                                                                                                    // text views, so both refer to the same view.
                                                                                                                    MachineRowBinding binding= new MachineRowBinding(r, ivApps, ivConnect,
                                                                                                                            ivMenuConnect,ivMenuDetails,ivMenuDisable,ivMenuReboot,ivMenuRemove,
                                                                                                                            ivMenuRename,ivMenuSettings,ivMenuWakeUp,ivWindowStatus,llAccessedFrom,
                                                                                                                            llConnect,llDetails,llDisable,llMenu,llReboot,llRemove,llRename,
                                                                                                                            llSettings,llWakeUp,rlConnect,rlMain,r,tvAccessCount,tvDisable,tvMachineName,tvViewAll);
                                                                                                                    // this is handed over as the CollapseAllCallback
                                                                                                                    // that onCollapseAllView implements; isRecent and
                                                                                                                    // clickListener go through unchanged.
                                                                                                                    return new ViewHolderMachines(context, binding, isRecent, clickListener, this);
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the id that was set
        // last into its resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        // The message names the missing child, so a layout edit that drops or renames one fails as
        // soon as a holder is created, not later at bind time.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Holders of other types are left unbound. list.get(position) relies on position lying within
     * the count getItemCount reported.
     */
    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder viewHolder, int position) {
        if( viewHolder instanceof ViewHolderMachines){
            ((ViewHolderMachines) viewHolder).updateView(list.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        if(list != null)
            return list.size();
        return 0;
    }

    /**
     * Applies one row's new expanded state and collapses every other MachineModel. For example,
     * with machines at 0, 1 and 2 and a call with (true, 1), rows 0 and 2 end collapsed and row 1
     * expanded; with (false, 1), all three end collapsed.
     */
    @Override
    public void onCollapseAllView(boolean expanded, int position) {

        // Requires a non-null list: unlike getItemCount, this loop calls size() without a check.
        for(int i=0; i< list.size(); i++){
               Object object = list.get(i);
               // Entries of other types are skipped at every index, including position itself, so
               // they never get an expanded state.
               boolean isMachine = false;
               if(object instanceof MachineModel){
                   isMachine= true;
               }
               if(i != position){
                   if(isMachine){
                       ((MachineModel) list.get(i)).setExpanded(false);
                   }
               }else{
                   if(isMachine){
                       ((MachineModel) list.get(i)).setExpanded(expanded);
                   }
               }
        }
        // A single full refresh after the loop rebinds all rows, instead of one notification per
        // changed item.
        notifyDataSetChanged();
    }

    /**
     * Removes the entry at position, shifts later entries down by one and refreshes all rows. A
     * position at or past the end, or a null list, is ignored. For example, removing 1 from [A, B,
     * C] leaves [A, C], and getItemCount then returns 2.
     */
    public void remove(int position) {
        if (list != null && list.size() > position) {
            list.remove(position);
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the entry at position in place, so the row count stays the same. It uses the same
     * bounds check as remove, and the new object may be of any type, though only a MachineModel
     * takes part in collapsing.
     */
    public void updateItem(Object object, int position) {
        if(list != null && list.size()> position) {
            list.set(position, object);
            notifyDataSetChanged();
        }
    }
    /**
     * Swaps the backing list without any notify call, so the rows change only after the caller
     * triggers a refresh; a null list shows zero rows.
     */
    public void setList(List<Object> list) {
        this.list = list;
    }

}
