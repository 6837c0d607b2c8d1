/*
 * Runs the sign-up form in binding for the screen in activity, and both public fields must be set
 * before any method runs because every method reads them. attemptLogin checks the fields and hands
 * off to signUp. signUp shows the loader and queues the account request. The answer comes back
 * through the two ResponseListener callbacks, which hide the loader again and show the server's
 * message in a dialog.
 */
package app.login2;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.evlanix.remotedesktop.android.R;
import com.evlanix.remotedesktop.android.api.response.ServerResponse;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.api.ResponseListener;
import app.common.CommonUtils;
import app.databinding.LoginBaseBinding2;
import app.dialogs.DeviceViewModel;
import app.dialogs.DismissFinishListener;
import app.ui.util.DeviceUtils;
import app.ui.util.UserSession;

import java.util.HashMap;

/**
 * Sign-up screen: checks the email and password and creates the account (rd/mob/logon, 10016);
 * a created account shows the server's message and closes the screen on OK.
 */
public class LoginPresenter extends DeviceViewModel implements ResponseListener {
    /**
     * Set by the host screen; used to hide the keyboard, to build each ApiClient and as the
     * context of every dialog here.
     */
    public Activity activity;
    public LoginBaseBinding2 binding;

    public LoginPresenter(Application application) {
        super(application);
    }

    public void togglePasswordVisibility() {
        togglePasswordVisibility(binding.passwordField);
    }

    /**
     * When checkEmail rejects the email field, nothing else runs. The password is only tested for
     * emptiness and is not trimmed, so a password of only spaces passes and is sent as typed,
     * while the email is sent trimmed.
     */
    public void attemptLogin() {
        DeviceUtils.hideKeyboard(activity, binding.emailField);
        if (!checkEmail(binding.emailField)) return;
        if (binding.passwordField.getText().toString().isEmpty()) {
            binding.passwordField.setError("Password cannot be blank");
            // Focus moves to the password field so its error is on the field being edited, and no
            // request is sent.
            binding.passwordField.requestFocus();
        } else {
            signUp(binding.emailField.getText().toString().trim(), binding.passwordField.getText().toString());
        }
    }

    public void signUp(String email, String password) {
        // The loader stays visible until one of the two callbacks hides it, and each request
        // carries a new trans_id from UserSession.
        showProgress(true);
        HashMap<String, String> body = new HashMap<>();
        body.put("email", email);
        body.put("password", password);
        body.put("device_name", DeviceUtils.getNormalizedDeviceName());
        body.put("trans_id", UserSession.nextTransactionId());
        // The api key goes as its own argument and the rest of the fields go in the body map; the
        // callback is tagged with this screen's request code.
        new ApiClient(activity).apiService.signUp(CommonUtils.getApiKey(), body)
                .enqueue(new ApiCallback<>(this, 10016, activity));
    }

    @Override
    public void onFirstResponse(ServerResponse response) {
        showProgress(false);
        // Any code but 200 is shown with the server's text in an alert, and the form stays open
        // for another try.
        if (response.getRespCode() != 200) {
            showAlertDialog("Alert", response.getRespMsg());
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle).create();
        dialog.setTitle("Sign Up");
        dialog.setMessage(response.getRespMsg());
        // The dialog is not cancelable, so only its OK button can close it, and that button's
        // listener also closes the screen.
        dialog.setCancelable(false);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DismissFinishListener(this, true));
        dialog.show();
    }

    @Override
    public void onLastResponse(ServerResponse response) {
        showProgress(false);
        showAlertDialog("Error", response.getRespMsg());
    }

    /**
     * Hides the overlay with GONE rather than INVISIBLE, so it takes no layout space while hidden.
     */
    public void showProgress(boolean show) {
        binding.loaderLayout.loaderLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
