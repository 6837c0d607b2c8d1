/*
 * Machine list reply: Gson maps ag_list to MachineModel entries and four account figures onto
 * boxed fields, on top of the shared server response fields, with plain accessors and no checks.
 */
package com.evlanix.remotedesktop.android.api.response.machine;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evlanix.remotedesktop.android.api.response.ServerResponse;
import com.evlanix.remotedesktop.android.api.response.login.MachineModel;

import java.io.Serializable;
import java.util.List;

public class MachineListResponse extends ServerResponse implements Serializable {

    private final static long serialVersionUID = 2015637752996454671L;

    /**
     * Stays null, not empty, when ag_list is missing, so callers must check before iterating.
     */
    @Expose
    @SerializedName("ag_list")
    private List<MachineModel> agList = null;

    /**
     * Boxed types let an absent key stay null; unboxing such a value into an int or boolean throws
     * NullPointerException.
     */
    @Expose
    @SerializedName("Bandwidth")
    private Integer bandwidth;

    @Expose
    @SerializedName("bes_active")
    private Boolean besActive;

    /**
     * Decoded as a number, so a JSON true or false under FreeAccount makes parsing fail.
     */
    @Expose
    @SerializedName("FreeAccount")
    private Integer freeAccount;

    @Expose
    @SerializedName("MaxBandwidth")
    private Integer maxBandwidth;

    public List<MachineModel> getAgList() {
        return agList;
    }

    public Integer getBandwidth() {
        return bandwidth;
    }

    public Boolean getBesActive() {
        return besActive;
    }

    public Integer getFreeAccount() {
        return freeAccount;
    }

    public Integer getMaxBandwidth() {
        return maxBandwidth;
    }

    public void setAgList(List<MachineModel> agList) {
        this.agList = agList;
    }

    public void setBandwidth(Integer bandwidth) {
        this.bandwidth = bandwidth;
    }

    public void setBesActive(Boolean besActive) {
        this.besActive = besActive;
    }

    public void setFreeAccount(Integer freeAccount) {
        this.freeAccount = freeAccount;
    }

    public void setMaxBandwidth(Integer maxBandwidth) {
        this.maxBandwidth = maxBandwidth;
    }
}
