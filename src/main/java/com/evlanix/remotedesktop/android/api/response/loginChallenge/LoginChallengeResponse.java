/*
 * Login challenge reply that adds the string under the JSON key resp_data to the common server
 * response fields.
 */
package com.evlanix.remotedesktop.android.api.response.loginChallenge;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evlanix.remotedesktop.android.api.response.ServerResponse;

public class LoginChallengeResponse extends ServerResponse {

    /**
     * Null when resp_data is absent.
     */
    @Expose
    @SerializedName("resp_data")
    private String respData;

    public String getRespData() {
        return respData;
    }

    public void setRespData(String respData) {
        this.respData = respData;
    }
}
