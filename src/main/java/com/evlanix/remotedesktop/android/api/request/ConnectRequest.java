/*
 * Carries the same five JSON keys as AppConnectRequest, but types rdp_params as RDPParam. Gson
 * serializes whatever values were set through the setters after the empty constructor.
 */
package com.evlanix.remotedesktop.android.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evlanix.remotedesktop.android.model.RDPParam;

public class ConnectRequest {
    @SerializedName("ag_name")
    @Expose
    private String agName;
    /**
     * Serialized under the key rdp_params as a nested object, whose JSON shape Gson derives from
     * RDPParam's own fields.
     */
    @SerializedName("rdp_params")
    @Expose
    private RDPParam rdpParam;
    /**
     * The key is spelled usrname, not username, and a reader of the body sees only this exact key.
     */
    @SerializedName("usrname")
    @Expose
    private String userName;
    @SerializedName("usr_token")
    @Expose
    private String userToken;
    @SerializedName("trans_id")
    @Expose
    private String transId;

    public ConnectRequest() {
    }


    public String getAgName() {
        return agName;
    }

    public RDPParam getRdpParam() {
        return rdpParam;
    }

    public String getTransId() {
        return transId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setAgName(String agName) {
        this.agName = agName;
    }

    public void setRdpParam(RDPParam rdpParam) {
        this.rdpParam = rdpParam;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
