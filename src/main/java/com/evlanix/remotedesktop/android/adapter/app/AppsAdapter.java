/*
 * Adapter for app rows built from row_apps, each wrapped in a hand-made HeaderBinding and a
 * ViewHolderApps. The same ResponseHandler goes to every holder, and binding passes each list
 * entry to its holder together with its position. setList replaces the data without notifying the
 * RecyclerView.
 */
package com.evlanix.remotedesktop.android.adapter.app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evlanix.remotedesktop.android.R;
import com.evlanix.remotedesktop.android.adapter.base.BaseRecyclerViewHolder;
import com.evlanix.remotedesktop.android.widget.CustomTextView;

import app.databinding.HeaderBinding;
import app.remote.desktop.client.listener.ResponseHandler;

import java.util.List;

public class AppsAdapter extends RecyclerView.Adapter<BaseRecyclerViewHolder> {

    private Context context;
    private List<Object> list;
    private ResponseHandler clickListener;

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_apps, parent, false);
        // id always tracks the last view looked up, so the exception names whichever of iv_app or
        // tv_app_name was missing.
        int id;
        id = R.id.iv_app;
        ImageView iconView = view.findViewById(id);
        if (iconView != null) {
            // The root LinearLayout is passed twice to HeaderBinding: once as the binding's root
            // and once for its LinearLayout field.
            LinearLayout linearLayout = (LinearLayout) view;
            id = R.id.tv_app_name;
            CustomTextView titleView = view.findViewById(id);
            if (titleView != null) {
                HeaderBinding binding = new HeaderBinding(linearLayout, iconView,
                        linearLayout, titleView);
                return new ViewHolderApps(context, binding, clickListener);
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * clickListener is handed unchanged to every holder, which casts it to MachineViewPresenter on
     * click.
     */
    public AppsAdapter(Context context, List<Object> list, ResponseHandler clickListener) {
        this.context = context;
        this.list = list;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return list != null ? list.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerViewHolder holder, int position) {
        // onCreateViewHolder only ever returns ViewHolderApps, so this check passes for every
        // holder this adapter creates.
        if (holder instanceof ViewHolderApps) {
            ViewHolderApps ViewHolderApps = (ViewHolderApps) holder;
            // The position is passed along so the holder can store it next to the bound model.
            ViewHolderApps.updateView(list.get(position), position);
        }
    }

    public void setList(List<Object> list) {
        // No notify call is made here; the caller must refresh the adapter afterwards.
        this.list = list;
    }
}
