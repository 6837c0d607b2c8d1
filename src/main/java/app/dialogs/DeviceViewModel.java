/*
 * Android view model that turns server replies into user feedback and builds the app's alert,
 * machine-details and machine-settings dialogs on whatever activity
 * BaseApplication.instance.currentActivity holds when called. The response handlers branch on the
 * response code: a 401 from a disconnect or token refresh sends the user to login through
 * redirectToLogin, while other outcomes go to resultCallback, tokenCallback or a toast.
 * requestTokenRefresh stores its listener in tokenCallback before enqueuing the call, because
 * handleRefreshResponse reads that field when it reports. The settings dialog hands one shared
 * binding to separate seek-bar, checkbox and button listener classes, which do the interactive
 * work.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.lifecycle.AndroidViewModel;

import com.google.android.material.snackbar.Snackbar;
import com.evlanix.remotedesktop.android.R;
import com.evlanix.remotedesktop.android.activity.login.LoginActivity;
import com.evlanix.remotedesktop.android.api.response.ServerResponse;
import com.evlanix.remotedesktop.android.api.response.login.MachineModel;
import com.evlanix.remotedesktop.android.api.response.refreshtoken.RefreshTokenResponse;
import com.evlanix.remotedesktop.android.base.BaseApplication;
import com.evlanix.remotedesktop.android.widget.CustomTextView;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.api.ResponseListener;
import app.remote.desktop.client.listener.ActionResultListener;
import app.remote.desktop.client.listener.ResultCallback;
import app.common.CommonUtils;
import app.databinding.SettingsItemBinding;
import app.remote.dashboard.ConnectCallback;
import app.ui.util.ActivityNavigator;
import app.ui.util.DeviceUtils;
import app.ui.util.PrefsHelper;
import app.ui.util.UserSession;
import app.util.AppUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

public class DeviceViewModel extends AndroidViewModel implements ResponseListener {
  /**
   * Starts as an empty string rather than null; nothing in this class reads or changes it
   * afterwards.
   */
  public String agName;

  /**
   * Receives connect outcomes from handleDeviceResponse, which casts it to ConnectCallback, so a
   * value of any other ResultCallback type makes that cast throw ClassCastException.
   */
  public ResultCallback resultCallback;

  /**
   * Overwritten by each requestTokenRefresh call, so only the latest caller hears a refresh
   * result; handleRefreshResponse skips reporting while it is null.
   */
  public ActionResultListener tokenCallback;

  public DeviceViewModel(final Application context) {
    super(context);

    this.agName = "";
  }

  @Override
  public void onFirstResponse(final ServerResponse response) {}

  /**
   * Only code 200 reports true. 403 and every other code report false with the response attached,
   * so a listener must read the response's code to tell them apart. A null resultCallback drops
   * the result.
   */
  public void handleDeviceResponse(final ServerResponse res) {
    if (res.getRespCode() == 200) {
      if (this.resultCallback != null) {
        ((ConnectCallback) this.resultCallback).onResult(true, res);
      }
    } else if (res.getRespCode() == 403) {
      if (this.resultCallback != null) {
        ((ConnectCallback) this.resultCallback).onResult(false, res);
      }
    } else {
      if (this.resultCallback != null) {
        ((ConnectCallback) this.resultCallback).onResult(false, res);
      }
    }
  }
  /**
   * A 401 ends the session by sending the user to login. Otherwise a custom toast shows a fixed
   * success text for 200, or the server's own message for any other code.
   */
  public void handleDisconnectResponse(final ServerResponse res) {
    if (res.getRespCode() == 401) {
      redirectToLogin();
    } else {
      BaseApplication.instance.getResources().getDrawable(R.drawable.bg_toast);
      if (res.getRespCode() == 200) {
        showStatusToast("Disconnected successfully.");
      } else {
        showStatusToast(res.getRespMsg());
      }
    }
  }

  @Override
  public void onLastResponse(final ServerResponse err) {}


  /**
   * On 200 the response is cast to RefreshTokenResponse, and its token is stored in UserSession
   * before tokenCallback hears true, so the listener can already use the new token. Any code other
   * than 200 or 401 reports false and leaves the stored token as it was.
   */
  public void handleRefreshResponse(final ServerResponse res) {
    if (res.getRespCode() == 401) {
      redirectToLogin();
    } else if (res.getRespCode() == 200) {
      UserSession.setUserToken(((RefreshTokenResponse) res).getUsrToken());
      if (this.tokenCallback == null) return;
      this.tokenCallback.onResult(true, res);
    } else {
      if (this.tokenCallback == null) return;
      this.tokenCallback.onResult(false, res);
    }
  }

  /**
   * Posts the user's email, the refresh token saved under the 'user_token_ref' preference and a
   * new transaction id. ApiCallback is given request code 10006 and this object as its listener.
   */
  public void requestTokenRefresh(final Activity owner, final ActionResultListener tokenCallback) {
    // Stored before the request goes out, so a reply that arrives later finds the listener in
    // place.
    this.tokenCallback = tokenCallback;
    final HashMap<String, String> params = new HashMap<>();
    params.put("email", UserSession.getUserEmail());
    params.put("ref_token", PrefsHelper.getString(BaseApplication.instance, "user_token_ref"));
    params.put("trans_id", UserSession.nextTransactionId());
    final ApiClient apiClient = new ApiClient(owner);
    apiClient.apiService.refreshToken(CommonUtils.getApiKey(), params)
          .enqueue(new ApiCallback<>(this, 10006, BaseApplication.instance));
  }

  /**
   * A null anchor drops the message, since a snackbar needs a view to attach to.
   */
  public void showSnackbar(final String text, final View anchor) {
    if (anchor != null) {
      Snackbar.make(anchor, text, Snackbar.LENGTH_SHORT).show();
    }
  }

  /**
   * Shows a non-cancelable dialog whose single OK button closes it. Returns without showing
   * anything if the application or its current activity is missing.
   */
  public void showAlertDialog(final String title, final String message) {
    BaseApplication app = BaseApplication.instance;
    if (app == null) {
      return;
    }

    Activity host = app.currentActivity;
    if (host == null) {
      return;
    }

    AlertDialog dialog = new AlertDialog.Builder(host, R.style.MyAlertDialogStyle).create();
    dialog.setTitle(title);
    dialog.setMessage(message);
    dialog.setCancelable(false);
    dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ok",
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dlg, int which) {
            dialog.dismiss();
          }
        });
    // Dialog buttons exist only once show() has run, so getButton and the styling below must
    // follow it or they receive null.
    dialog.show();

    Button okBtn = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
    // The AppUtils helpers are chained: each returns the button or window that the next one takes,
    // ending with the window that receives the bg_dialog background.
    Button btn = AppUtils.setButtonColorAndGetButton(BaseApplication.instance.currentActivity, R.color.colorPrimary, okBtn, dialog, DialogInterface.BUTTON_NEGATIVE);
    Window win = AppUtils.setButtonColorAndGetWindow(BaseApplication.instance.currentActivity, R.color.colorPrimary, btn, dialog);
    AppUtils.setWindowBackground(BaseApplication.instance, R.drawable.bg_dialog, win);
  }

  /**
   * Same checks and OK button as showAlertDialog, plus a 'Learn More' negative button that opens
   * the trusted-device FAQ through an ACTION_VIEW intent and then closes the dialog.
   */
  public void showAlertDialogWithLearnMore(final String title, final String message) {
    BaseApplication app = BaseApplication.instance;
    if (app == null) {
      return;
    }

    Activity host = app.currentActivity;
    if (host == null) {
      return;
    }
    AlertDialog dialog = new AlertDialog.Builder(host, R.style.MyAlertDialogStyle).create();
    dialog.setTitle(title);
    dialog.setMessage(message);
    dialog.setCancelable(false);

    dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ok",
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dlg, int which) {
            dialog.dismiss();
          }
        });

    dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Learn More",
        (dlg, which) -> {
          Intent intent = new Intent(Intent.ACTION_VIEW);
          intent.setData(Uri.parse("https://www.vendor.example/faq-security.htm#trusted-device"));
          // currentActivity is read again at click time, not taken from the host captured when the
          // dialog was built.
          BaseApplication.instance.currentActivity.startActivity(intent);
          dialog.dismiss();
        });
    dialog.show();

    Button okBtn = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
    Button learnMoreBtn = AppUtils.setButtonColorAndGetButton(BaseApplication.instance.currentActivity, R.color.colorPrimary, okBtn, dialog, DialogInterface.BUTTON_NEGATIVE);
    Window win = AppUtils.setButtonColorAndGetWindow(BaseApplication.instance.currentActivity, R.color.colorPrimary, learnMoreBtn, dialog);
    AppUtils.setWindowBackground(BaseApplication.instance, R.drawable.bg_dialog, win);
  }

  /**
   * Fills a custom dialog from a MachineModel with its name, both IP addresses, last access time
   * and online state. For any other object the fields keep the layout's own text, and only the OK
   * handler is attached.
   */
  public void showMachineDetails(final Object device) {
    if (BaseApplication.instance == null) return;
    if (BaseApplication.instance.currentActivity == null) return;

    Dialog machineDialog = new Dialog(BaseApplication.instance.currentActivity);
    machineDialog.getWindow().setBackgroundDrawable(BaseApplication.instance.getResources().getDrawable(R.drawable.bg_dialog));
    machineDialog.setCancelable(false);
    View dialogView = LayoutInflater.from(BaseApplication.instance.currentActivity).inflate(R.layout.dialog_machine_details, null, false);
    ImageView ivWindowStatus = dialogView.findViewById(R.id.iv_window_status);
    TextView tvIpAddress = dialogView.findViewById(R.id.tv_ip_address);
    TextView tvIpAddressAccessed = dialogView.findViewById(R.id.tv_ip_address_accessed);
    TextView tvLastAccess = dialogView.findViewById(R.id.tv_last_access);
    TextView tvOk = dialogView.findViewById(R.id.tv_ok);
    TextView tvStatus = dialogView.findViewById(R.id.tv_status);
    TextView tvTitle = dialogView.findViewById(R.id.tv_title);

    // Report the first required view missing from the layout
    int missingId = 0;
    if (ivWindowStatus == null) {
      missingId = R.id.iv_window_status;
    } else if (tvIpAddress == null) {
      missingId = R.id.tv_ip_address;
    } else if (tvIpAddressAccessed == null) {
      missingId = R.id.tv_ip_address_accessed;
    } else if (tvLastAccess == null) {
      missingId = R.id.tv_last_access;
    } else if (tvOk == null) {
      missingId = R.id.tv_ok;
    } else if (tvStatus == null) {
      missingId = R.id.tv_status;
    } else if (tvTitle == null) {
      missingId = R.id.tv_title;
    }
    // Checking all views before use makes a layout that lacks one fail with the missing resource's
    // name, rather than with a bare null dereference further down.
    if (missingId != 0) {
      String resourceName = dialogView.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    machineDialog.setContentView(dialogView);

    if(device instanceof MachineModel) {
      MachineModel machine = (MachineModel) device;
      tvTitle.setText(machine.getDisplayName());
      tvIpAddress.setText(DeviceUtils.valueOrNa(machine.getIpAddress()));
      String lastAccess = machine.getLastAccessTime();
      if (lastAccess != null && !TextUtils.isEmpty(lastAccess)) {
        try {
          // The API timestamp is read as UTC and rewritten in the device's time zone as month,
          // day, year and 12-hour time. A string that does not match the pattern is caught and
          // shown unchanged.
          SimpleDateFormat apiFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
          apiFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
          SimpleDateFormat outputFormat = new SimpleDateFormat("MMM dd, yyyy hh:mm a");
          outputFormat.setTimeZone(TimeZone.getDefault());
          try {
            lastAccess = outputFormat.format(apiFormat.parse(lastAccess));
          } catch (ParseException parseException) {
            parseException.printStackTrace();
          }
        } catch (Exception exception) {
          exception.printStackTrace();
        }
      } else {
        // Null and empty both become empty, so DeviceUtils.valueOrNa handles only one form of
        // missing value.
        lastAccess = "";
      }
      tvLastAccess.setText(DeviceUtils.valueOrNa(lastAccess));
      // Only agState 1 counts as online, for both the label and the icon; every other value shows
      // Offline.
      tvStatus.setText(machine.getAgState() == 1 ? "Online" : "Offline");
      ivWindowStatus.setImageResource(machine.getAgState() == 1 ? R.drawable.ic_windows_online : R.drawable.ic_windows_offline);
      tvIpAddressAccessed.setText(DeviceUtils.valueOrNa(machine.getBeingAccessedFromIP()));
    }

    tvOk.setOnClickListener(new CloseDialogListener(this, machineDialog));
    machineDialog.show();
    AppUtils.setWindowBackground(BaseApplication.instance, R.drawable.bg_dialog, machineDialog.getWindow());
  }

  /**
   * Opens the display-size dialog. The label starts on the machine's saved resolution or the app
   * default, and the Save button receives the machine object, the binding and the dialog so it can
   * act on the choice.
   */
  public void showMachineSettings(final Object machineObject) {
    if (BaseApplication.instance == null) return;
    if (BaseApplication.instance.currentActivity == null) return;

    Dialog dialog = new Dialog(BaseApplication.instance.currentActivity);

    dialog.getWindow().setBackgroundDrawable(BaseApplication.instance.getResources().getDrawable(R.drawable.bg_dialog));
    dialog.setCancelable(false);
    View inflateView = LayoutInflater.from(BaseApplication.instance.currentActivity).inflate(R.layout.dialog_machine_settings, null, false);
    AppCompatCheckBox checkbox = inflateView.findViewById(R.id.cb_same_as_device);
    SeekBar seekBar = inflateView.findViewById(R.id.seekBar);
    CustomTextView tvCancel = inflateView.findViewById(R.id.tv_cancel);
    CustomTextView tvDisplaySize = inflateView.findViewById(R.id.tv_display_size);
    CustomTextView tvSave = inflateView.findViewById(R.id.tv_save);

    // Report the first required view missing from the layout
    int missingId = 0;
    if (checkbox == null) {
      missingId = R.id.cb_same_as_device;
    } else if (seekBar == null) {
      missingId = R.id.seekBar;
    } else if (tvCancel == null) {
      missingId = R.id.tv_cancel;
    } else if (tvDisplaySize == null) {
      missingId = R.id.tv_display_size;
    } else if (tvSave == null) {
      missingId = R.id.tv_save;
    }
    if (missingId != 0) {
      String resourceName = inflateView.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // The cast requires the layout's root to be a RelativeLayout. It is passed twice, as the
    // binding's root and as its container view.
    RelativeLayout relativeLayout = (RelativeLayout) inflateView;
    SettingsItemBinding binding = new SettingsItemBinding(relativeLayout, checkbox, relativeLayout, seekBar, tvCancel, tvDisplaySize, tvSave);

    dialog.setContentView(relativeLayout);

    // Default display size, replaced by the machine's saved one if present.
    String common = CommonUtils.getDefaultResolution();

    // A null from getMachineResolution falls back to the default resolution, so the label and bar
    // position never start from null.
    String machineRes = DeviceUtils.getMachineResolution(machineObject);
    if (machineRes == null) {
      machineRes = common;
    }

    binding.tvDisplaySize.setText(machineRes);

    ArrayList<String> resolutions = CommonUtils.screenProfiles;
    if (resolutions != null) {
      // Max equals the list size, so the bar has one more position than there are profiles. With 4
      // profiles, progress runs from 0 to 4, and position 4 matches no profile and leaves the
      // label as it was.
      binding.seekBar.setMax(resolutions.size());
      // The bar is positioned on the current resolution's index; a resolution that is not
      // listed puts it on the listed one closest in pixels.
      int idx = CommonUtils.resolutionToProgress(machineRes);
      binding.seekBar.setProgress(idx);
    }

    // The seek-bar, checkbox and Save listeners share this one binding, so a change one of them
    // makes to the views is what the others see.
    binding.seekBar.setOnSeekBarChangeListener(new DisplaySizeSeekListener(this, binding));

    binding.checkBox.setOnCheckedChangeListener(new ToggleListener(this, binding));

    binding.tvCancel.setOnClickListener(new CancelDialogListener(this, dialog));

    binding.tvSave.setOnClickListener(new SaveResolutionListener(this, machineObject, binding, dialog));

    dialog.show();
    AppUtils.setWindowBackground(BaseApplication.instance, R.drawable.bg_dialog, dialog.getWindow());
  }

  /**
   * Shows the trusted-devices hint before starting LoginActivity with the third argument true.
   * Nothing happens when the application instance is missing.
   */
  public void redirectToLogin() {
    if (BaseApplication.instance != null) {
      showToast("Sign in and add your device to the 'Trusted Devices' list.");
      ActivityNavigator.startActivity(BaseApplication.instance, LoginActivity.class, true);
    }
  }

  /**
   * Refuses a blank, then a malformed email with its error on the field; true when it passes.
   */
  public boolean checkEmail(final EditText field) {
    String email = field.getText().toString().trim();
    // Blank is tested after trimming and before the format check, so '   ' gets the blank message,
    // not the invalid-address one.
    String error = email.isEmpty() ? "Email address cannot be blank"
        : !DeviceUtils.isValidEmail(email) ? "Enter a valid email address" : null;
    if (error != null) {
      field.setError(error);
      // Focus moves to the failing field so its error is shown there.
      field.requestFocus();
    }
    return error == null;
  }

  /**
   * Shows a hidden password field's text, or hides a shown one, keeping the cursor at the end.
   */
  public void togglePasswordVisibility(final EditText field) {
    boolean hidden = field.getTransformationMethod() instanceof PasswordTransformationMethod;
    field.setTransformationMethod(hidden ? HideReturnsTransformationMethod.getInstance()
        : PasswordTransformationMethod.getInstance());
    field.setSelection(field.getText().length());
  }

  /**
   * Builds a short toast from the custom toast layout, with the text placed in its tv_message
   * view; showStatusToast below does exactly the same.
   */
  public void showToast(final String message) {
    if (BaseApplication.instance != null) {
      Toast toast = new Toast(BaseApplication.instance);
      // The custom toast layout replaces the default look.
      toast.setDuration(Toast.LENGTH_SHORT);
      LayoutInflater inflater = (LayoutInflater) BaseApplication.instance.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      View view = inflater.inflate(R.layout.toast, null);
      TextView msgView = view.findViewById(R.id.tv_message);
      msgView.setText(message);
      toast.setView(view);
      toast.show();
    }
  }
  /**
   * Uses the platform's default toast look rather than the custom layout.
   */
  public void showShortToast(final String message) {
    if (BaseApplication.instance != null) {
      Toast toast = Toast.makeText(BaseApplication.instance, message, Toast.LENGTH_SHORT);
      toast.show();
    }
  }
  public void showStatusToast(final String message) {
    if (BaseApplication.instance != null) {
      Toast toast = new Toast(BaseApplication.instance);
      toast.setDuration(Toast.LENGTH_SHORT);
      LayoutInflater inflater = (LayoutInflater) BaseApplication.instance.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      View view = inflater.inflate(R.layout.toast, null);
      TextView msgView = view.findViewById(R.id.tv_message);
      msgView.setText(message);
      toast.setView(view);
      toast.show();
    }
  }
}
