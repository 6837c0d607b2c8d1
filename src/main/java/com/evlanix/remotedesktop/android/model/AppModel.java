/*
 * Holds one application entry that Gson maps from the JSON keys DisplayName, Icon and
 * InstallLocation; the getters and setters only read and write those fields.
 */
package com.evlanix.remotedesktop.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppModel {

    @SerializedName("DisplayName")
    @Expose
    private String displayName;
    @SerializedName("Icon")
    @Expose
    private String icon;
    @SerializedName("InstallLocation")
    @Expose
    private String installLocation;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getInstallLocation() {
        return installLocation;
    }

    public void setInstallLocation(String installLocation) {
        this.installLocation = installLocation;
    }

}
