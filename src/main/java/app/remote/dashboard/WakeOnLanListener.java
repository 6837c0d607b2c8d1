/*
 * Builds one type-117 payload and reuses it for each qualifying machine, changing only ag_name and
 * the header's length before every send. The MAC addresses always come from the selected machine,
 * while ag_name changes per listed machine. The dialog is dismissed whether frames were sent,
 * nothing qualified or building the JSON failed.
 */
package app.remote.dashboard;

import android.content.DialogInterface;

import app.remote.desktop.client.ui.dashboard.MachineViewPresenter;
import app.ui.util.UserSession;

import com.evlanix.remotedesktop.android.R;
import com.evlanix.remotedesktop.android.api.response.login.MachineModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends a Wake-on-LAN request, type 117 subtype "1", through every online machine in the
 * visible list.
 */
public class WakeOnLanListener implements DialogInterface.OnClickListener {
    public final MachineViewPresenter presenter;

    public void onClick(DialogInterface dialog, int which) {
        Object selectedMachineObject = this.presenter.selectedMachine;
        try {
            JSONObject agentObj = new JSONObject();
            agentObj.put("msg_type", 117);
            // selectedMachine must be a MachineModel, and its MAC addresses go into every frame
            // sent below.
            agentObj.put("macAddresses", ((MachineModel) selectedMachineObject).getMacAddresses());
            agentObj.put("GenericMsgSubType", "1");
            agentObj.put("usrname", UserSession.getUserId());
            agentObj.put("resp_code", 200);
            agentObj.put("resp_msg", "OK");
            JSONObject header = new JSONObject();
            // This first length is overwritten before each send, because ag_name is only added
            // inside the loops.
            header.put("s", agentObj.toString().length());
            header.put("t", 117);
            // Uses the filtered list while searching, otherwise the full machine list; a null or
            // empty list sends nothing and shows no toast, and a lost socket reports the failure.
            if (this.presenter.webSocket == null) {
                this.presenter.showToast("Failed to send Wake-on-LAN request");
            } else if (this.presenter.isSearching) {
                if (this.presenter.searchList != null) {
                    if (this.presenter.searchList.size() > 0) {
                        for (int i = 0; i < this.presenter.searchList.size(); i++) {
                            // One frame is sent per machine with state 1, naming it in ag_name; "s"
                            // is the payload length with that name in it.
                            if (((MachineModel) this.presenter.searchList.get(i)).getAgState() == 1) {
                                agentObj.put("ag_name", ((MachineModel) this.presenter.searchList.get(i)).getAgName());
                                header.put("s", agentObj.toString().length());
                                this.presenter.webSocket.send(header.toString() + agentObj.toString());
                            }
                        }
                        this.presenter.activity.getResources().getDrawable(R.drawable.bg_toast);
                        // The toast appears once the loop ends, even if no machine had state 1 and
                        // nothing was sent.
                        this.presenter.showToast("Wake-on-LAN request is sent");
                    }
                }
            } else if (this.presenter.machineList != null) {
                if (this.presenter.machineList.size() > 0) {
                    for (int i = 0; i < this.presenter.machineList.size(); i++) {
                        if (((MachineModel) this.presenter.machineList.get(i)).getAgState() == 1) {
                            agentObj.put("ag_name", ((MachineModel) this.presenter.machineList.get(i)).getAgName());
                            header.put("s", agentObj.toString().length());
                            this.presenter.webSocket.send(header.toString() + agentObj.toString());
                        }
                    }
                    this.presenter.activity.getResources().getDrawable(R.drawable.bg_toast);
                    this.presenter.showToast("Wake-on-LAN request is sent");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        dialog.dismiss();
    }

    public WakeOnLanListener(MachineViewPresenter presenter) {
        this.presenter = presenter;
    }
}
