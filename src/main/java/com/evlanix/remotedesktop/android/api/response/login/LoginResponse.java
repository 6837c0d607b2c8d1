/*
 * Maps a login reply. Because it extends ServerResponse, one JSON object fills both the shared
 * status fields (error, success, resp_msg, resp_code) and the login keys declared here. Nested
 * objects parse into a UserInfo under usr_info and an ArrayList of MachineModel under ag_list;
 * both types are Sugar records and Serializable, so the reply can be serialized whole or its parts
 * stored. Every field is public and also has a getter and a setter, so code may read it either
 * way. There is no validation or derived state.
 */
package com.evlanix.remotedesktop.android.api.response.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evlanix.remotedesktop.android.api.response.ServerResponse;

import java.util.ArrayList;

/**
 * Serializable is inherited from ServerResponse. Java serialization of the whole object needs
 * every field type here (strings, primitives, UserInfo and an ArrayList of MachineModel) to be
 * Serializable, and each one is.
 */
public class LoginResponse extends ServerResponse {

    @Expose
    @SerializedName("usr_token")
    public String userToken;
    @Expose
    @SerializedName("validation_token")
    public String validationToken;
    @Expose
    @SerializedName("es_dns")
    public String esDns;
    @Expose
    @SerializedName("es_ag_url")
    public String esAgUrl;
    /**
     * es_port is held as a String. Gson's String reading also accepts a bare JSON number, so
     * either form parses.
     */
    @Expose
    @SerializedName("es_port")
    public String esPort;
    @Expose
    @SerializedName("es_http_url")
    public String esHttpUrl;
    /**
     * When the key is absent from the reply, this primitive reads false.
     */
    @Expose
    @SerializedName("bes_active")
    public boolean besActive;
    @Expose
    @SerializedName("usr_info")
    public UserInfo userInfo;
    @Expose
    @SerializedName("userId")
    public String userId;
    @Expose
    @SerializedName("ref_token")
    public String refToken;
    /**
     * is_sub_usr and lic_code arrive as ints, not booleans. A missing key leaves 0, which cannot
     * be told apart from a sent 0.
     */
    @Expose
    @SerializedName("is_sub_usr")
    public int isSubUser;
    @Expose
    @SerializedName("lic_code")
    public int licCode;
    /**
     * The remaining-days count is kept as a String, so any arithmetic needs a parse that can fail
     * on empty or non-numeric text.
     */
    @Expose
    @SerializedName("lic_rem_days")
    public String licRemDays;
    @Expose
    @SerializedName("disable_ip_addr")
    public String disableIpAddress;
    @Expose
    @SerializedName("td_token")
    public String tdToken;
    @Expose
    @SerializedName("user_disabled_ts")
    public String userDisabledTs;
    /**
     * Declared as the concrete ArrayList, so Gson builds an ArrayList of MachineModel from the
     * ag_list array. The field stays null when the key is missing, rather than becoming an empty
     * list.
     */
    @Expose
    @SerializedName("ag_list")
    public ArrayList<MachineModel> agList;
    /**
     * The capitalized keys FreeAccount, Bandwidth and MaxBandwidth must match the JSON exactly.
     * trial_account here is read separately from the trial_account key inside usr_info.
     */
    @SerializedName("FreeAccount")
    @Expose
    public int freeAccount;
    @SerializedName("trial_account")
    @Expose
    public int trialAccount;
    /**
     * The bandwidth figures are longs, so they can hold values beyond the int range. No unit
     * conversion happens here.
     */
    @SerializedName("Bandwidth")
    @Expose
    public long bandwidth;
    @SerializedName("MaxBandwidth")
    @Expose
    public long maxBandwidth;
    /**
     * resp_status is a separate key from the inherited status and resp_code, and each is read on
     * its own.
     */
    @SerializedName("resp_status")
    @Expose
    public int respStatus;
    @SerializedName("resp_temp_token")
    @Expose
    public String respTempToken;
    @SerializedName("resp_td_token")
    @Expose
    public String respTdToken;


    public ArrayList<MachineModel> getAgList() {
        return agList;
    }

    public long getBandwidth() {
        return bandwidth;
    }

    public String getDisableIpAddress() {
        return disableIpAddress;
    }

    public String getEsAgUrl() {
        return esAgUrl;
    }

    public String getEsDns() {
        return esDns;
    }

    public String getEsHttpUrl() {
        return esHttpUrl;
    }

    public String getEsPort() {
        return esPort;
    }

    public int getFreeAccount() {
        return freeAccount;
    }

    public int getIsSubUser() {
        return isSubUser;
    }

    public int getLicCode() {
        return licCode;
    }

    public String getLicRemDays() {
        return licRemDays;
    }

    public long getMaxBandwidth() {
        return maxBandwidth;
    }

    public String getRefToken() {
        return refToken;
    }

    public int getRespStatus() {
        return respStatus;
    }

    public String getRespTdToken() {
        return respTdToken;
    }

    public String getRespTempToken() {
        return respTempToken;
    }

    public String getTdToken() {
        return tdToken;
    }

    public int getTrialAccount() {
        return trialAccount;
    }

    public String getUserDisabledTs() {
        return userDisabledTs;
    }

    public String getUserId() {
        return userId;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public String getUserToken() {
        return userToken;
    }

    public String getValidationToken() {
        return validationToken;
    }

    public boolean isBesActive() {
        return besActive;
    }

    public void setAgList(ArrayList<MachineModel> agList) {
        this.agList = agList;
    }

    public void setBandwidth(long bandwidth) {
        this.bandwidth = bandwidth;
    }

    public void setBesActive(boolean besActive) {
        this.besActive = besActive;
    }

    public void setDisableIpAddress(String disableIpAddress) {
        this.disableIpAddress = disableIpAddress;
    }

    public void setEsAgUrl(String esAgUrl) {
        this.esAgUrl = esAgUrl;
    }

    public void setEsDns(String esDns) {
        this.esDns = esDns;
    }

    public void setEsHttpUrl(String esHttpUrl) {
        this.esHttpUrl = esHttpUrl;
    }

    public void setEsPort(String esPort) {
        this.esPort = esPort;
    }

    public void setFreeAccount(int freeAccount) {
        this.freeAccount = freeAccount;
    }

    public void setIsSubUser(int isSubUser) {
        this.isSubUser = isSubUser;
    }

    public void setLicCode(int licCode) {
        this.licCode = licCode;
    }

    public void setLicRemDays(String licRemDays) {
        this.licRemDays = licRemDays;
    }

    public void setMaxBandwidth(long maxBandwidth) {
        this.maxBandwidth = maxBandwidth;
    }

    public void setRefToken(String refToken) {
        this.refToken = refToken;
    }

    public void setRespStatus(int respStatus) {
        this.respStatus = respStatus;
    }

    public void setRespTdToken(String respTdToken) {
        this.respTdToken = respTdToken;
    }

    public void setRespTempToken(String respTempToken) {
        this.respTempToken = respTempToken;
    }

    public void setTdToken(String tdToken) {
        this.tdToken = tdToken;
    }

    public void setTrialAccount(int trialAccount) {
        this.trialAccount = trialAccount;
    }

    public void setUserDisabledTs(String userDisabledTs) {
        this.userDisabledTs = userDisabledTs;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setValidationToken(String validationToken) {
        this.validationToken = validationToken;
    }
}
