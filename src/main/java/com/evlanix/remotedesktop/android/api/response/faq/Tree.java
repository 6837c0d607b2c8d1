/*
 * Wraps the JSON item array as a list of FaqItem. The object is built either empty or from a given
 * list, which is stored as passed.
 */
package com.evlanix.remotedesktop.android.api.response.faq;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Tree implements Serializable {

    /**
     * A fixed value, so Java serialization keeps accepting stored forms after edits that leave the
     * fields compatible.
     */
    private final static long serialVersionUID = 8430087623892917825L;

    @SerializedName("item")
    @Expose
    private List<FaqItem> item = null;

    public Tree() {
    }

    public Tree(List<FaqItem> item) {
        super();
        this.item = item;
    }

    public List<FaqItem> getItem() {
        return item;
    }

    public void setItem(List<FaqItem> item) {
        this.item = item;
    }

}
