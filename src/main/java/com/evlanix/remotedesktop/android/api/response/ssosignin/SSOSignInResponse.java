/*
 * Single sign-on reply carrying the redirect_link string alongside the shared server response
 * fields.
 */
package com.evlanix.remotedesktop.android.api.response.ssosignin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evlanix.remotedesktop.android.api.response.ServerResponse;

import java.io.Serializable;

public class SSOSignInResponse extends ServerResponse implements Serializable {

    /**
     * Null when the server omits redirect_link; kept as raw text with no URL checks.
     */
    @Expose
    @SerializedName("redirect_link")
    private String redirectLink;

    public String getRedirectLink() {
        return redirectLink;
    }

    public void setRedirectLink(String redirectLink) {
        this.redirectLink = redirectLink;
    }
}
