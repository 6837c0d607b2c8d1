/*
 * Timer task whose runs post to the activity's UI thread, because TimerTask runs on the Timer's
 * own background thread. There it asks the activity's view model to send a heartbeat.
 */
package app.remote.dashboard;

import com.evlanix.remotedesktop.android.activity.dashboard.DashboardActivity;

import java.util.TimerTask;

public class RefreshTask extends TimerTask {
    public final DashboardActivity activity;

    public RefreshTask(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RefreshTask.this.activity.viewModel.sendHeartbeat();
            }

        });
    }
}
