/*
 * Holder for one FAQ row: it shows the item's question and, on tap, opens WebActivity with a fixed
 * title extra and the item's answer as the url extra.
 */
package com.evlanix.remotedesktop.android.adapter.help;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.evlanix.remotedesktop.android.activity.webview.WebActivity;
import com.evlanix.remotedesktop.android.adapter.base.BaseRecyclerViewHolder;
import com.evlanix.remotedesktop.android.api.response.faq.FaqItem;

import app.databinding.TitleRowBinding;

public class ViewHolderHelp extends BaseRecyclerViewHolder {

    private int position = 0;
    private FaqItem faqItem;
    private TitleRowBinding binding;

    public ViewHolderHelp(Context context, ViewBinding binding) {
        super(context, binding);
    }

    /**
     * Runs from the base constructor, before any item is bound; the listener reads faqItem at
     * click time, so it uses whichever item updateView set last.
     */
    @Override
    public void addListener() {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent= new Intent(mContext, WebActivity.class);
                intent.putExtra("title","Description");
                intent.putExtra("url", faqItem.getAnswer());

                mContext.startActivity(intent);
            }
        });
    }


    /**
     * Replaces the base version, so mContext is not taken from the root here. The cast requires a
     * TitleRowBinding, and it runs during the super constructor.
     */
    @Override
    public void initComponents(ViewBinding binding) {
        this.binding = (TitleRowBinding) binding;
    }

    public void updateView(Object object, int position) {
        // Objects that are not a FaqItem leave the row and the stored state unchanged.
        if(object instanceof FaqItem) {

            this.position = position;
            this.faqItem= (FaqItem) object;

            binding.titleView.setText(faqItem.getQuestion());
        }
    }
}
