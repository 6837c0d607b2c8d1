/*
 * Runs the code-entry screen. onCreate attaches SixDigitCodeWatcher to the code field and starts
 * submit disabled and faded. onClick, from View.OnClickListener, posts the code with the email and
 * temp_token extras that the starting screen put in the intent. Answers come through
 * onFirstResponse and onLastResponse, which hide the loader and then either sign in through
 * LoginViewModel.onSignedIn or show a one-button dialog. Every dialog is built by showDialog and
 * is non-cancelable, so the user must press a button.
 */
package com.evlanix.remotedesktop.android.activity.twofalogin;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.evlanix.remotedesktop.android.R;
import com.evlanix.remotedesktop.android.api.response.ServerResponse;
import com.evlanix.remotedesktop.android.api.response.login.LoginResponse;
import com.evlanix.remotedesktop.android.base.BaseActivity;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.api.ResponseListener;
import app.common.CommonUtils;
import app.databinding.TwoFaLoginBinding;
import app.login.LoginViewModel;
import app.twofa.listeners.CancelAndFinishListener;
import app.twofa.listeners.CancelDialogListener;
import app.twofa.listeners.FinishActivityListener;
import app.twofa.listeners.SharedCancelListener;
import app.twofa.listeners.SixDigitCodeWatcher;
import app.twofa.listeners.TrustedDeviceHelpListener;
import app.ui.util.DeviceUtils;
import app.ui.util.UserSession;

import java.util.HashMap;

/**
 * Second step of a sign-in for an account with two-factor on: the six-digit code goes to
 * usr_2fa_login (10004) with the temporary token of the first step; trusting the device brings
 * back a token that spares the code next time.
 */
public class TwoFaLoginActivity extends BaseActivity implements View.OnClickListener, ResponseListener {
    /**
     * Both keys must be filled by whoever starts this screen; onClick and onFirstResponse read
     * them back with getStringExtra, which gives null for a missing one.
     */
    public static final String EXTRA_EMAIL = "email";
    public static final String EXTRA_TEMP_TOKEN = "temp_token";

    public TwoFaLoginBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        initWithActivity(savedInstanceState, this);
        binding = TwoFaLoginBinding.bind(getLayoutInflater().inflate(R.layout.activity_two_fa_login, null, false));
        setContentView(binding.getRoot());
        binding.codeField.addTextChangedListener(new SixDigitCodeWatcher(this));
        binding.submitButton.setEnabled(false);
        // Both the enabled flag and the alpha are set, so whatever enables the button later must
        // also restore the alpha for it to look active.
        binding.submitButton.setAlpha(0.5f);
        binding.helpText.setOnClickListener(v -> showDialog("Trusted Device",
                "A trusted device does not ask for the verification code again when you sign in.",
                "Learn More", new TrustedDeviceHelpListener(this), "OK", new CancelDialogListener(this)));
        // The back arrow goes through onBackPressed, so it asks the same confirmation as the
        // system back key.
        binding.backButton.setOnClickListener(v -> onBackPressed());
    }

    /**
     * Back never leaves directly: "Yes" finishes through FinishActivityListener and "No" uses the
     * single shared SharedCancelListener.
     */
    @Override
    public void onBackPressed() {
        showDialog("Alert", "Do you want to cancel the two-step verification?",
                "Yes", new FinishActivityListener(this), "No", SharedCancelListener.INSTANCE);
    }

    @Override
    public void onClick(View v) {
        DeviceUtils.hideKeyboard(this, binding.codeField);
        // The loader is shown before the request and hidden first thing in both callbacks.
        binding.loaderLayout.loaderLayout.setVisibility(View.VISIBLE);
        HashMap<String, String> body = new HashMap<>();
        body.put("email", getIntent().getStringExtra(EXTRA_EMAIL));
        body.put("temp_token", getIntent().getStringExtra(EXTRA_TEMP_TOKEN));
        // The code is trimmed, and trust_device is sent as "1" or "0" from the checkbox.
        body.put("otp", binding.codeField.getText().toString().trim());
        body.put("trust_device", binding.trustDevice.isChecked() ? "1" : "0");
        body.put("device_name", DeviceUtils.getNormalizedDeviceName());
        body.put("trans_id", UserSession.nextTransactionId());
        new ApiClient(this).apiService.twoFaLogin(CommonUtils.getApiKey(), body)
                .enqueue(new ApiCallback<>(this, 10004, this));
    }

    /**
     * A wrong code keeps the screen for another try; 105 and 402 end the sign-in attempt.
     */
    @Override
    public void onFirstResponse(ServerResponse response) {
        binding.loaderLayout.loaderLayout.setVisibility(View.GONE);
        if (response.getRespCode() == 200) {
            LoginViewModel.onSignedIn((LoginResponse) response, getIntent().getStringExtra(EXTRA_EMAIL), this);
        } else {
            // For example, a 105 answer gives close true for CancelAndFinishListener, while any
            // other refusal, such as a 400, gives false.
            boolean close = response.getRespCode() == 105 || response.getRespCode() == 402;
            showDialog("Alert", response.getRespMsg(), "OK", new CancelAndFinishListener(this, close), null, null);
        }
    }

    @Override
    public void onLastResponse(ServerResponse response) {
        binding.loaderLayout.loaderLayout.setVisibility(View.GONE);
        // A failed call always passes false, so OK only closes the dialog and the screen stays
        // open for a retry.
        showDialog("Error", response.getRespMsg(), "OK", new CancelAndFinishListener(this, false), null, null);
    }

    /**
     * Builds every dialog of this screen. A null negative label leaves out the second button and
     * onNegative is then ignored, as the answer dialogs do.
     */
    public void showDialog(String title, String message, String positive, DialogInterface.OnClickListener onPositive,
                           String negative, DialogInterface.OnClickListener onNegative) {
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle).create();
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, positive, onPositive);
        if (negative != null) dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negative, onNegative);
        dialog.show();
    }
}
