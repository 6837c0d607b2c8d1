/*
 * Describes one entry of the ag_list array in a login reply. Gson fills the annotated fields from
 * JSON, SugarRecord gives the object database persistence, and Serializable lets it be passed
 * whole. Besides the mapped fields it carries an isExpanded flag with no JSON key of its own, and
 * toString returns the display name.
 */
package com.evlanix.remotedesktop.android.api.response.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.orm.SugarRecord;

import java.io.Serializable;

public class MachineModel extends SugarRecord implements Serializable {
    @SerializedName("ag_name")
    @Expose
    private String agName;
    @SerializedName("display_name")
    @Expose
    private String displayName;
    /**
     * type and ag_state are primitive ints, so a missing key gives 0, the same as a sent 0.
     */
    @SerializedName("type")
    @Expose
    private int type;
    @SerializedName("ag_state")
    @Expose
    private int agState;
    @SerializedName("IPAddr")
    @Expose
    private String ipAddress;
    @SerializedName("LastAccessTime")
    @Expose
    private String lastAccessTime;
    /**
     * The field name IsDisabled starts with a capital letter. Its accessors are getIsDisabled and
     * setIsDisabled, and it holds an int, not a boolean.
     */
    @SerializedName("IsDisabled")
    @Expose
    private int IsDisabled;
    @SerializedName("machineModel")
    @Expose
    private String machineModel;
    /**
     * macAddresses is held as a single String, not as a list.
     */
    @SerializedName("macAddresses")
    @Expose
    private String macAddresses;
    @SerializedName("BeingAccessStatus")
    @Expose
    private String beingAccessStatus;
    @SerializedName("BeingAccessedFromIP")
    @Expose
    private String beingAccessedFromIP;
    /**
     * isExpanded has no SerializedName, so under default naming Gson sets it only from a key
     * literally named isExpanded. It starts false in every new instance, including those Gson
     * builds through the no-arg constructor.
     */
    private boolean isExpanded=false;
    public MachineModel() {
    }

    public String getAgName() {
        return agName;
    }

    public int getAgState() {
        return agState;
    }

    public String getBeingAccessStatus() {
        return beingAccessStatus;
    }

    public String getBeingAccessedFromIP() {
        return beingAccessedFromIP;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public int getIsDisabled() {
        return IsDisabled;
    }

    public String getLastAccessTime() {
        return lastAccessTime;
    }

    public String getMacAddresses() {
        return macAddresses;
    }

    public String getMachineModel() {
        return machineModel;
    }

    public int getType() {
        return type;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setAgName(String agName) {
        this.agName = agName;
    }

    public void setAgState(int agState) {
        this.agState = agState;
    }

    public void setBeingAccessStatus(String beingAccessStatus) {
        this.beingAccessStatus = beingAccessStatus;
    }

    public void setBeingAccessedFromIP(String beingAccessedFromIP) {
        this.beingAccessedFromIP = beingAccessedFromIP;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setIsDisabled(int isDisabled) {
        IsDisabled = isDisabled;
    }

    public void setLastAccessTime(String lastAccessTime) {
        this.lastAccessTime = lastAccessTime;
    }

    public void setMacAddresses(String macAddresses) {
        this.macAddresses = macAddresses;
    }

    public void setMachineModel(String machineModel) {
        this.machineModel = machineModel;
    }

    public void setType(int type) {
        this.type = type;
    }


    /**
     * Returns displayName directly, so it yields null when the reply left out display_name. No
     * other field, such as agName or the IP address, appears in it.
     */
    @Override
    public String toString() {
        return displayName;
    }
}
