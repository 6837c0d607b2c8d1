package com.evlanix.remotedesktop.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evlanix.remotedesktop.android.activity.dashboard.DashboardActivity;
import com.evlanix.remotedesktop.android.host.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ui.util.AppState;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest extends ServerTest {
    @Test
    public void listLoadsAndTheSocketOpens() throws Exception {
        DashboardActivity dashboard = signInToDashboard("alice@example.com", "alice-secret");
        assertEquals("(2)", dashboard.binding.tvComputerCount.getText().toString());
        assertEquals(2, dashboard.binding.rvRecentlyAdded.getAdapter().getItemCount());
        assertEquals(1, dashboard.binding.rvAllComputers.getAdapter().getItemCount());
        dashboard.networkCallback.onAvailable(null);
        assertTrue(Screens.waitFor(() -> dashboard.viewModel.webSocket != null && AppState.refreshing, 10000));
    }
}
