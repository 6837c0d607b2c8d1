/*
 * RecyclerView adapter that shows each entry of a list as a row_accessed_from row.
 * onCreateViewHolder builds the row's CaptionBinding by hand, and onBindViewHolder hands the entry
 * to ViewHolderAccessed, which displays only String entries. remove and updateItem change the list
 * in place and refresh every row; setList swaps the list without telling the RecyclerView.
 */
package com.evlanix.remotedesktop.android.adapter.accessed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evlanix.remotedesktop.android.R;
import com.evlanix.remotedesktop.android.widget.CustomTextView;

import app.databinding.CaptionBinding;

import java.util.List;

public class AccessedAdapter extends RecyclerView.Adapter<ViewHolderAccessed> {

    private Context context;
    private List<Object> list;

    @NonNull
    @Override
    public ViewHolderAccessed onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(context).inflate(R.layout.row_accessed_from, parent, false);
        // id always holds the last view looked up, so the exception below names whichever view was
        // missing: if tv_ip_address is found but tv_time is not, the message names tv_time.
        int id;
        id = R.id.tv_ip_address;
        CustomTextView ipAddress = view.findViewById(id);
        if (ipAddress != null) {
            id = R.id.tv_time;
            CustomTextView time = view.findViewById(id);
            if (time != null) {
                // Casting the root assumes the row layout's top element is a LinearLayout.
                CaptionBinding binding =
                        new CaptionBinding(((LinearLayout) view), ipAddress,
                                time);
                return new ViewHolderAccessed(context, binding);
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public AccessedAdapter(Context context, List<Object> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of failing.
        return list != null ? list.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderAccessed holder, int position) {
        holder.updateView(list.get(position));
    }

    public void remove(int position) {
        // Positions at or past the end are ignored, and the list is left unchanged.
        if (list != null && list.size() > position) {
            // position is a primitive int, so this is List.remove(int index), not removal by
            // value.
            list.remove(position);
            // notifyDataSetChanged rebinds every visible row, not just the changed one.
            notifyDataSetChanged();
        }
    }

    public void setList(List<Object> list) {
        // No notify call is made here, so the caller must refresh the adapter after swapping
        // lists.
        this.list = list;
    }

    public void updateItem(Object object, int position) {
        if (list != null && list.size() > position) {
            list.set(position, object);
            notifyDataSetChanged();
        }
    }
}
