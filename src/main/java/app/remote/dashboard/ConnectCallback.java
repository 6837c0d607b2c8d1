/*
 * Result handler that connects to a computer once an earlier call reports its outcome. On success
 * it connects straight away. On failure it shows the loader and asks the presenter to refresh the
 * token, and it connects only if that refresh also succeeds.
 */
package app.remote.dashboard;

import com.evlanix.remotedesktop.android.api.response.ServerResponse;

import app.remote.desktop.client.listener.ActionResultListener;
import app.remote.desktop.client.listener.ResultCallback;
import app.remote.desktop.client.ui.dashboard.MachineViewPresenter;

public class ConnectCallback implements ResultCallback {
    public final MachineViewPresenter presenter;
    /**
     * Opaque machine object that is handed unchanged to connectToMachine on either path.
     */
    public final Object computer;

    public void onResult(boolean success, ServerResponse response) {
        if (!success) {
            this.presenter.showLoader(true, "");
            // The inner listener does nothing on a failed refresh, so no retry or connect follows
            // from here.
            this.presenter.requestTokenRefresh(this.presenter.activity, new ActionResultListener() {
                public void onResult(boolean success, ServerResponse response) {
                    if (success) {
                        ConnectCallback.this.presenter.connectToMachine(computer);
                    }
                }
            });
        } else {
            this.presenter.connectToMachine(computer);
        }
    }

    public ConnectCallback(MachineViewPresenter presenter, Object computer) {
        this.presenter = presenter;
        this.computer = computer;
    }
}
