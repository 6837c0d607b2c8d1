/*
 * Receives events from the dashboard's web socket and keeps the presenter and the shared
 * AppState.socketLive flag in step with them. Every callback stores the socket on the presenter.
 * Open and message callbacks mark the socket live, while closing and failure clear the presenter's
 * socket and the flag and refresh the adapters. Text frames are parsed on the UI thread and routed
 * by msg_type to a machine-list update, stored user info or a command response, and binary frames
 * go to the presenter as UTF-8 text. A closing socket also schedules a token refresh one second
 * later.
 */
package app.remote.dashboard;

import android.os.CountDownTimer;
import android.util.Log;

import app.remote.desktop.client.ui.dashboard.MachineViewPresenter;
import app.ui.util.AppState;
import app.ui.util.UserSession;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.evlanix.remotedesktop.android.api.response.login.UserInfo;
import com.evlanix.remotedesktop.android.api.response.machine.MachineListResponse;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import org.json.JSONObject;

public class MachineSocketListener extends WebSocketListener {
    /**
     * Presenter whose socket field, loader, adapters and message handlers this listener drives.
     */
    public final MachineViewPresenter presenter;

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        Log.d("WebSocket: onClosing", code + " Reason: " + reason);
        // The close code, the reason, a timestamped log line and a synthetic exception carrying
        // the user's email are sent to Crashlytics, so each close shows up in crash reports.
        FirebaseCrashlytics.getInstance().setCustomKey("code", Integer.toString(code));
        FirebaseCrashlytics.getInstance().setCustomKey("reason", reason);
        String tag = System.currentTimeMillis() + "FCM Token";
        FirebaseCrashlytics.getInstance().log(tag);
        FirebaseCrashlytics.getInstance().recordException(new Exception(System.currentTimeMillis() + " " + UserSession.getUserEmail()));
        // Answers the close handshake with the normal closure code 1000 and no reason.
        webSocket.close(1000, null);
        // The socket is stored here and then cleared inside the posted Runnable, so
        // presenter.webSocket is null once the UI thread has run it.
        this.presenter.webSocket = webSocket;
        this.presenter.activity.runOnUiThread(new Runnable() {
            public void run() {
                MachineSocketListener.this.presenter.webSocket = null;
                AppState.socketLive = false;
                MachineSocketListener.this.presenter.refreshAdapters();
                long delayMillis = 1000;
                // The total time and the tick interval are both one second, so onFinish runs once
                // after about a second and onTick does nothing.
                new CountDownTimer(delayMillis, delayMillis) {
                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        MachineSocketListener.this.presenter.showLoader(true, "");
                        // The presenter itself receives the refresh result.
                        MachineSocketListener.this.presenter.requestTokenRefresh(MachineSocketListener.this.presenter.activity, MachineSocketListener.this.presenter);
                    }
                }.start();
            }

        });
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        // Unlike onClosing, this callback neither closes the socket nor schedules a token refresh;
        // it only logs the failure and clears the state.
        this.presenter.webSocket = webSocket;
        if (t.getLocalizedMessage() != null) {
            Log.d("WebSocket: onFailure", t.getLocalizedMessage());
        }
        // OkHttp passes a null response when the failure happened before any HTTP response
        // arrived.
        if (response != null) {
            if (response.toString() != null) {
                Log.d("WebSocket: onFResponse", response.toString());
            }
        }
        this.presenter.webSocket = null;
        AppState.socketLive = false;
        this.presenter.refreshAdapters();
    }

    @Override // okhttp3.WebSocketListener
    public void onMessage(WebSocket webSocket, String text) {
        super.onMessage(webSocket, text);
        this.presenter.webSocket = webSocket;
        // The flag is set before posting, so the socketLive check inside the Runnable sees true
        // unless a close or failure cleared it in between.
        AppState.socketLive = true;
        this.presenter.activity.runOnUiThread(new Runnable() {
            public void run() {
                MachineViewPresenter dashboardPresenter = MachineSocketListener.this.presenter;
                if (AppState.socketLive) {
                    dashboardPresenter.showLoader(false, "");
                }
                JSONObject message = null;
                try {
                    // The JSON payload follows a JSON header object
                    String[] parts = text.split("\\}", 2);
                    // Example: the text {"s":42,"t":112}{"msg_type":112} splits at the first
                    // closing brace into the header and {"msg_type":112}. Text with no closing
                    // brace gives one part, the message stays null, and nothing is done.
                    if (parts != null && parts.length == 2) {
                        message = new JSONObject(parts[1]);
                    }
                    if (message != null && message.has("msg_type")) {
                        int msgType = message.getInt("msg_type");
                        if (msgType == 112) {
                            if (message.has("snapshot")) {
                                String snapshot = message.getString("snapshot");
                                if (snapshot != null) {
                                    // The snapshot is JSON encoded twice: it is first decoded as a
                                    // JSON string value, and that string is then parsed into the
                                    // response object.
                                    String json = new Gson().fromJson(snapshot, String.class);
                                    MachineListResponse machineListResponse = new Gson().fromJson(json, MachineListResponse.class);
                                    if (machineListResponse != null) {
                                        dashboardPresenter.updateMachineList(machineListResponse);
                                    }
                                }
                            }
                        } else if (msgType == 114) {
                            if (message.has("snapshot")) {
                                String snapshot = message.getString("snapshot");
                                if (snapshot != null) {
                                    String json = new Gson().fromJson(snapshot, String.class);
                                    UserInfo userInfo = new Gson().fromJson(json, UserInfo.class);
                                    if (userInfo != null) {
                                        // All stored UserInfo rows are deleted before the new one
                                        // is saved, so the snapshot replaces what was stored.
                                        UserInfo.deleteAll(UserInfo.class);
                                        userInfo.save();
                                    }
                                }
                            }
                        } else if (msgType == 118 && message.has("resp")) {
                            String resp = message.getString("resp");
                            if (resp != null) {
                                dashboardPresenter.handleCommandResponse(resp);
                            }
                        }
                    }
                } catch (Exception e) {
                    // getLocalizedMessage can be null, which Log.d refuses, so it is logged as text.
                    Log.d("WebSocket: ", String.valueOf(e.getLocalizedMessage()));
                }
            }
        });
    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        super.onMessage(webSocket, bytes);
        this.presenter.webSocket = webSocket;
        AppState.socketLive = true;
        this.presenter.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Binary frames skip the header split and msg_type routing done for text; the
                // whole payload is decoded as UTF-8 for the presenter.
                MachineSocketListener.this.presenter.handleMessage(bytes.utf8());
            }
        });
    }

    public MachineSocketListener(MachineViewPresenter presenter) {
        super();
        this.presenter = presenter;

    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        super.onOpen(webSocket, response);
        this.presenter.webSocket = webSocket;
        // For a web socket upgrade this is the HTTP status message of the handshake response.
        Log.d("WebSocket: onOpen", response.message());
        // Unlike the message callbacks, onOpen calls the presenter directly on OkHttp's thread
        // instead of posting to the UI thread.
        this.presenter.sendHeartbeat();
        AppState.socketLive = true;
        this.presenter.refreshAdapters();
    }
}
