/*
 * Gson model of the FAQ answer: the common ServerResponse fields plus the "tree" object, which is
 * null when the JSON has none.
 */
package com.evlanix.remotedesktop.android.api.response.faq;

import com.evlanix.remotedesktop.android.api.response.ServerResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The FAQ list: a tree holding the items.
 */
public class FaqResponse extends ServerResponse {
    @SerializedName("tree")
    @Expose
    private Tree tree;

    public Tree getTree() {
        return tree;
    }
}
