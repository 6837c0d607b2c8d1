/*
 * Sorts machine entries by agState value, lowest first, mirroring OnlineComparator.
 */
package com.evlanix.remotedesktop.android.comparator;

import com.evlanix.remotedesktop.android.api.response.login.MachineModel;

import java.util.Comparator;

public class OfflineComparator implements Comparator<Object> {
    @Override
    public int compare(Object obj1, Object obj2) {
        if (obj1 instanceof MachineModel && obj2 instanceof MachineModel)
            return ((MachineModel) obj1).getAgState() < ((MachineModel) obj2).getAgState() ? -1 : (
                    ((MachineModel) obj1).getAgState() == ((MachineModel) obj2).getAgState() ? 0 : 1);
        return 0;
    }
}
