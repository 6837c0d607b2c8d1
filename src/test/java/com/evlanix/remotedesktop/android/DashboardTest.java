package com.evlanix.remotedesktop.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evlanix.remotedesktop.android.activity.dashboard.DashboardActivity;
import com.evlanix.remotedesktop.android.host.Screens;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlanix.remotedesktop.android.adapter.machine.ViewHolderMachines;
import com.evlanix.remotedesktop.android.api.response.login.MachineModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.Gson;

import standin.EdgeService;
import org.robolectric.shadows.ShadowToast;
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

    /**
     * The dashboard with the network up and its socket open, as row actions need.
     */
    private DashboardActivity online(String email, String password) throws Exception {
        DashboardActivity dashboard = signInToDashboard(email, password);
        dashboard.networkCallback.onAvailable(null);
        assertTrue(Screens.waitFor(() -> dashboard.viewModel.webSocket != null && AppState.refreshing, 10000));
        return dashboard;
    }

    private static ViewHolderMachines row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return (ViewHolderMachines) list.findViewHolderForAdapterPosition(position);
    }

    private static String toastText() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.tv_message)).getText().toString();
    }

    @Test
    public void searchFilterAndSectionsNarrowTheLists() throws Exception {
        DashboardActivity dashboard = signInToDashboard("alice@example.com", "alice-secret");
        dashboard.binding.searchEdit.setText("office");
        assertEquals("(1)", dashboard.binding.tvComputerCount.getText().toString());
        assertEquals(1, dashboard.binding.rvAllComputers.getAdapter().getItemCount());
        dashboard.binding.searchEdit.setText("");
        dashboard.binding.llFilter.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_offline).performClick();
        assertEquals(2, dashboard.viewModel.filterMode);
        assertEquals("(1)", dashboard.binding.tvComputerCount.getText().toString());
        assertEquals("Home Laptop", ((TextView) row(dashboard.binding.rvRecentlyAdded, 0).itemView.findViewById(R.id.tv_machine_name)).getText().toString());
        dashboard.viewModel.toggleListExpanded();
        Screens.waitFor(() -> dashboard.binding.llData.getVisibility() == View.GONE, 3000);
        assertEquals(View.GONE, dashboard.binding.llData.getVisibility());
    }

    private static void installRemoteDesktopClient(DashboardActivity dashboard) {
        PackageInfo client = new PackageInfo();
        client.packageName = "com.microsoft.rdc.androidx";
        shadowOf(dashboard.getPackageManager()).installPackage(client);
    }

    private static String openedFile(DashboardActivity dashboard) throws Exception {
        Intent view = null;
        for (long end = System.currentTimeMillis() + 10000; view == null && System.currentTimeMillis() < end; ) {
            Intent next = Screens.nextStarted(dashboard, 500);
            if (next != null && Intent.ACTION_VIEW.equals(next.getAction())) view = next;
        }
        assertTrue(view.getData().toString().startsWith("content://com.evlanix.remotedesktop.android.provider/"));
        return new String(java.nio.file.Files.readAllBytes(new java.io.File(dashboard.getFilesDir(),
                view.getData().getLastPathSegment()).toPath()), java.nio.charset.StandardCharsets.UTF_8);
    }

    @Test
    public void connectOpensTheConnectionFileWithTheSavedDisplaySize() throws Exception {
        DashboardActivity dashboard = online("alice@example.com", "alice-secret");
        Screens.forgetStarted(dashboard);
        ViewHolderMachines office = row(dashboard.binding.rvRecentlyAdded, 0);
        office.itemView.findViewById(R.id.iv_connect).performClick();
        assertTrue(Screens.waitFor(() -> "Install Microsoft Remote Desktop Client".equals(dialogTitle()), 10000));
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        Screens.idle();
        ShadowActivity.IntentForResult store = shadowOf(dashboard).getNextStartedActivityForResult();
        assertEquals(1002, store.requestCode);
        installRemoteDesktopClient(dashboard);
        Screens.forgetStarted(dashboard);
        office.itemView.findViewById(R.id.ll_settings).performClick();
        Dialog size = ShadowDialog.getLatestDialog();
        ((SeekBar) size.findViewById(R.id.seekBar)).setProgress(4);
        assertEquals("480x800-mdpi", ((TextView) size.findViewById(R.id.tv_display_size)).getText().toString());
        size.findViewById(R.id.tv_save).performClick();
        office.itemView.findViewById(R.id.iv_connect).performClick();
        String rdp = openedFile(dashboard);
        assertTrue(rdp, rdp.contains("full address:s:10.0.0.15") && rdp.contains("desktopwidth:i:480") && rdp.contains("desktopheight:i:800"));
    }

    @Test
    public void refusedConnectShowsItsAlert() throws Exception {
        DashboardActivity dashboard = online("alice@example.com", "alice-secret");
        installRemoteDesktopClient(dashboard);
        dashboard.viewModel.launchRemoteDesktop(false, new Gson().fromJson("{\"ag_name\":\"AG-ALICE-2\",\"display_name\":\"Home Laptop\"}", MachineModel.class), 1);
        assertTrue(Screens.waitFor(() -> Screens.lastDialogMessage() != null, 10000));
        assertEquals("The computer is offline.", Screens.lastDialogMessage());
    }

    private static String dialogTitle() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView title = dialog == null ? null : dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        return title == null ? null : title.getText().toString();
    }

    @Test
    public void renameRemoveAndDisableChangeTheComputer() throws Exception {
        DashboardActivity dashboard = online("alice@example.com", "alice-secret");
        row(dashboard.binding.rvRecentlyAdded, 0).itemView.findViewById(R.id.ll_rename).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        EditText name = rename.findViewById(R.id.et_name);
        assertFalse(rename.findViewById(R.id.tv_rename).isEnabled());
        name.setText("Front Desk");
        rename.findViewById(R.id.tv_rename).performClick();
        assertTrue(Screens.waitFor(() -> "Office PC has been renamed as Front Desk".equals(toastText()), 10000));
        assertEquals("Front Desk", EdgeService.computer(server.user("alice@example.com").getAsJsonArray("computers"), "AG-ALICE-1").get("display_name").getAsString());
        row(dashboard.binding.rvRecentlyAdded, 0).itemView.findViewById(R.id.ll_disable).performClick();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        assertTrue(Screens.waitFor(() -> toastText().startsWith("Remote access is disabled for "), 10000));
        assertEquals("Enable", ((TextView) row(dashboard.binding.rvRecentlyAdded, 0).itemView.findViewById(R.id.tv_disable)).getText().toString());
        row(dashboard.binding.rvRecentlyAdded, 1).itemView.findViewById(R.id.ll_remove).performClick();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        assertTrue(Screens.waitFor(() -> "Home Laptop has been removed".equals(toastText()), 10000));
        assertEquals(1, dashboard.binding.rvRecentlyAdded.getAdapter().getItemCount());
    }
}
