/*
 * Sorts machine entries by their last access time string, greatest first.
 */
package com.evlanix.remotedesktop.android.comparator;

import com.evlanix.remotedesktop.android.api.response.login.MachineModel;

import java.util.Comparator;

public class RecentComparator implements Comparator<Object> {
    @Override
    public int compare(Object obj1, Object obj2) {
        if (obj1 instanceof MachineModel && obj2 instanceof MachineModel)
            return ((MachineModel) obj2).getLastAccessTime().compareToIgnoreCase(((MachineModel) obj1).getLastAccessTime());
        return 0;
    }
}
