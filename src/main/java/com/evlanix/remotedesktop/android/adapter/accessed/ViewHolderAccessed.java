/*
 * Row holder whose CaptionBinding arrives through initComponents. updateView puts a String item
 * into the caption text and ignores any other type, so a recycled row then keeps the caption it
 * showed before.
 */
package com.evlanix.remotedesktop.android.adapter.accessed;

import android.content.Context;

import androidx.viewbinding.ViewBinding;

import com.evlanix.remotedesktop.android.adapter.base.BaseRecyclerViewHolder;

import app.databinding.CaptionBinding;

public class ViewHolderAccessed extends BaseRecyclerViewHolder {

    private CaptionBinding binding;
    private String accessedFrom;

    public ViewHolderAccessed(Context context, ViewBinding binding) {
        super(context, binding);
    }

    @Override
    public void initComponents(ViewBinding binding) {
        this.binding = (CaptionBinding) binding;
    }

    public void updateView(Object object) {
        if (object instanceof String) {
            accessedFrom = (String) object;
            binding.captionView.setText(accessedFrom);
        }
    }
}
