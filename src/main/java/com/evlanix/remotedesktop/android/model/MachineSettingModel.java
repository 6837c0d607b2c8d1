/*
 * Stores a resolution string together with agName, displayName and a long dateTime as a
 * SugarRecord row, and can also be Java-serialized; the members only get or set fields.
 */
package com.evlanix.remotedesktop.android.model;

import com.orm.SugarRecord;

import java.io.Serializable;

public class MachineSettingModel extends SugarRecord implements Serializable {
    private String resolution;
    private String displayName;
    private String agName;
    private long dateTime;

    public String getAgName() {
        return agName;
    }

    public long getDateTime() {
        return dateTime;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getResolution() {
        return resolution;
    }

    public void setAgName(String agName) {
        this.agName = agName;
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    /**
     * Returns displayName alone, so string conversion shows the display name, and this returns
     * null when it was never set.
     */
    @Override
    public String toString() {
        return displayName;
    }
}
