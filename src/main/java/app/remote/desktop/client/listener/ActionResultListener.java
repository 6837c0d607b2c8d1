package app.remote.desktop.client.listener;

import com.evlanix.remotedesktop.android.api.response.ServerResponse;

/**
 * Told whether an action, such as a token refresh, succeeded.
 */
public interface ActionResultListener {
    /**
     * success gives the outcome; response is the server reply that came with it.
     */
    void onResult(boolean success, ServerResponse response);
}
