package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.evlanix.remotedesktop.android.base.BaseApplication;

import app.api.ApiCallback;
import app.api.ApiClient;

import app.common.CommonUtils;

import java.util.HashMap;

// This class handles the click event to disconnect all connections (e.g., sessions)
public class DisconnectAllListener implements View.OnClickListener {
    // The ViewModel that holds the data and receives the API result
    public final DeviceViewModel host;
    // A loading view to show progress while disconnecting
    public final View view;
    // The dialog that will be closed after disconnecting
    public final Dialog dialog;

    // Constructor to initialize the ViewModel, view, and dialog
    public DisconnectAllListener(DeviceViewModel viewModel, View view, Dialog dialog) {
        // The view model is both the source of the agent name and the receiver of the API result.
        this.host = viewModel; // Store the given ViewModel
        this.view = view; // Store the view to show progress
        this.dialog = dialog; // Store the dialog reference to close it after the action
    }

    // This method is called when the associated view (e.g., button) is clicked
    @Override
    public void onClick(View v) {
        // Show a progress indicator (loading) to inform the user that the action is in progress
        view.setVisibility(View.VISIBLE);

        // The request is built from whichever activity is current and from the view model's agent
        // name at the moment of the click.
        Activity activity = BaseApplication.instance.currentActivity;

        // Request parameters: the agent name of the machine
        HashMap<String, String> params = new HashMap<>();
        // A null agName is still placed into the map as a null value.
        params.put("ag_name", host.agName);

        // Initiate the disconnect process by making an API call; the result goes to the ViewModel
        new ApiClient(activity).apiService.disconnectAll(CommonUtils.getHeaders(), params)
                .enqueue(new ApiCallback<>(host, 10014, BaseApplication.instance));

        // Close the dialog after initiating the disconnect action
        dialog.dismiss();
    }
}
