/*
 * Runs a two-request single sign-on. submitEmail posts the trimmed email. onFirstResponse opens
 * the returned redirect link in WebActivity for a result. SSOActivity passes the URL the page
 * ended on to onCallback, which posts the email again with the token. onFirstResponse tells the
 * two answers apart by request code and passes a successful second one to
 * app.login.LoginViewModel.onSignedIn. emailField is read again at each step, so its text at
 * callback time is what is sent with the token.
 */
package app.login3;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.evlanix.remotedesktop.android.activity.webview.WebActivity;
import com.evlanix.remotedesktop.android.api.response.ServerResponse;
import com.evlanix.remotedesktop.android.api.response.login.LoginResponse;
import com.evlanix.remotedesktop.android.api.response.ssosignin.SSOSignInResponse;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.api.ResponseListener;
import app.common.CommonUtils;
import app.databinding.SsoBaseBinding;
import app.dialogs.DeviceViewModel;
import app.ui.util.DeviceUtils;
import app.ui.util.UserSession;

import java.util.HashMap;

/**
 * Single sign-on: the email starts the sign-in (10008), its redirect_link opens in WebActivity,
 * the callback URL's token is validated (10009) and the session is stored as for any sign-in.
 */
public class LoginViewModel extends DeviceViewModel implements ResponseListener {
    /**
     * SSOActivity.onActivityResult matches on this same constant, so the page's result is only
     * handled while both sides use it.
     */
    public static final int REQUEST_SSO_PAGE = 1003;

    public Activity activity;
    public SsoBaseBinding binding;

    public LoginViewModel(Application application) {
        super(application);
    }

    /**
     * When checkEmail rejects the field, nothing is sent and the loader never shows.
     */
    public void submitEmail() {
        DeviceUtils.hideKeyboard(activity, binding.emailField);
        if (checkEmail(binding.emailField)) {
            showProgress(true);
            HashMap<String, String> body = new HashMap<>();
            body.put("email", binding.emailField.getText().toString().trim());
            body.put("trans_id", UserSession.nextTransactionId());
            new ApiClient(activity).apiService.ssoSignIn(CommonUtils.getApiKey(), body)
                    .enqueue(new ApiCallback<>(this, 10008, activity));
        }
    }

    /**
     * The URL the sign-in page ended on carries the token as its "token" parameter.
     */
    public void onCallback(String callbackUrl) {
        String token = Uri.parse(callbackUrl.replace("://callback?", "://callback/?")).getQueryParameter("token");
        // An absent or empty token stops here with an alert and sends no request, so the loader is
        // not shown.
        if (token == null || token.isEmpty()) {
            showAlertDialog("Alert", "Single sign-on did not return a token.");
            return;
        }
        showProgress(true);
        HashMap<String, String> body = new HashMap<>();
        body.put("email", binding.emailField.getText().toString().trim());
        body.put("token", token);
        body.put("trans_id", UserSession.nextTransactionId());
        new ApiClient(activity).apiService.ssoValidate(CommonUtils.getApiKey(), body)
                .enqueue(new ApiCallback<>(this, 10009, activity));
    }

    @Override
    public void onFirstResponse(ServerResponse response) {
        showProgress(false);
        // Refusals of either request share one alert; only a 200 answer branches on
        // getRequestCode.
        if (response.getRespCode() != 200) {
            showAlertDialog("Alert", response.getRespMsg());
        } else if (response.getRequestCode() == 10008) {
            Intent intent = new Intent(activity, WebActivity.class);
            intent.putExtra("title", "Single Sign-On");
            // The casts rely on a 10008 answer being an SSOSignInResponse and any other 200 answer
            // being a LoginResponse; an answer of another type would throw ClassCastException
            // here.
            intent.putExtra("url", ((SSOSignInResponse) response).getRedirectLink());
            activity.startActivityForResult(intent, REQUEST_SSO_PAGE);
        } else {
            // Passes the email as it stands in the field now, trimmed, together with the validated
            // answer.
            app.login.LoginViewModel.onSignedIn((LoginResponse) response,
                    binding.emailField.getText().toString().trim(), activity);
        }
    }

    @Override
    public void onLastResponse(ServerResponse response) {
        showProgress(false);
        showAlertDialog("Error", response.getRespMsg());
    }

    /**
     * Shows or hides the shared loader overlay; GONE takes no layout space.
     */
    public void showProgress(boolean show) {
        binding.loaderLayout.loaderLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
