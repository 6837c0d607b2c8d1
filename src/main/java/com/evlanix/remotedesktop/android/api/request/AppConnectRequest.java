/*
 * Holds the JSON body that Gson writes under the keys ag_name, rdp_params, usrname, usr_token and
 * trans_id. Callers create it with the empty constructor and then fill it through the setters, in
 * any order.
 */
package com.evlanix.remotedesktop.android.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evlanix.remotedesktop.android.model.RDPParamApp;

public class AppConnectRequest {

    @SerializedName("ag_name")
    @Expose
    private String agName;
    /**
     * rdp_params nests a whole RDPParamApp object. This typed field is the only difference from
     * ConnectRequest, which uses the same five keys.
     */
    @SerializedName("rdp_params")
    @Expose
    private RDPParamApp rdpParam;
    @SerializedName("usrname")
    @Expose
    private String userName;
    @SerializedName("usr_token")
    @Expose
    private String userToken;
    @SerializedName("trans_id")
    @Expose
    private String transId;

    /**
     * Under Gson's default settings, a field that is still null at serialization is left out of
     * the JSON rather than written as null.
     */
    public AppConnectRequest() {
    }


    public String getAgName() {
        return agName;
    }

    public RDPParamApp getRdpParam() {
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

    public void setRdpParam(RDPParamApp rdpParam) {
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
