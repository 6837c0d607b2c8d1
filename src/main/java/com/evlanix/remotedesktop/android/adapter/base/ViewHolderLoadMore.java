/*
 * Holder built from a view binding that adds no views or listeners of its own, and sets the passed
 * context again after the base constructor.
 */
package com.evlanix.remotedesktop.android.adapter.base;

import android.content.Context;
import android.view.View;

import androidx.viewbinding.ViewBinding;

public class ViewHolderLoadMore extends BaseRecyclerViewHolder {

    public ViewHolderLoadMore(Context context, ViewBinding binding) {
        super(context, binding);
        this.mContext = context;
    }

    @Override
    public void initComponents(View view) {

    }
}
