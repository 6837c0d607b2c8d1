/*
 * Task that checks whether a remote desktop client app is installed and then either starts a
 * connection or offers to install it. prepare records the result in the presenter's loadingFlag,
 * and onUiUpdate reads that flag, so it relies on prepare having run first. When the client is
 * installed, it shows the loader, stores a ConnectCallback as the presenter's result callback and
 * validates the session through the API with a fresh request id. Otherwise it shows a dialog that
 * cannot be cancelled, whose Yes button calls the presenter's openRemoteDesktopStore.
 */
package app.remote.dashboard;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;


import app.api.ApiCallback;
import app.api.ApiClient;
import app.common.CommonUtils;
import app.remote.desktop.client.listener.DialogClickCallback;
import app.remote.desktop.client.ui.dashboard.MachineViewPresenter;
import app.dialogs.CallbackDismissListener;
import app.dialogs.SharedDismissListener;
import app.ui.util.ActivityTask;
import app.ui.util.DeviceUtils;
import app.ui.util.PrefsHelper;
import app.util.AppUtils;

import androidx.appcompat.app.AlertDialog;

import com.evlanix.remotedesktop.android.R;
import com.evlanix.remotedesktop.android.base.BaseApplication;

import java.util.HashMap;

public class RemoteDesktopLauncher extends ActivityTask {
    public final MachineViewPresenter presenter;

    public void prepare() {
        // Looks up that client's package name in the package manager. The boolean is kept on the
        // presenter so that onUiUpdate can read it.
        this.presenter.loadingFlag = DeviceUtils.isAppInstalled("com.microsoft.rdc.androidx", this.presenter.activity.getPackageManager());
    }

    public void onUiUpdate() {
        this.presenter.showLoader(false, "");
        if (this.presenter.loadingFlag) {
            // The machine selected at this moment is captured for the ConnectCallback, so a later
            // change of selection does not affect this connect.
            Object computer = this.presenter.selectedMachine;
            this.presenter.showLoader(true, "");
            Activity context = this.presenter.activity;
            // The callback is stored on the presenter rather than passed to the request. The
            // request's ApiCallback receives the presenter and the code 10010.
            this.presenter.resultCallback = new ConnectCallback(this.presenter, computer);
            HashMap params = new HashMap();
            // Request ids go up by one per call and persist in preferences. Example: a stored 41
            // gives 42, which is written back and sent as the string "42".
            int transactionId = PrefsHelper.getInt(BaseApplication.instance, "transaction_id") + 1;
            // Reaching Integer.MAX_VALUE resets the id to 1.
            if (transactionId >= Integer.MAX_VALUE) {
                transactionId = 1;
            }
            PrefsHelper.putInt(BaseApplication.instance, transactionId, "transaction_id");
            params.put("request_id", "" + transactionId);
            ApiCallback callback = new ApiCallback(this.presenter, 10010, BaseApplication.instance);
            new ApiClient(context).apiService.validateSession(CommonUtils.getHeaders(), params).enqueue(callback);

        } else {
            // This callback is wrapped by the Yes button's dismiss listener and opens the store
            // flow when that button is pressed.
            DialogClickCallback callback = new DialogClickCallback() {
                public void onClick(DialogInterface dialog, int which) {
                    RemoteDesktopLauncher.this.presenter.openRemoteDesktopStore();
                }
            };
            BaseApplication app = BaseApplication.instance;
            // When the application or its current activity is null, no dialog is shown and the
            // request to connect ends here.
            if (app != null) {
                Activity currentActivity = app.currentActivity;
                if (currentActivity != null) {
                    AlertDialog dialog = new AlertDialog.Builder(currentActivity, R.style.MyAlertDialogStyle).create();
                    dialog.setTitle("Install Microsoft Remote Desktop Client");
                    dialog.setMessage("Microsoft Remote Desktop client is required for establishing remote connections. Install the client.");
                    dialog.setCancelable(false);
                    dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Yes", new CallbackDismissListener(this.presenter, callback));
                    // Cancel uses a shared listener instance instead of a new one per dialog.
                    dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", SharedDismissListener.INSTANCE);
                    dialog.show();
                    // AlertDialog creates its buttons only in show(), so the button colours and
                    // the window background are applied after showing.
                    Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                    Button negButton = AppUtils.setButtonColorAndGetButton(BaseApplication.instance.currentActivity,
                            R.color.colorPrimary, positiveButton, dialog, DialogInterface.BUTTON_NEGATIVE);
                    Window dialogWindow = AppUtils.setButtonColorAndGetWindow(BaseApplication.instance.currentActivity,
                            R.color.colorPrimary, negButton, dialog);
                    AppUtils.setWindowBackground(BaseApplication.instance, R.drawable.bg_dialog, dialogWindow);
                }
            }
        }
    }

    public RemoteDesktopLauncher(MachineViewPresenter presenter, Activity activity) {
        super(activity);
        this.presenter = presenter;
    }
}
