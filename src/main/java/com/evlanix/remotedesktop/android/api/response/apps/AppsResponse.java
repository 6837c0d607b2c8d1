/*
 * Maps a JSON reply that holds an InstalledPrograms array of AppModel entries and a Final flag,
 * exposed through plain getters and setters.
 */
package com.evlanix.remotedesktop.android.api.response.apps;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evlanix.remotedesktop.android.model.AppModel;

import java.util.List;

public class AppsResponse {
    /**
     * The key is capitalized as Final. Gson builds the object through the no-arg constructor, so
     * the initializer runs and the flag reads false when the key is absent.
     */
    @SerializedName("Final")
    @Expose
    private boolean finalList=false;
    @SerializedName("InstalledPrograms")
    @Expose
    private List<AppModel> installedPrograms;

    public AppsResponse() {
    }


    public List<AppModel> getInstalledPrograms() {
        return installedPrograms;
    }

    public boolean isFinalList() {
        return finalList;
    }

    public void setFinalList(boolean finalList) {
        this.finalList = finalList;
    }

    public void setInstalledPrograms(List<AppModel> installedPrograms) {
        this.installedPrograms = installedPrograms;
    }
}
