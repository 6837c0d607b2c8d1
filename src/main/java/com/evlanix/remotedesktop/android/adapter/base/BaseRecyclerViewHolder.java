/*
 * Stores a Context and, from either constructor, calls initComponents and then addListener, so a
 * subclass sets up its views before it attaches listeners. Both hooks run inside the super
 * constructor, which is before the subclass's own field initializers run.
 */
package com.evlanix.remotedesktop.android.adapter.base;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public Context mContext;

    public BaseRecyclerViewHolder(Context context, View view) {
        super(view);
        mContext = context;
        initComponents(view);
        addListener();
    }

    public BaseRecyclerViewHolder(Context context, ViewBinding binding) {
        super(binding.getRoot());
        mContext = context;
        initComponents(binding);
        addListener();
    }

    public void onClick(View view) {
    }

    public void addListener() {
    }

    /**
     * Falls back to the view's own context only when the constructor was given a null one; a
     * non-null mContext is kept as is.
     */
    public void initComponents(View view) {
        if (view == null || this.mContext != null) {
            return;
        }
        this.mContext = view.getContext();
    }

    public void initComponents(ViewBinding binding) {
        if (binding == null || this.mContext != null) {
            return;
        }
        this.mContext = binding.getRoot().getContext();
    }
}
