package app.remote.dashboard;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.callback.DialogClickCallback;
import app.dialogs.CallbackDismissListener;
import app.dialogs.SharedDismissListener;
import app.ui.util.ActivityTask;
import app.ui.util.DeviceUtils;
import app.ui.util.PrefsHelper;
import app.util.AppUtils;

import c.b.c.g_2;

import com.evlanix.remotedesktop.android.R;
import com.evlanix.remotedesktop.android.base.BaseApplication;

import java.util.HashMap;

/**
 * Checks for the Remote Desktop client off the UI thread, then either validates the session or
 * prompts the user to install it.
 */
public class RemoteDesktopLauncher extends ActivityTask {
    public final DashboardPresenter presenter;

    public void prepare() {
        // Computed in prepare so onUiUpdate can branch without querying the package manager again.
        this.presenter.loadingFlag = DeviceUtils.isAppInstalled("com.microsoft.rdc.androidx", this.presenter.activity.getPackageManager());
    }

    public void onUiUpdate() {
        this.presenter.showLoader(false, "");
        if (this.presenter.loadingFlag) {
            Object computer = this.presenter.selectedMachine;
            this.presenter.showLoader(true, "");
            Activity context = this.presenter.activity;
            this.presenter.connectCallback = new ConnectCallback(this.presenter, computer);
            HashMap params = new HashMap();
            // Increments a request id stored in preferences; the stored value persists across
            // launches.
            int transactionId = PrefsHelper.getInt(BaseApplication.instance, "transaction_id") + 1;
            // A stored MAX_VALUE would overflow to MIN_VALUE when incremented, so the check can
            // never fire; only the value MAX_VALUE after adding wraps back to 1.
            if (transactionId >= Integer.MAX_VALUE) {
                transactionId = 1;
            }
            PrefsHelper.putInt(BaseApplication.instance, transactionId, "transaction_id");
            params.put("request_id", "" + transactionId);
            // 10010 identifies this request to the shared ApiCallback; ConnectCallback set above
            // handles the result.
            ApiCallback callback = new ApiCallback(this.presenter, 10010, BaseApplication.instance);
            new ApiClient(context).apiService.validateSession(d.d.a.d.a.h0(), params).enqueue(callback);

        } else {
            DialogClickCallback callback = new DialogClickCallback() {
                public void onClick(DialogInterface dialog, int which) {
                    RemoteDesktopLauncher.this.presenter.openRemoteDesktopStore();
                }
            };
            BaseApplication app = BaseApplication.instance;
            // If there is no current activity, no prompt is shown and nothing happens.
            if (app != null) {
                Activity currentActivity = app.currentActivity;
                if (currentActivity != null) {
                    g_2.a builder = new g_2.a(currentActivity, R.style.MyAlertDialogStyle);
                    g_2 dialog = builder.a();
                    String title = "Install Microsoft Remote Desktop Client";
                    dialog.setTitle(title);
                    String message = "Microsoft Remote Desktop client is required for establishing remote connections. Install the client.";
                    AlertController controller = dialog.o_2;
                    // Sets the message on the controller as well as on the view, so it still
                    // appears if the view does not exist yet.
                    controller.f = message;
                    TextView textView = controller.F;
                    if (textView != null) {
                        textView.setText(message);
                    }
                    dialog.setCancelable(false);
                    String positiveBtn = "Yes";
                    // -1 is the positive button and -2 the negative one.
                    dialog.f(-1, positiveBtn, new CallbackDismissListener(this.presenter, callback));
                    String negativeBtn = "Cancel";
                    dialog.f(-2, negativeBtn, (DialogInterface.OnClickListener) SharedDismissListener.INSTANCE);
                    dialog.show();
                    int positiveWhich = -1;
                    // Buttons exist only after show(), so styling must come after it.
                    Button positiveButton = dialog.d(positiveWhich);
                    Button negButton = AppUtils.setButtonColorAndGetTitle(BaseApplication.instance.currentActivity,
                            R.color.colorPrimary, positiveButton, dialog, DialogInterface.BUTTON_NEGATIVE);
                    Window dialogWindow = AppUtils.setButtonColorAndGetWindow(BaseApplication.instance.currentActivity,
                            R.color.colorPrimary, negButton, dialog);
                    BaseApplication instance = BaseApplication.instance;
                    AppUtils.setWindowBackground(instance, R.drawable.bg_dialog, dialogWindow);
                }
            }
        }
    }

    public RemoteDesktopLauncher(DashboardPresenter presenter, Activity activity) {
        super(activity);
        this.presenter = presenter;
    }
}
