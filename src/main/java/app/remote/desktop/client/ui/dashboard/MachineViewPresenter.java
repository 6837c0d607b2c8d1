/*
 * Drives a dashboard of remote computers: it fetches the user's computers over REST, fills an
 * "all" list and a "recent" list, applies search text and an online/offline filter, and keeps a
 * socket open for live list updates, heartbeats and app lists. Row actions first record the chosen
 * row through selectMachine. They then confirm with a dialog and send a REST call whose answer
 * comes back through onFirstResponse or onLastResponse by request code. Answer code 401 sends the
 * user to login, and 403 refreshes the token and retries. The activity and binding fields must be
 * set before most methods run.
 */
package app.remote.desktop.client.ui.dashboard;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;
import com.evlanix.remotedesktop.android.R;
import com.evlanix.remotedesktop.android.adapter.app.AppsAdapter;
import com.evlanix.remotedesktop.android.adapter.machine.MachineAdapter;
import com.evlanix.remotedesktop.android.api.request.ConnectRequest;
import com.evlanix.remotedesktop.android.api.response.ServerResponse;
import com.evlanix.remotedesktop.android.api.response.apps.AppsResponse;
import com.evlanix.remotedesktop.android.api.response.login.MachineModel;
import com.evlanix.remotedesktop.android.api.response.login.UserRDPPref;
import com.evlanix.remotedesktop.android.api.response.machine.MachineListResponse;
import com.evlanix.remotedesktop.android.base.BaseApplication;
import com.evlanix.remotedesktop.android.comparator.OnlineComparator;
import com.evlanix.remotedesktop.android.comparator.RecentComparator;
import com.evlanix.remotedesktop.android.model.RDPParam;
import com.evlanix.remotedesktop.android.network.ApiService;
import com.evlanix.remotedesktop.android.widget.CustomTextView;

import app.databinding.ComputerListBaseBinding;
import app.databinding.ListLayoutBinding;
import app.databinding.LoadingOverlayBinding;
import app.databinding.ToolbarItemsBinding;

import app.dialogs.DeviceViewModel;

import app.ui.util.AppState;
import app.ui.util.DeviceUtils;
import app.ui.util.PrefsHelper;
import app.ui.util.UserSession;

import app.common.CommonUtils;

import app.remote.desktop.client.listener.ActionResultListener;
import app.remote.desktop.client.listener.ErrorListener;
import app.remote.desktop.client.listener.ResponseHandler;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.api.ResponseListener;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import android.content.DialogInterface;
import android.text.InputFilter;
import androidx.appcompat.app.AlertDialog;
import app.databinding.SearchBarBinding;
import app.dialogs.CloseDialogListener;
import app.dialogs.DisconnectAllListener;
import app.remote.dashboard.ActionClickListener;
import app.remote.dashboard.CancelClickListener;
import app.remote.dashboard.CloseClickListener;
import app.remote.dashboard.CopyClickListener;
import app.remote.dashboard.DismissOnlyListener;
import app.remote.dashboard.MachineNameWatcher;
import app.remote.dashboard.MachineSocketListener;
import app.remote.dashboard.NoopCloseListener;
import app.remote.dashboard.RebootClickListener;
import app.remote.dashboard.RemoteDesktopLauncher;
import app.remote.dashboard.RenameClickListener;
import app.remote.dashboard.SelectModeOneListener;
import app.remote.dashboard.SelectModeTwoListener;
import app.remote.dashboard.SelectModeZeroListener;
import app.remote.dashboard.WakeOnLanListener;
import app.remote.dashboard.WolConfirmListener;
import app.ui.util.TaskRunner;
import com.evlanix.remotedesktop.android.adapter.accessed.AccessedAdapter;
import java.util.Arrays;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okhttp3.WebSocket;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter for the computer dashboard, acting as the REST callback target, the token-refresh
 * result listener and the row-action handler for every MachineAdapter it creates. Every list,
 * adapter and flag is a public field, so the adapters and the many dashboard click listeners read
 * and change this state directly.
 */
public class MachineViewPresenter extends DeviceViewModel implements ResponseListener, ActionResultListener, ErrorListener, ResponseHandler {

    /**
     * The MachineModel of the row whose action is in progress, set only by selectMachine; the
     * rename, remove and toggle calls and their answers all read it after the request has been
     * sent.
     */
    public Object selectedMachine;
    public ComputerListBaseBinding binding;
    public ToolbarItemsBinding dashboardDialogBinding;
    /**
     * The full list from the last load; it is replaced, never edited, on each load, and the filter
     * and search build new lists from it.
     */
    public ArrayList<Object> machineList;
    /**
     * Machines with a non-empty last-access time, rebuilt from machineList by updateRecentList and
     * kept sorted by RecentComparator.
     */
    public ArrayList<Object> recentMachineList;
    /**
     * These two lists are cleared and refilled in place on every search, and each search then
     * wraps them in new adapters.
     */
    public ArrayList<Object> searchList = new ArrayList<>();
    public ArrayList<Object> searchRecentList = new ArrayList<>();
    /**
     * Mirrors whether the two sections are expanded; toggleListExpanded flips it and
     * updateExpandIcon recomputes it from view visibility.
     */
    public boolean listExpanded = true;
    public MachineAdapter machineAdapter, recentAdapter, searchAdapter, searchRecentAdapter;
    /**
     * Index of the selected row inside the adapter it came from, used to redraw that single row
     * after an enable or disable.
     */
    public int position;
    public boolean isSearching = false;
    /**
     * Tells which adapter holds the selected row: true means the recent list or its search copy,
     * false the full list or its search copy.
     */
    public boolean isRecentTab;
    public AppsAdapter appsAdapter;
    public ListLayoutBinding appsBinding;
    /**
     * Collects the installed programs of the selected computer across socket chunks;
     * getRunningApps resets it before each request.
     */
    public ArrayList<Object> appList;
    public UserRDPPref rdpPref;
    public boolean loadingFlag = false;
    /**
     * Current filter, 0 = all, 1 = online, 2 = offline; it is re-applied after every load.
     */
    public int filterMode = 0;
    /**
     * Name before a rename, kept so the success toast can show old and new names.
     */
    public String previousName = "";
    public Activity activity;
    public OkHttpClient httpClient;
    public WebSocket webSocket;

    public MachineViewPresenter(Application application) {
        super(application);
    }

    /**
     * A body without "resp_msg" is taken to be the connection file; any other body is read as a
     * ServerResponse error.
     */
    public void handleRdpResponse(String response) {
        if (response != null && !response.contains("resp_msg")) {
            String filename = selectedMachine.toString();

            String baseDir = activity.getFilesDir().getAbsolutePath();
            FileWriter fw = null;
            File file;
            try {
                // The name is the machine's toString plus the time in whole seconds, so a clock
                // value of 5000 ms gives "<machine>_5.rdp"; a write failure sets file to null and
                // skips the launch step.
                file = new File(baseDir, filename + "_" + System.currentTimeMillis() / 1000 + ".rdp");
                fw = new FileWriter(file);
                fw.append(response);
                fw.flush();
                fw.close();
            } catch (Exception e) {
                e.printStackTrace();
                file = null;
            }

            if (file != null) {
                try {
                    // The authority must match the provider declared for this package, or
                    // getUriForFile throws and the no-application toast is shown.
                    String authority = activity.getPackageName() + ".provider";
                    Uri uri = FileProvider.getUriForFile(activity, authority, file);
                    String mime = activity.getContentResolver().getType(uri);
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setDataAndType(uri, mime);
                    // The grant flags let the external viewer read the content URI without any
                    // storage permission of its own.
                    intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                            | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(activity, "No application found for opening this file", Toast.LENGTH_LONG).show();
                }
            }

        } else {
            // Gson returns null for a null body, so a null response shows no dialog at all.
            ServerResponse errorResponse = new Gson()
                    .fromJson(response, ServerResponse.class);

            if (errorResponse != null) {
                if (errorResponse.getRespCode() == 401) {
                    redirectToLogin();
                } else
                    showAlertDialog("Error", errorResponse.getRespMsg());
            }
        }
    }

    /**
     * With a live socket it sends a heartbeat frame; without one, and only while online, it
     * refreshes the token, and the success path in onResult reloads the list, which reconnects the
     * socket.
     */
    public void sendHeartbeat() {
        if (webSocket != null) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("marker1", "3361930123");
                jsonObject.put("marker2", "2276287989");
                jsonObject.put("msg_type", 1);
                // The timestamp uses the device locale and a 12-hour clock with an AM/PM marker.
                String formattedDate = new SimpleDateFormat("MM/dd/yyyy, hh:mm:ss a", Locale.getDefault()).format(new Date());
                jsonObject.put("timestamp", formattedDate);

                // Frame header carrying the payload size and type, sent ahead of the payload
                JSONObject request = new JSONObject();
                // The header's "s" is the payload's length in characters, so a 120-character
                // payload is sent as {"s":120,"t":1} followed straight by the payload with no
                // separator.
                request.put("s", jsonObject.toString().length());
                request.put("t", 1);

                if (webSocket != null)
                    webSocket.send(request.toString() + jsonObject.toString());
                Log.d("WebSocket: Request", request.toString() + jsonObject.toString());
            } catch (JSONException ignored) {
            }
        } else if (CommonUtils.isOnline(activity)) {
            requestTokenRefresh(activity, this);
        }
    }

    /**
     * Does nothing while the activity is missing or finishing, so a late call after the screen
     * closes cannot attach a dialog to a dead window.
     */
    public void showFilterDialog() {
        if (activity != null && !activity.isFinishing()) {
            final Dialog dialog = new Dialog(activity);
            dialog.getWindow().setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_dialog));
            dialog.setCancelable(true);
            View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_dashboard, null, false);

            // Bind the dialog views; a missing view fails the way a generated view binding does
            ImageView ivCheckAll = dialogView.findViewById(R.id.iv_check_all);
            if (ivCheckAll == null)
                throw new NullPointerException("Missing required view with ID: "
                        .concat(dialogView.getResources().getResourceName(R.id.iv_check_all)));
            ImageView ivCheckOffline = dialogView.findViewById(R.id.iv_check_offline);
            if (ivCheckOffline == null)
                throw new NullPointerException("Missing required view with ID: "
                        .concat(dialogView.getResources().getResourceName(R.id.iv_check_offline)));
            ImageView ivCheckOnline = dialogView.findViewById(R.id.iv_check_online);
            if (ivCheckOnline == null)
                throw new NullPointerException("Missing required view with ID: "
                        .concat(dialogView.getResources().getResourceName(R.id.iv_check_online)));
            RelativeLayout rlAllComputer = dialogView.findViewById(R.id.rl_all_computer);
            if (rlAllComputer == null)
                throw new NullPointerException("Missing required view with ID: "
                        .concat(dialogView.getResources().getResourceName(R.id.rl_all_computer)));
            RelativeLayout rlOffline = dialogView.findViewById(R.id.rl_offline);
            if (rlOffline == null)
                throw new NullPointerException("Missing required view with ID: "
                        .concat(dialogView.getResources().getResourceName(R.id.rl_offline)));
            RelativeLayout rlOnline = dialogView.findViewById(R.id.rl_online);
            if (rlOnline == null)
                throw new NullPointerException("Missing required view with ID: "
                        .concat(dialogView.getResources().getResourceName(R.id.rl_online)));
            CustomTextView tvAllComputers = dialogView.findViewById(R.id.tv_all_computers);
            if (tvAllComputers == null)
                throw new NullPointerException("Missing required view with ID: "
                        .concat(dialogView.getResources().getResourceName(R.id.tv_all_computers)));
            CustomTextView tvOffline = dialogView.findViewById(R.id.tv_offline);
            if (tvOffline == null)
                throw new NullPointerException("Missing required view with ID: "
                        .concat(dialogView.getResources().getResourceName(R.id.tv_offline)));
            CustomTextView tvOnline = dialogView.findViewById(R.id.tv_online);
            if (tvOnline == null)
                throw new NullPointerException("Missing required view with ID: "
                        .concat(dialogView.getResources().getResourceName(R.id.tv_online)));

            // The binding wraps the views found above so the mode listeners can reach the rows and
            // check marks through one object.
            dashboardDialogBinding = new ToolbarItemsBinding((RelativeLayout) dialogView, ivCheckAll, ivCheckOffline,
                    ivCheckOnline, rlAllComputer, rlOffline, rlOnline, tvAllComputers, tvOffline, tvOnline);
            dialog.setContentView(dialogView);

            // The three rows map to modes 0, 1 and 2 through their listeners.
            dashboardDialogBinding.rlAllComputer.setOnClickListener(new SelectModeZeroListener(this, dialog));

            dashboardDialogBinding.rlOnline.setOnClickListener(new SelectModeOneListener(this, dialog));

            dashboardDialogBinding.rlOffline.setOnClickListener(new SelectModeTwoListener(this, dialog));

            dialog.show();
            // Only the check mark of the current filterMode is visible; the others stay INVISIBLE
            // so the row layout does not shift.
            if (dashboardDialogBinding != null) {
                dashboardDialogBinding.ivCheckAll.setVisibility(filterMode == 0 ? View.VISIBLE : View.INVISIBLE);
                dashboardDialogBinding.ivCheckOnline.setVisibility(filterMode == 1 ? View.VISIBLE : View.INVISIBLE);
                dashboardDialogBinding.ivCheckOffline.setVisibility(filterMode == 2 ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    /**
     * Shows the programs gathered in appList as a three-column grid titled with the machine's
     * display name.
     */
    public void showAppsDialog() {

        if (activity != null) {
            // The dialog is attached to the application's current activity, which can differ from
            // the activity field used to inflate the layout.
            final Dialog appsDialog = new Dialog(BaseApplication.instance.currentActivity);
            appsDialog.getWindow().setBackgroundDrawable(BaseApplication.instance.getResources().getDrawable(R.drawable.bg_dialog));
            // It cannot be cancelled by back or outside taps, so the Cancel and OK buttons are the
            // only ways to close it; both just dismiss.
            appsDialog.setCancelable(false);
            View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_apps, null, false);

            // Bind the dialog views; a missing view fails the way a generated view binding does
            ImageView ivWindowStatus = dialogView.findViewById(R.id.iv_window_status);
            if (ivWindowStatus == null)
                throw new NullPointerException("Missing required view with ID: "
                        .concat(dialogView.getResources().getResourceName(R.id.iv_window_status)));
            View loaderView = dialogView.findViewById(R.id.layout_loader_apps);
            if (loaderView == null)
                throw new NullPointerException("Missing required view with ID: "
                        .concat(dialogView.getResources().getResourceName(R.id.layout_loader_apps)));
            // The loader include is cast to RelativeLayout and passed twice, as the binding root
            // and as its inner layout.
            RelativeLayout loaderLayout = (RelativeLayout) loaderView;
            SpinKitView spinKit = loaderView.findViewById(R.id.spin_kit);
            if (spinKit == null)
                throw new NullPointerException("Missing required view with ID: "
                        .concat(loaderView.getResources().getResourceName(R.id.spin_kit)));
            CustomTextView tvLoader = loaderView.findViewById(R.id.tv_loader);
            if (tvLoader == null)
                throw new NullPointerException("Missing required view with ID: "
                        .concat(loaderView.getResources().getResourceName(R.id.tv_loader)));
            LoadingOverlayBinding loaderBinding = new LoadingOverlayBinding(loaderLayout, loaderLayout, spinKit, tvLoader);
            LinearLayout llBottomButtons = dialogView.findViewById(R.id.ll_bottom_buttons);
            if (llBottomButtons == null)
                throw new NullPointerException("Missing required view with ID: "
                        .concat(dialogView.getResources().getResourceName(R.id.ll_bottom_buttons)));
            RelativeLayout rootLayout = (RelativeLayout) dialogView;
            RecyclerView rvApps = dialogView.findViewById(R.id.rv_apps);
            if (rvApps == null)
                throw new NullPointerException("Missing required view with ID: "
                        .concat(dialogView.getResources().getResourceName(R.id.rv_apps)));
            CustomTextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
            if (tvCancel == null)
                throw new NullPointerException("Missing required view with ID: "
                        .concat(dialogView.getResources().getResourceName(R.id.tv_cancel)));
            CustomTextView tvOk = dialogView.findViewById(R.id.tv_ok);
            if (tvOk == null)
                throw new NullPointerException("Missing required view with ID: "
                        .concat(dialogView.getResources().getResourceName(R.id.tv_ok)));
            CustomTextView tvTitle = dialogView.findViewById(R.id.tv_title);
            if (tvTitle == null)
                throw new NullPointerException("Missing required view with ID: "
                        .concat(dialogView.getResources().getResourceName(R.id.tv_title)));

            appsBinding = new ListLayoutBinding(rootLayout, ivWindowStatus, loaderBinding, llBottomButtons, rootLayout,
                    rvApps, tvCancel, tvOk, tvTitle);
            appsDialog.setContentView(rootLayout);

            // The title is set only when the selection is a MachineModel; otherwise the layout's
            // own title stays.
            if (selectedMachine instanceof MachineModel)
                appsBinding.tvTitle.setText("Apps on " + ((MachineModel) selectedMachine).getDisplayName());

            appsAdapter = new AppsAdapter(BaseApplication.instance.currentActivity, appList, this);

            appsBinding.recyclerView.setLayoutManager(new GridLayoutManager(BaseApplication.instance, 3));
            appsBinding.recyclerView.setAdapter(appsAdapter);

            appsBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    appsDialog.dismiss();
                }
            });

            appsBinding.tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    appsDialog.dismiss();
                }
            });
            appsDialog.show();
            Window window = appsDialog.getWindow();
            // The background is set again on the shown window, after show has created it.
            window.setBackgroundDrawable(BaseApplication.instance.getResources().getDrawable(R.drawable.bg_dialog));
        }
    }

    /**
     * Opens the remote desktop client's store page with request code 1002. When no app handles the
     * market: scheme, it falls back to the web page of the same listing.
     */
    public void openRemoteDesktopStore() {
        try {
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.microsoft.rdc.androidx"));
            activity.startActivityForResult(intent, 1002);
        } catch (ActivityNotFoundException anfe) {
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.microsoft.rdc.androidx"));
            activity.startActivityForResult(intent, 1002);
        }
    }

    /**
     * Fetches the computer list for the signed-in email; the answer is routed with request code
     * 10005 to onFirstResponse or onLastResponse.
     */
    public void loadComputers() {
        showLoader(true, "Loading...");

        ApiService service = new ApiClient(activity).apiService;
        Map<String, String> headers = CommonUtils.getHeaders();
        HashMap<String, String> params = new HashMap<>();
        params.put("email", UserSession.getUserEmail());
        // Each request takes a fresh transaction id from UserSession.
        params.put("trans_id", UserSession.nextTransactionId());
        service.getComputers(headers, params).enqueue(
                new ApiCallback<MachineListResponse>(this, 10005, activity));

    }

    /**
     * Removes the selected machine by agent name and display name; the answer comes back with code
     * 10012. selectedMachine must already be a MachineModel, or the cast throws.
     */
    public void removeMachine() {
        showLoader(true, "Removing...");
        HashMap<String, String> params = new HashMap<>();
        params.put("username", UserSession.getUserEmail());
        params.put("ag_name", ((MachineModel) selectedMachine).getAgName());
        params.put("displayName", ((MachineModel) selectedMachine).getDisplayName());
        params.put("trans_id", UserSession.nextTransactionId());
        new ApiClient(activity).apiService.removeMachine(CommonUtils.getHeaders(), params)
                .enqueue(new ApiCallback<>(this, 10012, activity));
    }

    /**
     * Sends the selected machine's agent name together with its display name as changed by the
     * rename dialog; the answer comes back with code 10011.
     */
    public void renameMachine() {
        showLoader(true, "Renaming...");
        HashMap<String, String> params = new HashMap<>();
        params.put("email", UserSession.getUserEmail());
        params.put("machineName", ((MachineModel) selectedMachine).getAgName());
        params.put("displayName", ((MachineModel) selectedMachine).getDisplayName());
        params.put("trans_id", UserSession.nextTransactionId());
        new ApiClient(activity).apiService.renameMachine(CommonUtils.getHeaders(), params)
                .enqueue(new ApiCallback<>(this, 10011, activity));
    }

    /**
     * Asks the server for the opposite of the current state, so isDisabled 1 sends disable 0 and
     * isDisabled 0 sends disable 1. The local flag is flipped only when the 10013 answer succeeds.
     */
    public void toggleRemoteAccess() {
        showLoader(true, "");
        HashMap<String, Object> params = new HashMap<>();
        params.put("email", UserSession.getUserEmail());
        params.put("ag_name", ((MachineModel) selectedMachine).getAgName());
        params.put("disable", ((MachineModel) selectedMachine).getIsDisabled() == 1 ? 0 : 1);
        params.put("trans_id", UserSession.nextTransactionId());
        new ApiClient(activity).apiService.enableDisableMachine(CommonUtils.getHeaders(), params)
                .enqueue(new ApiCallback<>(this, 10013, activity));
    }

    // The installed-apps list arrives as base64-encoded gzip JSON, possibly split over several messages
    public void parseAppsResponse(String response) {
        // Base64.DEFAULT is zero, so the flags amount to NO_WRAP alone.
        byte[] data = Base64.decode(response, Base64.NO_WRAP | Base64.DEFAULT);
        ByteArrayInputStream is = null;
        GZIPInputStream gis = null;
        StringBuilder jsonString = null;
        try {
            is = new ByteArrayInputStream(data);
            // The inflater buffer is 32 bytes and the text is built 32 characters at a time; the
            // reader decodes UTF-8 across chunks, so a character split between two stays whole.
            gis = new GZIPInputStream(is, 32);
            jsonString = new StringBuilder();

            InputStreamReader reader = new InputStreamReader(gis, "UTF-8");
            char[] buffer = new char[32];
            int bytesRead;
            while ((bytesRead = reader.read(buffer)) != -1) {
                jsonString.append(buffer, 0, bytesRead);
            }
            gis.close();
            is.close();
            String uncompressedData = jsonString.toString();

            AppsResponse appsResponse = new Gson().fromJson(uncompressedData, AppsResponse.class);

            // Chunks are appended, so a program list split over three messages ends as one list in
            // order.
            if (appList == null)
                appList = new ArrayList<>();
            // A chunk that parses to null hides the loader and adds nothing.
            if (appsResponse != null)
                appList.addAll(appsResponse.getInstalledPrograms());
            else
                showLoader(false, "");

            // Only the chunk marked final closes the loader and opens the apps dialog; earlier
            // chunks just add their programs.
            if (appsResponse != null && appsResponse.isFinalList()) {
                showLoader(false, "");
                showAppsDialog();
            }

        } catch (Exception e) {
            // Any decode, gzip or JSON failure is only logged, and appList keeps whatever earlier
            // chunks added.
            e.printStackTrace();
        }
    }

    /**
     * Handles a list answer, whether it comes from REST or from a socket snapshot through
     * updateMachineList. Code 401 goes to login, code 403 refreshes the token with this presenter
     * as listener, and only code 200 rebuilds the lists.
     */
    public final void onComputersLoaded(MachineListResponse response) {
        if (response.getRespCode() == 401) {
            redirectToLogin();
        } else if (response.getRespCode() == 403) {
            showLoader(true, "Loading...");
            requestTokenRefresh(activity, this);
        } else if (response.getRespCode() == 200) {
            binding.llData.setVisibility(View.VISIBLE);
            if (response.getAgList() != null && response.getAgList().size() > 0) {
                // The copied list is given to a new adapter, so earlier adapters no longer track
                // the current data.
                machineList = new ArrayList<>(response.getAgList());
                binding.tvComputerCount.setText("(" + response.getAgList().size() + ")");
                machineAdapter = new MachineAdapter(activity
                        , machineList, false, this);

                // rvRecentlyAdded carries the full machine list here, while updateRecentList fills
                // rvAllComputers with the recent list.
                binding.rvRecentlyAdded.setLayoutManager(new LinearLayoutManager(activity));
                binding.rvRecentlyAdded.setAdapter(machineAdapter);
                updateEmptyState(false);

                updateRecentList();
                // This re-applies the current filter to the new adapters, so a reload keeps the
                // chosen online/offline view.
                setFilterMode(filterMode);

                // Re-running the search with the box's text rebuilds the search adapters from the
                // fresh lists, so results don't show removed machines.
                if (isSearching) {
                    applySearch(binding.searchEdit.getText().toString());
                }
            } else {
                // An empty or missing list still runs updateRecentList, which then only marks the
                // recent section empty.
                machineList = new ArrayList<>();
                binding.tvComputerCount.setText("(0)");
                updateRecentList();
                updateEmptyState(true);
            }
            // A null besActive is ignored; only an explicit false shows the server error alert.
            if (response.getBesActive() != null) {
                if (!response.getBesActive())
                    showAlertDialog("Server Error", "The server encountered an internal error and was " +
                            "unable to complete your request.");
            }
            // The socket opens once, half a second after the first successful load; later loads
            // with a socket present skip this.
            if (webSocket == null)
                new CountDownTimer(500, 500) {
                    public void onFinish() {
                        connectWebSocket(activity, MachineViewPresenter.this);
                    }

                    public void onTick(long millisUntilFinished) {
                    }
                }.start();

        }
    }

    /**
     * Opens the socket at wss_http_url/edge_user for the signed-in user; its events go to the
     * presenter's MachineSocketListener.
     */
    public void connectWebSocket(Activity activity, MachineViewPresenter presenter) {
        // Without a socket URL in the session nothing happens, and the webSocket field stays as it
        // was.
        if (UserSession.getWssHttpUrl() != null && !UserSession.getWssHttpUrl().isEmpty()) {
            binding.llLoader.setVisibility(View.VISIBLE);
            httpClient = new OkHttpClient.Builder()
                    .retryOnConnectionFailure(true)
                    .build();
            // The URL carries the user token and user id as query parameters on the edge_user
            // path.
            Request request = new Request.Builder()
                    .url(UserSession.getWssHttpUrl() + "/edge_user?usr_token="
                            + UserSession.getUserToken() + "&usrname=" +
                            UserSession.getUserId() + "&auth_token=YOUR_AUTH_TOKEN")
                    .addHeader("Connection", "close")
                    .build();

            // An existing socket is closed with the normal-closure code 1000 and then cancelled
            // before the new one is assigned, so only one socket feeds the presenter.
            if (webSocket != null) {
                webSocket.close(1000, "");
                webSocket.cancel();
            }
            webSocket = httpClient.newWebSocket(request, new MachineSocketListener(presenter));

            httpClient.dispatcher().executorService().shutdown();
        }
    }

    /**
     * Hides the loader, then on 200 toasts the old and new names. Codes 105 and 402 go straight to
     * an alert with the server message, and 401 goes to login. Code 403 refreshes the token and
     * retries renameMachine only if the refresh succeeds.
     */
    public final void onRenameResponse(ServerResponse response) {
        showLoader(false, "");
        if (response.getRespCode() == 200) {
            String message = previousName + " has been renamed as " + ((MachineModel) selectedMachine).getDisplayName();

            // The drawable is looked up and its result is not used; the toast comes from
            // showStatusToast.
            activity.getResources().getDrawable(R.drawable.bg_toast);
            showStatusToast(message);
        } else {
            if (response.getRespCode() != 105 && response.getRespCode() != 402) {
                if (response.getRespCode() == 401) {
                    redirectToLogin();
                    return;
                }
                if (response.getRespCode() == 403) {
                    showLoader(true, "");
                    requestTokenRefresh(activity, new ActionResultListener() {
                        @Override
                        public void onResult(boolean success, ServerResponse result) {
                            if (success) {
                                renameMachine();
                            }
                        }
                    });
                    return;
                }
            }
            showAlertDialog("Alert", response.getRespMsg());
        }
    }

    /**
     * On success the list is reloaded rather than edited, and the toast is built from
     * selectedMachine, which still holds the removed model. Error codes follow the rename rules,
     * with removeMachine retried after a 403 refresh.
     */
    public final void onRemoveResponse(ServerResponse response) {
        showLoader(false, "");
        if (response.getRespCode() == 200) {
            // The list is loaded again, so every list, search and filter drops the machine.
            loadComputers();

            String message = ((MachineModel) selectedMachine).getDisplayName() + " has been removed";

            activity.getResources().getDrawable(R.drawable.bg_toast);
            showStatusToast(message);
        } else {
            if (response.getRespCode() != 105 && response.getRespCode() != 402) {
                if (response.getRespCode() == 401) {
                    redirectToLogin();
                    return;
                }
                if (response.getRespCode() == 403) {
                    showLoader(true, "");
                    requestTokenRefresh(activity, new ActionResultListener() {
                        @Override
                        public void onResult(boolean success, ServerResponse result) {
                            if (success) {
                                removeMachine();
                            }
                        }
                    });
                    return;
                }
            }
            showAlertDialog("Alert", response.getRespMsg());
        }
    }

    /**
     * On success the message reflects the state before the flip: isDisabled 0 gives "disabled" and
     * the flag becomes 1. The adapter is chosen from isRecentTab and isSearching, giving one of
     * the four list adapters.
     */
    public final void onEnableDisableResponse(ServerResponse response) {
        showLoader(false, "");
        if (response.getRespCode() == 200) {
            MachineAdapter adapter;
            String message;
            if (isRecentTab) {
                message = (((MachineModel) selectedMachine).getIsDisabled() == 0)
                        ? "Remote access is disabled for " + ((MachineModel) selectedMachine).getDisplayName() :
                        "Remote access is enabled for " + ((MachineModel) selectedMachine).getDisplayName();

                activity.getResources().getDrawable(R.drawable.bg_toast);
                showStatusToast(message);
                if (((MachineModel) selectedMachine).getIsDisabled() == 0)
                    ((MachineModel) selectedMachine).setIsDisabled(1);
                else
                    ((MachineModel) selectedMachine).setIsDisabled(0);

                // In a search the row belongs to the search copy, so that adapter is redrawn
                // instead of the recent one.
                adapter = isSearching ? searchRecentAdapter : recentAdapter;
            } else {
                message = (((MachineModel) selectedMachine).getIsDisabled() == 0)
                        ? "Remote access is disabled for " + ((MachineModel) selectedMachine).getDisplayName() :
                        "Remote access is enabled for " + ((MachineModel) selectedMachine).getDisplayName();

                activity.getResources().getDrawable(R.drawable.bg_toast);

                showStatusToast(message);

                if (((MachineModel) selectedMachine).getIsDisabled() == 0)
                    ((MachineModel) selectedMachine).setIsDisabled(1);
                else
                    ((MachineModel) selectedMachine).setIsDisabled(0);

                adapter = isSearching ? searchAdapter : machineAdapter;

            }
            // This redraws the flipped model in place in the adapter of the list it was chosen from.
            adapter.updateItem(selectedMachine, position);
        } else {
            // Error handling matches rename and remove, with toggleRemoteAccess retried after a
            // successful token refresh.
            if (response.getRespCode() != 105 && response.getRespCode() != 402) {
                if (response.getRespCode() == 401) {
                    redirectToLogin();
                    return;
                }
                if (response.getRespCode() == 403) {
                    showLoader(true, "");
                    requestTokenRefresh(activity, new ActionResultListener() {
                        @Override
                        public void onResult(boolean success, ServerResponse result) {
                            if (success) {
                                toggleRemoteAccess();
                            }
                        }
                    });
                    return;
                }
            }
            showAlertDialog("Alert", response.getRespMsg());
        }
    }

    /**
     * Rebuilds the recent list from machineList, keeping only machines with a non-empty
     * last-access time and sorting them with RecentComparator.
     */
    public void updateRecentList() {
        if (machineList != null && machineList.size() > 0) {
            recentMachineList = new ArrayList<>();
            for (int i = 0; i < machineList.size(); i++) {
                if (((MachineModel) machineList.get(i)).getLastAccessTime() != null && !((MachineModel) machineList.get(i)).getLastAccessTime().isEmpty())
                    recentMachineList.add(machineList.get(i));
            }

            // With no recently accessed machine, recentAdapter is not replaced and the section is
            // only marked empty.
            if (recentMachineList != null && recentMachineList.size() > 0) {
                Collections.sort(recentMachineList, new RecentComparator());
                binding.llAllComputersEmpty.setVisibility(View.VISIBLE);
                recentAdapter = new MachineAdapter(activity
                        , recentMachineList, true, MachineViewPresenter.this);
                binding.rvAllComputers.setLayoutManager(new LinearLayoutManager(activity));
                binding.rvAllComputers.setAdapter(recentAdapter);
                updateRecentEmptyState(false);
                return;
            }
        }
        // Reached when machineList is empty or no machine has an access time.
        updateRecentEmptyState(true);
    }


    /**
     * Filters both lists by case-insensitive substring of the display name, so "lab" matches
     * "Lab-PC" and "Collab". An empty string ends the search and puts the full adapters back.
     */
    public final void applySearch(String s) {
        int length = s.length();

        searchList.clear();
        searchRecentList.clear();

        if (machineList != null) {
            for (int i = 0; i < machineList.size(); i++) {
                if (((MachineModel) machineList.get(i)).getDisplayName().toLowerCase().
                        contains(s.toLowerCase()))
                    searchList.add(machineList.get(i));
            }
        }
        if (recentMachineList != null) {
            for (int i = 0; i < recentMachineList.size(); i++) {
                if (((MachineModel) recentMachineList.get(i)).getDisplayName().toLowerCase().
                        contains(s.toLowerCase()))
                    searchRecentList.add(recentMachineList.get(i));
            }
        }

        MachineAdapter allComputersAdapter = null;
        MachineAdapter recentlyAccessedAdapter;

        // Any non-empty text counts as a search, even a single space.
        if (length != 0) {
            isSearching = true;

            if (searchList != null && searchList.size() > 0) {
                updateEmptyState(false);
            } else {
                updateEmptyState(true);
            }
            // The count shows matches before any online/offline filter; filterMachines is not run
            // here.
            binding.tvComputerCount.setText("(" + searchList.size() + ")");
            searchAdapter = new MachineAdapter(activity
                    , searchList, false, MachineViewPresenter.this);


            if (searchRecentList != null && searchRecentList.size() >
                    0) {
                updateRecentEmptyState(false);
            } else {
                updateRecentEmptyState(true);
            }
            searchRecentAdapter = new MachineAdapter(activity
                    , searchRecentList, true, MachineViewPresenter.this);


            allComputersAdapter = searchAdapter;
            recentlyAccessedAdapter = searchRecentAdapter;

        } else {
            isSearching = false;

            if (machineList != null && machineList.size() > 0) {
                updateEmptyState(false);
                binding.tvComputerCount.setText("(" + machineList.size() + ")");
            } else {
                updateEmptyState(true);
                binding.tvComputerCount.setText("(0)");
            }

            if (recentMachineList != null && recentMachineList.size() > 0) {
                updateRecentEmptyState(false);
            } else {
                updateRecentEmptyState(true);
            }

            allComputersAdapter = machineAdapter;
            recentlyAccessedAdapter = recentAdapter;
        }

        // The adapters are only reattached and refreshed; the filter in effect on the full
        // adapters is left as it was.
        setAdapterToList(allComputersAdapter, true);
        setAdapterToList(recentlyAccessedAdapter, false);
    }

    /**
     * A true allMachines attaches the adapter to rvRecentlyAdded, the full-list view, and false
     * attaches it to rvAllComputers, the recent view. A null adapter leaves the view unchanged.
     */
    public final void setAdapterToList(MachineAdapter adapter, boolean allMachines) {
        if (adapter != null) {
            (allMachines ? binding.rvRecentlyAdded : binding.rvAllComputers).setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The overlay is only shown or changed while llLoader is not visible. Hiding always
     * clears both views, whatever their state.
     */
    public void showLoader(boolean isShow, String loaderText) {
        // For example, while llLoader is visible a call with true and "Renaming..." leaves the
        // overlay and its text untouched.
        if (binding.llLoader.getVisibility() != View.VISIBLE) {
            binding.loaderLayout.loaderLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
            binding.loaderLayout.loaderText.setText(loaderText);
        }
        if (!isShow) {
            binding.llLoader.setVisibility(View.GONE);
            binding.loaderLayout.loaderLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the no-computer views and the full list's visibility. It also shows llLoader when the
     * list is empty and hides it otherwise.
     */
    public final void updateEmptyState(boolean isEmpty) {
        binding.ivNoComputer.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        binding.tvNoResultComputer.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        // During a search the icon is hidden and the text reads "No computer found.", so an empty
        // search looks different from an empty account.
        if (isSearching) {
            binding.ivNoComputer.setVisibility(View.GONE);
            binding.tvNoResultComputer.setText(isSearching ? "No computer found."
                    : "Remote Desktop agent is not installed on any " +
                    "of your Windows computers or servers.");
        }
        binding.rvRecentlyAdded.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        binding.llLoader.setVisibility(!isEmpty ? View.GONE : View.VISIBLE);
        // If the data section was hidden, animateCollapse sees it as not visible and expands it
        // again.
        if (binding.llData.getVisibility() == View.GONE)
            animateCollapse(binding.llData, binding.ivComputer);
    }

    /**
     * An empty recent section is also collapsed with the collapse arrow, and the shared expand
     * icon is recomputed from the views.
     */
    public final void updateRecentEmptyState(boolean isEmpty) {
        binding.llAllComputersEmpty.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        binding.rvAllComputers.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        binding.llRecentEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        if (isEmpty) {
            setCollapseState(true, binding.llAllComputer, binding.ivComputer);
            updateExpandIcon();
        }
    }

    // 0 = all computers, 1 = online only, 2 = offline only
    public void setFilterMode(int mode) {
        // Values other than 0, 1 and 2 are ignored, leaving filterMode and the lists as they were.
        switch (mode) {
            case 0:
                filterMode = 0;
                filterMachines(filterMode);
                break;

            case 1:
                filterMode = 1;
                filterMachines(filterMode);
                break;

            case 2:
                filterMode = 2;
                filterMachines(filterMode);
                break;
        }
    }

    /**
     * Filters the lists that are on screen: the search copies during a search, otherwise the full
     * and recent lists. Each filtered result is pushed into its adapter with setList, and the
     * source lists stay whole.
     */
    public void filterMachines(int mFilterId) {
        if (isSearching) {
            if (searchList != null && searchAdapter != null) {
                ArrayList<Object> filteredSearchList = filterByState(searchList, mFilterId);
                searchAdapter.setList(filteredSearchList);
                searchAdapter.notifyDataSetChanged();
                // The count follows the filtered full or search list; the recent list only
                // switches between its empty and filled states.
                binding.tvComputerCount.setText("(" + filteredSearchList.size() + ")");
            }
            if (searchRecentList != null && searchRecentAdapter != null) {
                ArrayList<Object> filteredSearchList = filterByState(searchRecentList, mFilterId);
                searchRecentAdapter.setList(filteredSearchList);
                searchRecentAdapter.notifyDataSetChanged();
                if (filteredSearchList.size() != 0)
                    updateRecentEmptyState(false);
                else
                    updateRecentEmptyState(true);
            }
        } else {
            if (machineList != null && machineAdapter != null) {
                ArrayList<Object> filteredList = filterByState(machineList, mFilterId);
                machineAdapter.setList(filteredList);
                machineAdapter.notifyDataSetChanged();
                binding.tvComputerCount.setText("(" + filteredList.size() + ")");
            }
            if (recentMachineList != null && recentAdapter != null) {
                ArrayList<Object> filteredList = filterByState(recentMachineList, mFilterId);
                recentAdapter.setList(filteredList);
                recentAdapter.notifyDataSetChanged();
                if (filteredList.size() != 0)
                    updateRecentEmptyState(false);
                else
                    updateRecentEmptyState(true);
            }
        }
    }

    /**
     * Mode 0 returns a copy sorted by OnlineComparator. Mode 1 keeps agState 1, mode 2 keeps
     * agState 0, and any other mode returns an empty list. For example, states [1,0,1] under mode
     * 2 keep only the middle machine.
     */
    public ArrayList<Object> filterByState(ArrayList<Object> list, int mFilterId) {
        ArrayList<Object> filteredList = new ArrayList<>();
        if (mFilterId == 0) {
            filteredList = new ArrayList<>(list);
            Collections.sort(filteredList, new OnlineComparator());
        } else {
            for (int i = 0; i < list.size(); i++) {
                if (mFilterId == 1 && ((MachineModel) list.get(i)).getAgState() == 1)
                    filteredList.add(list.get(i));
                else if (mFilterId == 2 && ((MachineModel) list.get(i)).getAgState() == 0)
                    filteredList.add(list.get(i));
            }
        }
        return filteredList;
    }


    /**
     * Expands a hidden view or collapses a visible one, setting the arrow to match, then syncs the
     * expand icon once the animation has about finished.
     */
    public final void animateCollapse(View view, ImageView ivArrow) {

        if (view.getVisibility() == View.VISIBLE) {
            ivArrow.setImageResource(R.drawable.ic_computer_list_collapse);
            CommonUtils.collapseView(view, 0.5f);
        } else {
            ivArrow.setImageResource(R.drawable.ic_computer_list_expand);
            CommonUtils.expandView(view, 0.5f);
        }

        // Wait about as long as the animation runs before syncing the expand icon
        final long duration = (long) (10 * (int) ((int) (view.getMeasuredHeight() * 0.5f) /
                view.getContext().getResources().getDisplayMetrics().density));

        new CountDownTimer(duration, duration) {
            public void onFinish() {
                updateExpandIcon();
            }

            public void onTick(long millisUntilFinished) {
            }
        }.start();
    }

    /**
     * True collapses the view and shows the collapse arrow, while false expands it.
     */
    public final void setCollapseState(boolean collapse, View view, ImageView ivArrow) {
        // The arrow image always follows the requested state, whatever the view shows now.
        ivArrow.setImageResource(!collapse ? R.drawable.ic_computer_list_expand : R.drawable.ic_computer_list_collapse);
        if (collapse) {
            CommonUtils.collapseView(view, 0.5f);
        } else {
            CommonUtils.expandView(view, 0.5f);
        }
    }

    /**
     * After the flip, true collapses both sections and false expands them. Both calls set the same
     * ivComputer arrow, so the second call decides its image.
     */
    public void toggleListExpanded() {
        listExpanded = !listExpanded;
        setCollapseState(listExpanded, binding.llData, binding.ivComputer);
        setCollapseState(listExpanded, binding.llAllComputer, binding.ivComputer);
        binding.ivBack.setImageResource(listExpanded ?
                R.drawable.ic_list_expand : R.drawable.ic_list_collapse);
    }

    /**
     * The list counts as expanded when either section is hidden, so the icon changes to collapse
     * only when both sections are visible.
     */
    public final void updateExpandIcon() {
        listExpanded = binding.llData.getVisibility() != View.VISIBLE ||
                binding.llAllComputer.getVisibility() != View.VISIBLE;
        binding.ivBack.setImageResource(listExpanded ? R.drawable.ic_list_expand : R.drawable.ic_list_collapse);
    }

    /**
     * Asks the edge server for a connection file for the given machine, sending session identity,
     * a fresh transaction id and RDP preferences. A successful body goes to handleRdpResponse.
     */
    public void connectToMachine(Object object) {
        showLoader(true, "Connecting to " + ((MachineModel) object).getDisplayName());

        ApiService mApiService = new ApiClient(activity, true).apiService;
        // The endpoint base comes from the "es_http_url" preference, not from the ApiClient base
        // URL.
        String postUrl = PrefsHelper.getString(BaseApplication.instance, "es_http_url") + "/access_edge_agent";
        Map<String, String> headers = CommonUtils.getHeaders();
        ConnectRequest request = new ConnectRequest();
        request.setUserToken(UserSession.getUserToken());
        request.setUserName(UserSession.getUserId());
        request.setAgName(((MachineModel) object).getAgName());
        request.setTransId(UserSession.nextTransactionId());

        // Resolution is stored as "<width>x<height>-<suffix>"
        String resolution = DeviceUtils.getMachineResolution(object);
        String width = "", height = "";
        if (resolution != null) {
            // For "1920x1080-x" this gives width 1920 and height 1080; text without exactly one
            // dash or one "x", such as "1920x1080", leaves both empty.
            String[] temp = resolution.split("-");
            if (temp.length == 2) {
                String[] dim = temp[0].split("x");
                if (dim.length == 2) {
                    width = dim[0];
                    height = dim[1];
                }
            }
        }
        // Without saved preferences a default RDPParam is sent, and the parsed width and height
        // are not used.
        RDPParam rdpParam = rdpPref != null ?
                new RDPParam(rdpPref.getRemoteAudioPlayback(), rdpPref.getRecordRemoteAudio(),
                        rdpPref.getKeyboard(), rdpPref.getClipboard(), rdpPref.getPorts(), rdpPref.getPrinter(),
                        rdpPref.getSmartCards(), rdpPref.getDrives(), width, height) : new RDPParam();

        request.setRdpParam(rdpParam);

        mApiService.connectMachine(postUrl, headers, request).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                showLoader(false, "");
                // A failed HTTP status, an empty body or a network failure only hides the loader,
                // with no message to the user.
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        handleRdpResponse(response.body().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                showLoader(false, "");
            }
        });
    }

    /**
     * Shows the client-download banner only when the remote desktop client package is not
     * installed.
     */
    public void checkRdcInstalled() {
        boolean isInstalled = DeviceUtils.isAppInstalled("com.microsoft.rdc.androidx", activity.getPackageManager());
        binding.rlMrdClient.setVisibility(isInstalled ? View.GONE : View.VISIBLE);
    }

    /**
     * Can be called from a socket thread, since all view work is posted to the UI thread. A live
     * socket hides the loader; otherwise llLoader is shown as a waiting state.
     */
    public void refreshAdapters() {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                if (AppState.socketLive)
                    showLoader(false, "");
                else
                    binding.llLoader.setVisibility(View.VISIBLE);

                if (machineAdapter != null)
                    machineAdapter.notifyDataSetChanged();

                if (recentAdapter != null)
                    recentAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Result of a token refresh started with this presenter as listener; on success the list is
     * loaded again, and a failure does nothing.
     */
    @Override
    public void onResult(boolean success, ServerResponse result) {
        if (success) {
            showLoader(false, "");
            loadComputers();
        }
    }

    /**
     * Routes a REST answer by the request code given to its ApiCallback. Each branch hides the
     * loader before handing the answer on.
     */
    @Override
    public void onFirstResponse(ServerResponse response) {
        if (response.getRequestCode() == 10005) {
            showLoader(false, "");
            // The cast holds because 10005 is only used by loadComputers, whose callback is typed
            // for MachineListResponse.
            onComputersLoaded((MachineListResponse) response);
        }
        if (response.getRequestCode() == 10006) {
            showLoader(false, "");
            handleRefreshResponse(response);
        }
        if (response.getRequestCode() == 10010) {
            showLoader(false, "");
            handleDeviceResponse(response);
        }
        if (response.getRequestCode() == 10011) {
            showLoader(false, "");
            onRenameResponse(response);
        }
        if (response.getRequestCode() == 10012) {
            showLoader(false, "");
            onRemoveResponse(response);
        }
        if (response.getRequestCode() == 10013) {
            showLoader(false, "");
            onEnableDisableResponse(response);
        }
        if (response.getRequestCode() == 10014) {
            showLoader(false, "");
            handleDisconnectResponse(response);
        }
    }

    /**
     * Same routing as onFirstResponse except for the list request. There the answer is not parsed
     * as a list: 403 refreshes the token, and any other code shows an empty list with a zero
     * count.
     */
    @Override
    public void onLastResponse(ServerResponse response) {
        if (response.getRequestCode() == 10005) {
            showLoader(false, "");
            if (response.getRespCode() == 403) {
                showLoader(true, "Loading...");
                requestTokenRefresh(activity, this);
            } else {
                binding.tvComputerCount.setText("(0)");
                updateEmptyState(true);
            }
        }
        if (response.getRequestCode() == 10006) {
            showLoader(false, "");
            handleRefreshResponse(response);
        }
        if (response.getRequestCode() == 10010) {
            showLoader(false, "");
            handleDeviceResponse(response);
        }
        if (response.getRequestCode() == 10011) {
            showLoader(false, "");
            onRenameResponse(response);
        }
        if (response.getRequestCode() == 10012) {
            showLoader(false, "");
            onRemoveResponse(response);
        }
        if (response.getRequestCode() == 10013) {
            showLoader(false, "");
            onEnableDisableResponse(response);
        }
        if (response.getRequestCode() == 10014) {
            showLoader(false, "");
            handleDisconnectResponse(response);
        }
    }

    /**
     * Keeps the row an action was started from: its machine, position and list.
     */
    public void selectMachine(boolean isRecent, Object machine, int position) {
        this.isRecentTab = isRecent;
        this.selectedMachine = machine;
        this.position = position;
    }

    /**
     * A confirmation on the current activity: the positive button runs the action, the negative
     * one only closes the dialog.
     */
    public void confirm(String title, String message, String positive, DialogInterface.OnClickListener onPositive,
                        DialogInterface.OnClickListener onCancel) {
        // The dialog uses the application's current activity, so it appears over whatever screen
        // is in front.
        AlertDialog dialog = new AlertDialog.Builder(BaseApplication.instance.currentActivity, R.style.MyAlertDialogStyle).create();
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, positive, onPositive);
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", onCancel);
        dialog.show();
    }

    /**
     * The launch runs on a new background thread, and selectMachine must come first because the
     * launcher reads the selected machine.
     */
    @Override
    public void launchRemoteDesktop(boolean isRecent, Object machine, int position) {
        selectMachine(isRecent, machine, position);
        new Thread(new TaskRunner(new RemoteDesktopLauncher(this, activity))).start();
    }

    /**
     * Asks the computer's agent for its installed programs over the socket; the answer comes back
     * as message 118.
     */
    @Override
    public void getRunningApps(boolean isRecent, Object machine, int position) {
        // Assumes the socket is already open; the reply is collected by parseAppsResponse through
        // handleCommandResponse.
        selectMachine(isRecent, machine, position);
        try {
            JSONObject request = new JSONObject();
            request.put("msg_type", 118);
            request.put("usrname", UserSession.getUserId());
            request.put("ag_name", ((MachineModel) machine).getAgName());
            JSONObject header = new JSONObject();
            // The header uses the same size-then-type form as the heartbeat, with type 118
            // matching msg_type.
            header.put("s", request.toString().length());
            header.put("t", 118);
            // appList is emptied before sending so chunks from an earlier request are not shown
            // again.
            appList = new ArrayList<>();
            showLoader(true, "Loading apps...");
            webSocket.send(header.toString() + request.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Lists the addresses the machine is being accessed from, one row per comma-separated entry,
     * so "a,b" gives two rows. The disconnect-all button receives the loader overlay to show
     * during its request.
     */
    @Override
    public void onViewAllClick(boolean isRecent, Object machine, int position) {
        selectMachine(isRecent, machine, position);
        MachineModel model = (MachineModel) machine;
        // agName is kept on the presenter for the disconnect request started from this dialog.
        agName = model.getAgName();
        Dialog dialog = new Dialog(BaseApplication.instance.currentActivity);
        dialog.getWindow().setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_dialog));
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_accessed_from, null, false);
        ((CustomTextView) view.findViewById(R.id.tv_title)).setText("Accessed from " + model.getDisplayName());
        RecyclerView list = view.findViewById(R.id.rv_accessed_from);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new AccessedAdapter(activity, new ArrayList<>(Arrays.asList(model.getBeingAccessedFromIP().split(",")))));
        view.findViewById(R.id.tv_disconnect_all).setOnClickListener(new DisconnectAllListener(this, binding.loaderLayout.loaderLayout, dialog));
        view.findViewById(R.id.tv_cancel).setOnClickListener(new CloseDialogListener(this, dialog));
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Records the row and hands the machine to showMachineDetails.
     */
    @Override
    public void getMachineDetails(boolean isRecent, Object machine, int position) {
        selectMachine(isRecent, machine, position);
        showMachineDetails(machine);
    }

    /**
     * The confirm wording follows the current flag: isDisabled 0 asks to disable, any other value
     * asks to enable. The positive button leads to confirmAction.
     */
    @Override
    public void toggleMachine(boolean isRecent, Object machine, int position) {
        selectMachine(isRecent, machine, position);
        boolean disable = ((MachineModel) machine).getIsDisabled() == 0;
        confirm(disable ? "Disable" : "Enable", "Do you want to " + (disable ? "disable" : "enable")
                        + " remote access for " + ((MachineModel) machine).getDisplayName() + "?",
                disable ? "Disable" : "Enable", new ActionClickListener(this), new CancelClickListener(this));
    }

    /**
     * The confirmed enable or disable of remote access.
     */
    public void confirmAction() {
        toggleRemoteAccess();
    }

    /**
     * Asks before rebooting; the reboot itself is started by RebootClickListener when the user
     * confirms.
     */
    @Override
    public void onRebootClick(boolean isRecent, Object machine, int position) {
        selectMachine(isRecent, machine, position);
        confirm("Reboot", "Do you want to reboot " + ((MachineModel) machine).getDisplayName() + "?", "Reboot",
                new RebootClickListener(this), new CloseClickListener(this));
    }

    /**
     * Asks before removing; the positive button's listener starts the removal of the selected
     * machine.
     */
    @Override
    public void removeMachine(boolean isRecent, Object machine, int position) {
        selectMachine(isRecent, machine, position);
        confirm("Remove", "Do you want to remove " + ((MachineModel) machine).getDisplayName() + "?", "Remove",
                new WolConfirmListener(this), new DismissOnlyListener(this));
    }

    /**
     * Opens the rename dialog filled with the current name. The input filter comes from
     * DeviceUtils.invalidFileNameFilter, and the rename button starts disabled at half opacity.
     */
    @Override
    public void onRenameClick(boolean isRecent, Object machine, int position) {
        selectMachine(isRecent, machine, position);
        // The old name is saved before editing so onRenameResponse can report both names.
        previousName = ((MachineModel) machine).getDisplayName();
        Dialog dialog = new Dialog(BaseApplication.instance.currentActivity);
        dialog.getWindow().setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_dialog));
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.dialog_rename, null, false);
        SearchBarBinding renameBinding = new SearchBarBinding(view, view.findViewById(R.id.et_name),
                view.findViewById(R.id.tv_cancel), view.findViewById(R.id.tv_rename));
        renameBinding.etName.setText(previousName);
        renameBinding.etName.setFilters(new InputFilter[]{DeviceUtils.invalidFileNameFilter});
        renameBinding.etName.addTextChangedListener(new MachineNameWatcher(this, renameBinding));
        renameBinding.tvRename.setEnabled(false);
        renameBinding.tvRename.setAlpha(0.5f);
        renameBinding.tvRename.setOnClickListener(new RenameClickListener(this, renameBinding, dialog));
        renameBinding.tvCancel.setOnClickListener(new CopyClickListener(this, renameBinding, dialog));
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Records the row and hands the machine to showMachineSettings.
     */
    @Override
    public void getMachineSettings(boolean isRecent, Object machine, int position) {
        selectMachine(isRecent, machine, position);
        showMachineSettings(machine);
    }

    /**
     * Asks before sending a wake-up; WakeOnLanListener acts when the user confirms.
     */
    @Override
    public void onWakeUpClick(boolean isRecent, Object machine, int position) {
        selectMachine(isRecent, machine, position);
        confirm("Wake-on-LAN", "Do you want to wake up " + ((MachineModel) machine).getDisplayName() + "?", "Wake Up",
                new WakeOnLanListener(this), new NoopCloseListener(this));
    }

    /**
     * A snapshot of the list from the socket: shown like a loaded list, keeping the rows that are
     * expanded.
     */
    public void updateMachineList(MachineListResponse response) {
        // A snapshot without a list is dropped, and the screen stays as it was.
        if (response.getAgList() == null) return;
        for (MachineModel model : response.getAgList()) {
            // Each new model takes the expanded flag of the old model with the same agent name; a
            // new machine keeps its own flag.
            for (Object old : machineList == null ? new ArrayList<>() : machineList) {
                if (((MachineModel) old).getAgName().equals(model.getAgName()))
                    model.setExpanded(((MachineModel) old).isExpanded());
            }
        }
        // The code is forced to 200 so onComputersLoaded runs its list-building path whatever the
        // socket message carried.
        response.setRespCode(200);
        onComputersLoaded(response);
    }

    /**
     * A command answer from the socket: the installed programs of the selected computer.
     */
    public void handleCommandResponse(String response) {
        parseAppsResponse(response);
    }

    /**
     * A binary frame: the same header and payload as a text frame.
     */
    public void handleMessage(String message) {
        // A new MachineSocketListener is created for each call and given the current socket, so
        // the message goes through the same parsing as socket text.
        new MachineSocketListener(this).onMessage(webSocket, message);
    }

    /**
     * Passes the message to showToast.
     */
    public void showMessage(String message) {
        showToast(message);
    }
}
