/*
 * Sorts machine entries alphabetically by display name.
 */
package com.evlanix.remotedesktop.android.comparator;

import com.evlanix.remotedesktop.android.api.response.login.MachineModel;

import java.util.Comparator;

public class AllComputerComparator implements Comparator<Object> {
    @Override
    public int compare(Object obj1, Object obj2) {
        if (obj1 instanceof MachineModel && obj2 instanceof MachineModel)
            return ((MachineModel) obj1).getDisplayName().compareToIgnoreCase(((MachineModel) obj2).getDisplayName());
        return 0;
    }
}
