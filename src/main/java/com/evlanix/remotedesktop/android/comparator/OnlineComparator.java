/*
 * Comparator over machine entries that swaps operands relative to OfflineComparator.
 */
package com.evlanix.remotedesktop.android.comparator;

import com.evlanix.remotedesktop.android.api.response.login.MachineModel;

import java.util.Comparator;

/**
 * Orders machines by agent state, highest state first.
 */
public class OnlineComparator implements Comparator<Object> {
    @Override
    public int compare(Object obj1, Object obj2) {
        if (obj1 instanceof MachineModel && obj2 instanceof MachineModel)
            return ((MachineModel) obj2).getAgState() < ((MachineModel) obj1).getAgState() ? -1 : (
                    ((MachineModel) obj2).getAgState() == ((MachineModel) obj1).getAgState() ? 0 : 1);
        // Pairs that are not both MachineModel tie.
        return 0;
    }
}
