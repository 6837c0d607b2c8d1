package app.api;

import com.evlanix.remotedesktop.android.api.response.ServerResponse;

/**
 * Receives the answer of an API call: onFirstResponse gets a parsed 2xx body, onLastResponse an
 * HTTP error or a failed call. Both carry the request code the call was tagged with.
 */
public interface ResponseListener {
    /**
     * Gets only a non-null body, with its request code already set.
     */
    void onFirstResponse(ServerResponse response);

    void onLastResponse(ServerResponse response);
}
