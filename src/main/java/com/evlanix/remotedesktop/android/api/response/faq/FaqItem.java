package com.evlanix.remotedesktop.android.api.response.faq;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;

/**
 * One FAQ entry: the question shown in the list and the answer's page address; stored so the
 * list can be shown offline.
 */
public class FaqItem extends SugarRecord {
    /**
     * The serialized names fix the JSON keys, so renaming a field does not change what is read.
     */
    @SerializedName("question")
    @Expose
    private String question;
    @SerializedName("answer")
    @Expose
    private String answer;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
