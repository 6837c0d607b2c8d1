/*
 * RecyclerView adapter that shows a list of FAQ items, one row per item. Each row is inflated from
 * row_help, its text view is wrapped in a TitleRowBinding, and that binding goes to a
 * ViewHolderHelp, which receives its item at bind time. The list may be null, which gives zero
 * rows, and setList swaps the list without any notify call.
 */
package com.evlanix.remotedesktop.android.adapter.help;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.evlanix.remotedesktop.android.R;
import com.evlanix.remotedesktop.android.adapter.base.BaseRecyclerViewHolder;
import com.evlanix.remotedesktop.android.api.response.faq.FaqItem;
import com.evlanix.remotedesktop.android.widget.CustomTextView;

import app.databinding.TitleRowBinding;

import java.util.List;

public class HelpAdapter extends RecyclerView.Adapter<BaseRecyclerViewHolder> {

    private List<FaqItem> list;
    private Context context;

    public HelpAdapter(Context context, List<FaqItem> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The root must be a LinearLayout, or the unguarded cast below throws ClassCastException;
        // a missing tv_faq fails at once with its resource name.
        View view = LayoutInflater.from(context).inflate(R.layout.row_help, viewGroup, false);
        LinearLayout linearLayout =(LinearLayout)view;
        CustomTextView textView = view.findViewById(R.id.tv_faq);
        if(textView == null){
            String missingId = view.getResources().getResourceName(R.id.tv_faq);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TitleRowBinding b = new TitleRowBinding(linearLayout, textView);
        return new ViewHolderHelp(context, b);
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder viewHolder, int position) {
        // Only ViewHolderHelp holders are bound, each with the item at position and that index.
        if( viewHolder instanceof ViewHolderHelp){
            ((ViewHolderHelp) viewHolder).updateView(list.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        if(list != null)
            return list.size();
        return 0;
    }
    public void setList(List<FaqItem> list) {
        this.list = list;
    }
}
