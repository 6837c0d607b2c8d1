/*
 * Robolectric tests that drive the dashboard against ServerTest's server and its edge socket
 * service: loading the list, search and filters, row actions, token renewal, session end, network
 * loss and socket reconnect. Most tests first go online, signing in and waiting for the socket,
 * because row actions need the network up and the socket live. The helpers measure and lay out
 * lists and menu items by hand so that view holders and child positions exist to click. Checks
 * wait with timeouts because the answers arrive asynchronously.
 */
package com.evlanix.remotedesktop.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evlanix.remotedesktop.android.activity.dashboard.DashboardActivity;
import com.evlanix.remotedesktop.android.host.Screens;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.content.pm.PackageInfo;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlanix.remotedesktop.android.adapter.machine.ViewHolderMachines;
import com.evlanix.remotedesktop.android.api.response.login.MachineModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import com.evlanix.remotedesktop.android.api.response.login.UserInfo;
import com.google.gson.Gson;
import com.orm.SugarRecord;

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
        // The first account has two computers: the count label shows "(2)", the recent list has
        // two rows and the all-computers list one, so the two lists hold different sets.
        assertEquals("(2)", dashboard.binding.tvComputerCount.getText().toString());
        assertEquals(2, dashboard.binding.rvRecentlyAdded.getAdapter().getItemCount());
        assertEquals(1, dashboard.binding.rvAllComputers.getAdapter().getItemCount());
        // Fires the network callback directly, as the system would on connect; the socket opens
        // only after this call.
        dashboard.networkCallback.onAvailable(null);
        assertTrue(Screens.waitFor(() -> dashboard.viewModel.webSocket != null && AppState.socketLive, 10000));
        // Reads the heartbeat count before the refresh, so the following wait proves that
        // RefreshTask itself sent one.
        int heartbeats = server.edge.heartbeats.get();
        new app.remote.dashboard.RefreshTask(dashboard).run();
        assertTrue(Screens.waitFor(() -> server.edge.heartbeats.get() > heartbeats, 10000));
    }

    /**
     * The dashboard with the network up and its socket open, as row actions need.
     */
    private DashboardActivity online(String email, String password) throws Exception {
        DashboardActivity dashboard = signInToDashboard(email, password);
        dashboard.networkCallback.onAvailable(null);
        // Both conditions must hold; tapping rows before this point would hit the app's gate on
        // row actions.
        assertTrue(Screens.waitFor(() -> dashboard.viewModel.webSocket != null && AppState.socketLive, 10000));
        return dashboard;
    }

    /**
     * Measures the list at 480 by 2000 px exactly and lays it out so RecyclerView binds holders.
     * findViewHolderForAdapterPosition gives null for a position that did not fit, which would
     * then fail the caller's cast or use.
     */
    private static ViewHolderMachines row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return (ViewHolderMachines) list.findViewHolderForAdapterPosition(position);
    }

    /**
     * The row of the computer whose name starts with the given one, in the list of all computers.
     */
    private static View row(DashboardActivity dashboard, String name) {
        // Searches rvRecentlyAdded row by row by name prefix; for example, "Front Desk" matches
        // "Front Desk" followed by any suffix the row adds.
        RecyclerView list = dashboard.binding.rvRecentlyAdded;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i).itemView;
            if (((TextView) row.findViewById(R.id.tv_machine_name)).getText().toString().startsWith(name)) return row;
        }
        // On a miss, the error lists every row's name followed by ";", such as "no row X in Office
        // PC;Home Laptop;".
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) names.append(((TextView) row(list, i).itemView.findViewById(R.id.tv_machine_name)).getText()).append(';');
        throw new AssertionError("no row " + name + " in " + names);
    }

    /**
     * Taps a row action once the app allows row actions: network up and socket live.
     */
    private static void tap(View action) throws InterruptedException {
        // Waits up to 15000 ms for both flags and then clicks once.
        assertTrue("socket not live", Screens.waitFor(() -> AppState.networkAvailable && AppState.socketLive, 15000));
        action.performClick();
    }

    /**
     * Taps where the given child of the computer's menu item stands, as a finger does: the touch
     * goes to the item. A list refresh that lands before the click drops it, so it is tapped again.
     */
    private static void tapIn(DashboardActivity dashboard, String name, int itemId, int child, java.util.function.BooleanSupplier done) throws InterruptedException {
        // Makes up to five tries and stops as soon as done holds. Each try finds the row again,
        // since a refresh may have rebound it.
        for (int tries = 0; tries < 5 && !done.getAsBoolean(); tries++) {
            assertTrue("socket not live", Screens.waitFor(() -> AppState.networkAvailable && AppState.socketLive, 15000));
            ViewGroup item = row(dashboard, name).findViewById(itemId);
            View at = item.getChildAt(child);
            // The item is measured 160 px wide with free height and laid out so its children have
            // positions. The touch goes to the middle of the chosen child: a child at x 80 with
            // width 80 gets x 120.
            item.measure(View.MeasureSpec.makeMeasureSpec(160, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            item.layout(0, 0, 160, item.getMeasuredHeight());
            // DOWN then UP at one point make a tap, which the item routes to the child under it.
            for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
                item.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at.getX() + at.getWidth() / 2f, at.getY() + at.getHeight() / 2f, 0));
            // A 3000 ms timeout here only starts another try; the assert after the loop fails if
            // all five tries missed.
            Screens.waitFor(done, 3000);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Reads the tv_message text of the app's custom toast view, or null when no toast has been
     * shown yet.
     */
    private static String toastText() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.tv_message)).getText().toString();
    }

    @Test
    public void searchFilterAndSectionsNarrowTheLists() throws Exception {
        DashboardActivity dashboard = signInToDashboard("alice@example.com", "alice-secret");
        assertFalse(dashboard.binding.tvNoResultComputer.isShown());
        // Saved to show that a search does not change the banner.
        String banner = dashboard.binding.tvUpgradeLabel.getText().toString();
        dashboard.binding.searchEdit.setText("no such computer");
        assertTrue(dashboard.binding.tvNoResultComputer.isShown());
        assertEquals("No computer found.", dashboard.binding.tvNoResultComputer.getText().toString());
        assertEquals(banner, dashboard.binding.tvUpgradeLabel.getText().toString());
        dashboard.binding.searchEdit.setText("office");
        assertEquals("(1)", dashboard.binding.tvComputerCount.getText().toString());
        assertEquals(1, dashboard.binding.rvAllComputers.getAdapter().getItemCount());
        // The search is cleared first so that only the filter narrows the list.
        dashboard.binding.searchEdit.setText("");
        dashboard.binding.llFilter.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_offline).performClick();
        // Tapping rl_offline sets filterMode to 2, which leaves one computer: the row checked
        // next.
        assertEquals(2, dashboard.viewModel.filterMode);
        assertEquals("(1)", dashboard.binding.tvComputerCount.getText().toString());
        assertEquals("Home Laptop", ((TextView) row(dashboard.binding.rvRecentlyAdded, 0).itemView.findViewById(R.id.tv_machine_name)).getText().toString());
        // The wait covers a visibility change that may not apply at once; the assert after it
        // fails if it never does.
        dashboard.viewModel.toggleListExpanded();
        Screens.waitFor(() -> dashboard.binding.llData.getVisibility() == View.GONE, 3000);
        assertEquals(View.GONE, dashboard.binding.llData.getVisibility());
    }

    /**
     * Registers a package under the remote desktop client's name with the shadow package manager,
     * so the app finds the client installed.
     */
    private static void installRemoteDesktopClient(DashboardActivity dashboard) {
        PackageInfo client = new PackageInfo();
        client.packageName = "com.microsoft.rdc.androidx";
        shadowOf(dashboard.getPackageManager()).installPackage(client);
    }

    /**
     * Polls started intents in 500 ms steps for up to 10000 ms and keeps the first ACTION_VIEW,
     * skipping all others.
     */
    private static String openedFile(DashboardActivity dashboard) throws Exception {
        Intent view = null;
        for (long end = System.currentTimeMillis() + 10000; view == null && System.currentTimeMillis() < end; ) {
            Intent next = Screens.nextStarted(dashboard, 500);
            if (next != null && Intent.ACTION_VIEW.equals(next.getAction())) view = next;
        }
        // On failure, the message carries the last dialog and toast to show why nothing opened.
        assertTrue("none; dialog " + Screens.lastDialogMessage() + " toast " + toastText(), view != null);
        assertTrue(view.getData().toString().startsWith("content://com.evlanix.remotedesktop.android.provider/"));
        // The content URI's last path segment names a file in the app's files dir, and its text is
        // returned for checks.
        return new String(java.nio.file.Files.readAllBytes(new java.io.File(dashboard.getFilesDir(),
                view.getData().getLastPathSegment()).toPath()), java.nio.charset.StandardCharsets.UTF_8);
    }

    @Test
    public void connectOpensTheConnectionFileWithTheSavedDisplaySize() throws Exception {
        DashboardActivity dashboard = online("alice@example.com", "alice-secret");
        // Clears earlier intents so openedFile only sees what this test starts.
        Screens.forgetStarted(dashboard);
        // With no client installed, tapping child 1 of ll_connect must raise the install dialog;
        // child 0 is then tapped until a newer dialog replaces that one.
        tapIn(dashboard, "Office PC", R.id.ll_connect, 1, () -> "Install Microsoft Remote Desktop Client".equals(dialogTitle()));
        Dialog install = ShadowDialog.getLatestDialog();
        tapIn(dashboard, "Office PC", R.id.ll_connect, 0, () -> ShadowDialog.getLatestDialog() != install);
        // button1 is the positive button; it must start an activity for result with request code
        // 1002.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        Screens.idle();
        ShadowActivity.IntentForResult store = shadowOf(dashboard).getNextStartedActivityForResult();
        assertEquals(1002, store.requestCode);
        installRemoteDesktopClient(dashboard);
        Screens.forgetStarted(dashboard);
        tap(row(dashboard, "Office PC").findViewById(R.id.ll_settings));
        Dialog size = ShadowDialog.getLatestDialog();
        ((android.widget.CheckBox) size.findViewById(R.id.cb_same_as_device)).setChecked(true);
        // Same-as-device fills in the device's size and disables the seek bar; once unchecked,
        // progress 4 gives 480x800.
        assertEquals("320x470-mdpi", ((TextView) size.findViewById(R.id.tv_display_size)).getText().toString());
        assertFalse(size.findViewById(R.id.seekBar).isEnabled());
        ((android.widget.CheckBox) size.findViewById(R.id.cb_same_as_device)).setChecked(false);
        ((SeekBar) size.findViewById(R.id.seekBar)).setProgress(4);
        assertEquals("480x800-mdpi", ((TextView) size.findViewById(R.id.tv_display_size)).getText().toString());
        // Saving and then connecting must write that size and the computer's address into the
        // opened file.
        size.findViewById(R.id.tv_save).performClick();
        tap(row(dashboard, "Office PC").findViewById(R.id.iv_connect));
        String rdp = openedFile(dashboard);
        assertTrue(rdp, rdp.contains("full address:s:10.0.0.15") && rdp.contains("desktopwidth:i:480") && rdp.contains("desktopheight:i:800"));
    }

    @Test
    public void refusedConnectShowsItsAlert() throws Exception {
        DashboardActivity dashboard = online("alice@example.com", "alice-secret");
        installRemoteDesktopClient(dashboard);
        // The machine is built from JSON with only ag_name and display_name and handed to
        // launchRemoteDesktop directly; the server's refusal must come back as the alert text.
        dashboard.viewModel.launchRemoteDesktop(false, new Gson().fromJson("{\"ag_name\":\"AG-ALICE-2\",\"display_name\":\"Home Laptop\"}", MachineModel.class), 1);
        assertTrue(Screens.waitFor(() -> Screens.lastDialogMessage() != null, 10000));
        assertEquals("The computer is offline.", Screens.lastDialogMessage());
    }

    /**
     * Null when there is no dialog or it has no alertTitle view, as with custom dialog layouts.
     */
    private static String dialogTitle() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView title = dialog == null ? null : dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        return title == null ? null : title.getText().toString();
    }

    @Test
    public void renameRemoveAndDisableChangeTheComputer() throws Exception {
        DashboardActivity dashboard = online("alice@example.com", "alice-secret");
        tap(row(dashboard, "Office PC").findViewById(R.id.ll_rename));
        Dialog rename = ShadowDialog.getLatestDialog();
        EditText name = rename.findViewById(R.id.et_name);
        // The rename button starts disabled, before any name is typed.
        assertFalse(rename.findViewById(R.id.tv_rename).isEnabled());
        name.setText("Front Desk");
        rename.findViewById(R.id.tv_rename).performClick();
        assertTrue(Screens.waitFor(() -> "Office PC has been renamed as Front Desk".equals(toastText()), 10000));
        // The server record of the renamed computer must hold the new display_name.
        assertEquals("Front Desk", EdgeService.computer(server.user("alice@example.com").getAsJsonArray("computers"), "AG-ALICE-1").get("display_name").getAsString());
        // A heartbeat pulls the new list, so the first row comes to show the new name.
        dashboard.viewModel.sendHeartbeat();
        assertTrue(Screens.waitFor(() -> ((TextView) row(dashboard.binding.rvRecentlyAdded, 0).itemView.findViewById(R.id.tv_machine_name)).getText().toString().startsWith("Front Desk"), 10000));
        // Disabling is confirmed with button1, after which the row's label must read "Enable".
        tap(row(dashboard, "Front Desk").findViewById(R.id.ll_disable));
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        assertTrue(Screens.waitFor(() -> toastText().startsWith("Remote access is disabled for "), 10000));
        assertEquals("Enable", ((TextView) row(dashboard, "Front Desk").findViewById(R.id.tv_disable)).getText().toString());
        // The "home" search leaves only that row to remove. The count then reads "(0)" under the
        // search and "(1)" once the search is cleared.
        dashboard.binding.searchEdit.setText("home");
        tap(row(dashboard, "Home Laptop").findViewById(R.id.ll_remove));
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        assertTrue(Screens.waitFor(() -> "Home Laptop has been removed".equals(toastText()), 10000));
        assertTrue(Screens.waitFor(() -> "(0)".equals(dashboard.binding.tvComputerCount.getText().toString()), 3000));
        dashboard.binding.searchEdit.setText("");
        assertEquals("(1)", dashboard.binding.tvComputerCount.getText().toString());
        assertEquals(1, dashboard.binding.rvRecentlyAdded.getAdapter().getItemCount());
    }

    @Test
    public void rebootAndWakeOnLanGoOverTheSocket() throws Exception {
        DashboardActivity dashboard = online("alice@example.com", "alice-secret");
        // Wake-up is confirmed and its toast checked, then heartbeats refresh the states until the
        // online count is two.
        tap(row(dashboard, "Home Laptop").findViewById(R.id.ll_wake_up));
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        Screens.idle();
        assertEquals("Wake-on-LAN request is sent", toastText());
        dashboard.viewModel.sendHeartbeat();
        assertTrue(Screens.waitFor(() -> "(2)".equals(onlineCount(dashboard)), 10000));
        // With filter mode 1, the reboot must bring the count to "(1)" and empty rvAllComputers.
        dashboard.viewModel.setFilterMode(1);
        tap(row(dashboard, "Office PC").findViewById(R.id.ll_reboot));
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        Screens.idle();
        assertEquals("Office PC has been rebooted", toastText());
        dashboard.viewModel.sendHeartbeat();
        assertTrue(Screens.waitFor(() -> "(1)".equals(dashboard.binding.tvComputerCount.getText().toString()), 10000));
        assertEquals(0, dashboard.binding.rvAllComputers.getAdapter().getItemCount());
        dashboard.viewModel.setFilterMode(0);
        // the socket is lost while the confirmations are open, once the list's own connect has run
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // Both dialogs are opened while the socket is live and confirmed only after webSocket is
        // null, so each action must show its own failure toast.
        tap(row(dashboard, "Home Laptop").findViewById(R.id.ll_reboot));
        Dialog reboot = ShadowDialog.getLatestDialog();
        tap(row(dashboard, "Office PC").findViewById(R.id.ll_wake_up));
        Dialog wake = ShadowDialog.getLatestDialog();
        server.edge.dropSockets();
        assertTrue(Screens.waitFor(() -> dashboard.viewModel.webSocket == null, 10000));
        reboot.findViewById(android.R.id.button1).performClick();
        Screens.idle();
        assertEquals("Failed to sent reboot computer request", toastText());
        wake.findViewById(android.R.id.button1).performClick();
        Screens.idle();
        assertEquals("Failed to send Wake-on-LAN request", toastText());
    }

    /**
     * The count the online filter shows.
     */
    private static String onlineCount(DashboardActivity dashboard) {
        // Switches to mode 1 only to read the count and then back to 0, so callers keep seeing all
        // computers.
        dashboard.viewModel.setFilterMode(1);
        String count = dashboard.binding.tvComputerCount.getText().toString();
        dashboard.viewModel.setFilterMode(0);
        return count;
    }

    @Test
    public void appsArriveInPartsAndOpenLikeAConnect() throws Exception {
        DashboardActivity dashboard = online("alice@example.com", "alice-secret");
        installRemoteDesktopClient(dashboard);
        tap(row(dashboard, "Office PC").findViewById(R.id.iv_apps));
        // appsBinding is set only once the list has arrived, after all its parts.
        assertTrue(Screens.waitFor(() -> dashboard.viewModel.appsBinding != null, 10000));
        RecyclerView apps = dashboard.viewModel.appsBinding.recyclerView;
        assertEquals(2, apps.getAdapter().getItemCount());
        assertEquals("Apps on Office PC", dashboard.viewModel.appsBinding.tvTitle.getText().toString());
        // Laid out at 480 by 800 so that position 1 has a holder.
        apps.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        apps.layout(0, 0, 480, 800);
        // The name is compared as Unicode escapes, so text outside ASCII must reach the row
        // intact.
        assertEquals("\u041a\u0430\u043b\u044c\u043a\u0443\u043b\u044f\u0442\u043e\u0440", ((TextView) apps.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_app_name)).getText().toString());
        Screens.forgetStarted(dashboard);
        // Clicking an app must write a connection file that names its program, as a connect does.
        apps.findViewHolderForAdapterPosition(1).itemView.performClick();
        String rdp = openedFile(dashboard);
        assertTrue(rdp, rdp.contains("remoteapplicationprogram:s:C:\\Windows\\calc.exe"));
    }

    @Test
    public void accessedFromListsAddressesAndDisconnectsThem() throws Exception {
        DashboardActivity dashboard = online("alice@example.com", "alice-secret");
        View office = row(dashboard, "Office PC");
        // The row must show two accessing addresses with "View All", and the dialog must list
        // both.
        assertEquals("2", ((TextView) office.findViewById(R.id.tv_accessed_count)).getText().toString());
        assertEquals("View All", ((TextView) office.findViewById(R.id.tv_view_all)).getText().toString());
        tap(office.findViewById(R.id.ll_accessed_from));
        Dialog accessed = ShadowDialog.getLatestDialog();
        assertEquals(2, ((RecyclerView) accessed.findViewById(R.id.rv_accessed_from)).getAdapter().getItemCount());
        accessed.findViewById(R.id.tv_disconnect_all).performClick();
        assertTrue(Screens.waitFor(() -> "Disconnected successfully.".equals(toastText()), 10000));
        // Disconnect all must empty BeingAccessedFromIP in the server's record.
        assertEquals("", EdgeService.computer(server.user("alice@example.com").getAsJsonArray("computers"), "AG-ALICE-1").get("BeingAccessedFromIP").getAsString());
    }

    @Test
    public void detailsShowTheComputerInLocalTime() throws Exception {
        DashboardActivity dashboard = online("alice@example.com", "alice-secret");
        tap(row(dashboard, "Office PC").findViewById(R.id.ll_details));
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals("Office PC", ((TextView) details.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Online", ((TextView) details.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("198.51.100.7,203.0.113.9", ((TextView) details.findViewById(R.id.tv_ip_address_accessed)).getText().toString());
        // The expected text formats the server's UTC instant with the same pattern in the default
        // time zone, so the check holds in any zone.
        java.text.SimpleDateFormat local = new java.text.SimpleDateFormat("MMM dd, yyyy hh:mm a");
        assertEquals(local.format(new java.util.Date(java.time.Instant.parse("2026-12-01T09:30:00Z").toEpochMilli())),
                ((TextView) details.findViewById(R.id.tv_last_access)).getText().toString());
    }

    @Test
    public void expiredTokenIsRenewedAndEndedSessionSignsOut() throws Exception {
        DashboardActivity dashboard = signInToDashboard("alice@example.com", "alice-secret");
        String oldToken = app.ui.util.UserSession.getUserToken();
        // Once tokens expire, a single loadComputers must renew the token stored in UserSession
        // and still fill the list.
        server.expireUserTokens();
        dashboard.viewModel.loadComputers();
        assertTrue(Screens.waitFor(() -> !oldToken.equals(app.ui.util.UserSession.getUserToken()), 10000));
        assertTrue(Screens.waitFor(() -> "(2)".equals(dashboard.binding.tvComputerCount.getText().toString()), 10000));
        server.endSessions();
        // Clears earlier intents so the next one started is the result of the ended session.
        Screens.forgetStarted(dashboard);
        dashboard.viewModel.loadComputers();
        Intent next = Screens.nextStarted(dashboard, 10000);
        assertEquals(com.evlanix.remotedesktop.android.activity.login.LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void bannerNetworkLossAndBackFollowTheSession() throws Exception {
        DashboardActivity dashboard = online("alice@example.com", "alice-secret");
        // The first account must show the upgrade banner with its days left and a stored UserInfo
        // record.
        assertEquals(View.VISIBLE, dashboard.binding.llUpgrade.getVisibility());
        assertTrue(dashboard.binding.tvExpireDays.getText().toString().endsWith(" Days"));
        assertEquals("Alice", SugarRecord.last(UserInfo.class).getFirstName());
        // Losing the network must show a toast and clear AppState.networkAvailable.
        dashboard.networkCallback.onLost(null);
        Screens.idle();
        assertEquals("Network is unavailable", toastText());
        assertFalse(AppState.networkAvailable);
        // The first back only warns; the second must finish the dashboard.
        dashboard.onBackPressed();
        assertFalse(dashboard.isFinishing());
        dashboard.onBackPressed();
        assertTrue(dashboard.isFinishing());
        ConnectivityManager network = dashboard.getSystemService(ConnectivityManager.class);
        // Exactly one network callback is registered while the dashboard is open, and closeAll
        // must unregister it.
        assertEquals(1, shadowOf(network).getNetworkCallbacks().size());
        Screens.closeAll();
        assertTrue(shadowOf(network).getNetworkCallbacks().isEmpty());
        // A second account must show no banner and the no-result message for an empty list.
        DashboardActivity carol = signInToDashboard("carol@corp.net", "carol-secret");
        assertEquals(View.GONE, carol.binding.llUpgrade.getVisibility());
        assertTrue(carol.binding.tvNoResultComputer.isShown());
    }

    @Test
    public void droppedSocketComesBackWithTheUsersNewDetails() throws Exception {
        DashboardActivity dashboard = online("alice@example.com", "alice-secret");
        // The first name changes on the server while the app is connected. After dropSockets, the
        // app must reconnect and store the new name in UserInfo.
        server.user("alice@example.com").getAsJsonObject("usr_info").addProperty("firstName", "Alicia");
        server.edge.dropSockets();
        assertTrue(Screens.waitFor(() -> dashboard.viewModel.webSocket == null, 10000));
        assertTrue(Screens.waitFor(() -> dashboard.viewModel.webSocket != null && AppState.socketLive
                && "Alicia".equals(SugarRecord.last(UserInfo.class).getFirstName()), 15000));
    }
}
