package app.remote.dashboard;

import android.content.DialogInterface;

import app.remote.desktop.client.ui.dashboard.MachineViewPresenter;
import app.ui.util.UserSession;

import com.evlanix.remotedesktop.android.R;
import com.evlanix.remotedesktop.android.api.response.login.MachineModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends a Wake-on-LAN request, type 117 subtype "1", for every machine in the visible list.
 */
public class WakeOnLanListener implements DialogInterface.OnClickListener {
    public final MachineViewPresenter presenter;

    public void onClick(DialogInterface dialog, int which) {
        Object selectedMachineObject = this.presenter.selectedMachine;
        try {
            JSONObject agentObj = new JSONObject();
            agentObj.put("msg_type", 117);
            agentObj.put("macAddresses", ((MachineModel) selectedMachineObject).getMacAddresses());
            agentObj.put("GenericMsgSubType", "1");
            agentObj.put("usrname", UserSession.getUserId());
            agentObj.put("resp_code", 200);
            agentObj.put("resp_msg", "OK");
            JSONObject header = new JSONObject();
            // "s" is the payload length taken before ag_name is added in the loop, so it can be
            // smaller than the string actually sent.
            header.put("s", agentObj.toString().length());
            header.put("t", 117);
            // Uses the filtered list while searching, otherwise the full machine list; a null or
            // empty list sends nothing and shows no toast.
            if (this.presenter.isSearching) {
                if (this.presenter.searchList != null) {
                    if (this.presenter.searchList.size() > 0) {
                        for (int i = 0; i < this.presenter.searchList.size(); i++) {
                            // ag_name is overwritten only for machines with state 1; other
                            // machines reuse the last value set, or none at all.
                            if (((MachineModel) this.presenter.searchList.get(i)).getAgState() == 1) {
                                agentObj.put("ag_name", ((MachineModel) this.presenter.searchList.get(i)).getAgName());
                            }
                            // One frame is sent per machine, even when ag_name was not updated for
                            // that machine.
                            this.presenter.webSocket.send(header.toString() + agentObj.toString());
                        }
                        this.presenter.activity.getResources().getDrawable(R.drawable.bg_toast);
                        this.presenter.showToast("Wake-on-LAN request is sent");
                    }
                }
            } else if (this.presenter.machineList != null) {
                if (this.presenter.machineList.size() > 0) {
                    for (int i2 = 0; i2 < this.presenter.machineList.size(); i2++) {
                        if (((MachineModel) this.presenter.machineList.get(i2)).getAgState() == 1) {
                            agentObj.put("ag_name", ((MachineModel) this.presenter.machineList.get(i2)).getAgName());
                        }
                        this.presenter.webSocket.send(header.toString() + agentObj.toString());
                    }
                    this.presenter.activity.getResources().getDrawable(R.drawable.bg_toast);
                    this.presenter.showToast("Wake-on-LAN request is sent");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Dismisses even after a JSON error.
        dialog.dismiss();
    }

    public WakeOnLanListener(MachineViewPresenter presenter) {
        this.presenter = presenter;
    }
}
