/*
 * Gson model that adds the "usr_token" string to the common ServerResponse fields; getUsrToken
 * returns null when the answer has no such key.
 */
package com.evlanix.remotedesktop.android.api.response.refreshtoken;

import com.evlanix.remotedesktop.android.api.response.ServerResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of get_user_session_token: the renewed user token.
 */
public class RefreshTokenResponse extends ServerResponse {
    @SerializedName("usr_token")
    @Expose
    private String usrToken;

    public String getUsrToken() {
        return usrToken;
    }
}
