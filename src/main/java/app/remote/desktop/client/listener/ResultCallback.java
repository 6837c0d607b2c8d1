package app.remote.desktop.client.listener;

import com.evlanix.remotedesktop.android.api.response.ServerResponse;

/**
 * Told the result of a session check before a connection.
 */
public interface ResultCallback {
    /**
     * success is the outcome of the session check; response is the server reply to it.
     */
    void onResult(boolean success, ServerResponse response);
}
