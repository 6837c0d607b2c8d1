/*
 * Runs password reset as two chained requests: requestPasswordReset checks the email and asks for
 * a login challenge (code 10000), and a 200 answer to it triggers the forgot request (code 10003)
 * from onFirstResponse. Both answers come back through onFirstResponse, which branches on the
 * request code and then on the response code, while onLastResponse turns either request's failure
 * into an Error dialog. The public binding and activity fields must be set before any call. The
 * loader stays visible from the first request until an answer hides it.
 */
package app.forgotpassword;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;


import androidx.appcompat.app.AlertDialog;

import com.evlanix.remotedesktop.android.R;
import com.evlanix.remotedesktop.android.api.response.ServerResponse;
import com.evlanix.remotedesktop.android.api.response.loginChallenge.LoginChallengeResponse;
import com.evlanix.remotedesktop.android.base.BaseApplication;
import com.evlanix.remotedesktop.android.network.ApiService;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.api.ResponseListener;
import app.common.CommonUtils;
import app.databinding.EmailFormBaseBinding;
import app.dialogs.DeviceViewModel;
import app.dialogs.DismissFinishListener;
import app.ui.util.CryptoUtils;
import app.ui.util.DeviceUtils;
import app.ui.util.UserSession;
import app.util.AppUtils;

import java.util.HashMap;
import java.util.Map;

public class ForgotPasswordPresenter extends DeviceViewModel implements ResponseListener {
	public EmailFormBaseBinding binding;
	public Activity activity;

	public ForgotPasswordPresenter(Application application) {
		super(application);
	}

	@Override
	public void onFirstResponse(ServerResponse response) {
		showProgress(false,"");
		// login challenge answer
		if (response.getRequestCode() == 10000) {
			// The cast relies on the request-10000 answer being a LoginChallengeResponse; any
			// other type throws ClassCastException here.
			LoginChallengeResponse loginChallengeResponse = (LoginChallengeResponse) response;
			showProgress(false,"");
			if (loginChallengeResponse.getRespCode() == 105 || loginChallengeResponse.getRespCode() == 402) {
				showAlertDialog("Alert", loginChallengeResponse.getRespMsg());
			} else if (loginChallengeResponse.getRespCode() == 200) {
				// The decrypted challenge has CRLF pairs removed and is trimmed before going out
				// as c_value.
				String cValue = CryptoUtils.getInstance().decrypt(loginChallengeResponse.getRespData())
						.replaceAll("\r\n", "").trim();
				// The email is read from the field now, when the answer arrives, and trimmed,
				// rather than being carried over from requestPasswordReset.
				String emailData = binding.emailInput.getText().toString();
				HashMap<String, String> forgotPasswordBody = new HashMap<>();
				forgotPasswordBody.put("email", emailData.trim());
				forgotPasswordBody.put("c_value", cValue);
				// The forgot request draws its own trans_id from UserSession instead of reusing
				// the challenge's.
				forgotPasswordBody.put("trans_id", UserSession.nextTransactionId());
				showProgress(true,"");
				DeviceUtils.hideKeyboard(activity, binding.emailInput);
				// The loader was hidden at the top of this method and is shown again here, so it
				// stays up during the second request.
				new ApiClient(activity).apiService.forgot(CommonUtils.getApiKey(), forgotPasswordBody).enqueue(new ApiCallback<>(ForgotPasswordPresenter.this, 10003, activity));
			} else {
				// Response codes other than 105, 402 and 200 are shown as a snackbar rather than a
				// dialog.
				showSnackbar(loginChallengeResponse.getRespMsg(), binding.getRoot());
			}
		}
		// forgot password answer
		if (response.getRequestCode() == 10003) {
			// 105 and 402 get an Alert dialog, 200 gets the confirmation dialog, and any other
			// code gets a status toast.
			if (response.getRespCode() == 105 || response.getRespCode() == 402) {
				showAlertDialog("Alert", response.getRespMsg());
			} else if (response.getRespCode() == 200) {
				BaseApplication application = BaseApplication.instance;
				if (application != null) {
					Activity currentActivity = application.currentActivity;
					if (currentActivity != null) {
						AlertDialog dialog = new AlertDialog.Builder(currentActivity, R.style.MyAlertDialogStyle).create();
						dialog.setMessage("An email with a link to reset your password has been sent to your registered email address.");
						// The dialog cannot be cancelled, so the user leaves only through OK,
						// whose DismissFinishListener is built with true.
						dialog.setCancelable(false);
						dialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DismissFinishListener(ForgotPasswordPresenter.this, true));
						dialog.show();
						// As on the feedback screen, the styling calls run after show() and pass
						// each result into the next call, so their order matters.
						Button btnPositive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
						Button btnNegative = AppUtils.setButtonColorAndGetButton(BaseApplication.instance.currentActivity, R.color.colorPrimary, btnPositive, dialog, DialogInterface.BUTTON_NEGATIVE);
						Window mWindow = AppUtils.setButtonColorAndGetWindow(BaseApplication.instance.currentActivity, R.color.colorPrimary, btnNegative, dialog);
						AppUtils.setWindowBackground(BaseApplication.instance, R.drawable.bg_dialog, mWindow);
					}
				}
			} else {
				String msg = response.getRespMsg();
				activity.getResources().getDrawable(R.drawable.bg_toast);
				showStatusToast(msg);
			}
		}
	}

	public void requestPasswordReset() {
		DeviceUtils.hideKeyboard(activity, binding.emailInput);
		// The blank check runs on trimmed text and comes first, so "  " gets the blank error, not
		// the invalid-format error.
		if (binding.emailInput.getText().toString().trim().isEmpty()) {
			binding.emailInput.setError("Email address cannot be blank");
			binding.emailInput.requestFocus();
		} else if (!DeviceUtils.isValidEmail(binding.emailInput.getText().toString())) {
			binding.emailInput.setError("Enter a valid email address");
			binding.emailInput.requestFocus();
		} else {
			showProgress(true, "");
			DeviceUtils.hideKeyboard(activity, binding.emailInput);
			ApiService apiService = new ApiClient(activity).apiService;
			Map<String, String> headers = CommonUtils.getApiKey();
			HashMap<String, String> loginChallengeBody = new HashMap<>();
			loginChallengeBody.put("trans_id", UserSession.nextTransactionId());
			// Only trans_id is sent. The answer comes back as request code 10000, which
			// onFirstResponse uses to start the forgot request.
			apiService.loginChallenge(headers, loginChallengeBody).enqueue(new ApiCallback<>(ForgotPasswordPresenter.this, 10000, activity));
		}
	}

	@Override
	public void onLastResponse(ServerResponse response) {
		// Hides the loader directly and leaves its text unchanged. Both request codes then lead to
		// the same Error dialog.
		binding.loaderLayout.loaderLayout.setVisibility(View.GONE);
		if (response.getRequestCode() == 10000) {
			showAlertDialog("Error", response.getRespMsg());
		}
		if (response.getRequestCode() == 10003) {
			showAlertDialog("Error", response.getRespMsg());
		}
	}

	/**
	 * The message is set even when hiding, so showProgress(false, "") clears the loader text.
	 */
	public void showProgress(boolean show, String message) {
		binding.loaderLayout.loaderLayout.setVisibility(show ? View.VISIBLE : View.GONE);
		binding.loaderLayout.loaderText.setText(message);
	}
}
