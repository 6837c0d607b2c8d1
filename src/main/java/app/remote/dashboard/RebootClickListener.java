/*
 * Dialog button handler that asks the selected machine to reboot by sending one frame over the
 * presenter's web socket. The frame is a header object, with "s" set to the payload's character
 * length and "t" set to 117, followed directly by the payload naming the user, the agent and
 * subtype "2". A toast reports whether the frame was queued. The dialog is dismissed even when
 * building the JSON fails.
 */
package app.remote.dashboard;

import android.content.DialogInterface;
import android.util.Log;

import app.remote.desktop.client.ui.dashboard.MachineViewPresenter;
import app.ui.util.UserSession;

import com.evlanix.remotedesktop.android.R;
import com.evlanix.remotedesktop.android.api.response.login.MachineModel;

import org.json.JSONException;
import org.json.JSONObject;

public class RebootClickListener implements DialogInterface.OnClickListener {
    public final MachineViewPresenter presenter;

    public void onClick(DialogInterface dialog, int which) {
        Object selectedMachineObject = this.presenter.selectedMachine;
        try {
            JSONObject agentObj = new JSONObject();
            agentObj.put("usrname", UserSession.getUserId());
            // selectedMachine must be a MachineModel; any other type throws ClassCastException,
            // which the JSONException handler does not catch.
            String displayName = ((MachineModel) selectedMachineObject).getDisplayName();
            agentObj.put("ag_name", ((MachineModel) selectedMachineObject).getAgName());
            agentObj.put("GenericMsgSubType", "2");
            agentObj.put("msg_type", 117);
            JSONObject requestObj = new JSONObject();
            // Example: a 60-character payload gives the header {"s":60,"t":117}. The length is
            // measured on the payload alone, before the two are joined.
            requestObj.put("s", agentObj.toString().length());
            requestObj.put("t", 117);
            String message;
            // send() returning true only means the frame was queued; the success text does not
            // confirm that the machine actually rebooted. A lost socket reports the failure.
            if (this.presenter.webSocket != null && this.presenter.webSocket.send(requestObj.toString() + agentObj.toString())) {
                message = displayName + " has been rebooted";
            } else {
                message = "Failed to sent reboot computer request";
            }
            this.presenter.activity.getResources().getDrawable(R.drawable.bg_toast);
            this.presenter.showToast(message);
            Log.d("WebSocket: Request", requestObj.toString() + agentObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs after both the send and a JSON failure, so the dialog always closes unless a cast
        // fails.
        dialog.dismiss();
    }

    public RebootClickListener(MachineViewPresenter presenter) {
        this.presenter = presenter;
    }
}
