/*
 * Drives sign-in as a chain of asynchronous steps, each starting the next. A form check or
 * provider sign-in sets loginType, requestLoginChallenge sends the challenge call, onFirstResponse
 * decrypts the answer and calls signIn, and the sign-in answer goes to onSignedIn. loginType and
 * the two provider accounts are the shared state that decides which email, body fields and
 * endpoint each step uses. Both API answers come back through ApiCallback to this object's
 * ResponseListener methods and are told apart by request code. activity and binding must be
 * assigned before any method runs.
 */
package app.login;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.evlanix.remotedesktop.android.R;
import com.evlanix.remotedesktop.android.activity.dashboard.DashboardActivity;
import com.evlanix.remotedesktop.android.activity.signup.SignUpActivity;
import com.evlanix.remotedesktop.android.activity.twofalogin.TwoFaLoginActivity;
import com.evlanix.remotedesktop.android.api.response.ServerResponse;
import com.evlanix.remotedesktop.android.api.response.login.LoginResponse;
import com.evlanix.remotedesktop.android.api.response.login.UserInfo;
import com.evlanix.remotedesktop.android.api.response.login.UserRDPPref;
import com.evlanix.remotedesktop.android.api.response.loginChallenge.LoginChallengeResponse;
import com.evlanix.remotedesktop.android.base.BaseApplication;
import com.evlanix.remotedesktop.android.model.AuthTokens;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.OAuthProvider;
import com.google.gson.Gson;
import com.orm.SugarRecord;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.api.ResponseListener;
import app.common.CommonUtils;
import app.databinding.LoginBaseBinding;
import app.dialogs.DeviceViewModel;
import app.ui.util.ActivityNavigator;
import app.ui.util.CryptoUtils;
import app.ui.util.DeviceUtils;
import app.ui.util.PrefsHelper;
import app.ui.util.UserSession;

import java.util.HashMap;
import java.util.List;

/**
 * Sign-in screen: checks the form, asks for a login challenge (10000), decrypts it and signs in
 * by email (10001) or with a Google or Apple account (10002), then stores the session and opens
 * the dashboard, or the two-factor screen when the account asks for a code.
 */
public class LoginViewModel extends DeviceViewModel implements ResponseListener {
    /**
     * Values of loginType. Any value other than LOGIN_GOOGLE or LOGIN_APPLE takes the email path
     * in signInEmail and signIn.
     */
    public static final int LOGIN_EMAIL = 1;
    public static final int LOGIN_GOOGLE = 2;
    public static final int LOGIN_APPLE = 3;
    /**
     * resp_status of a sign-in that still needs the two-factor code.
     */
    public static final int STATUS_TWO_FACTOR = 1;

    /**
     * Set by the caller before use. activity hosts the dialogs, sign-in intents and API clients;
     * binding supplies the form fields and the loader.
     */
    public Activity activity;
    public LoginBaseBinding binding;
    /**
     * Read only when loginType is LOGIN_GOOGLE, and it must be set before such a sign-in reaches
     * signIn.
     */
    public GoogleSignInAccount googleAccount;
    /**
     * Set from the Firebase user after a credential sign-in; its email and uid are read when
     * loginType is LOGIN_APPLE.
     */
    public FirebaseUser appleAccount;
    public int loginType = LOGIN_EMAIL;

    public LoginViewModel(Application application) {
        super(application);
    }

    public void openSignUp() {
        ActivityNavigator.startActivity(activity, SignUpActivity.class, false);
    }

    public void togglePasswordVisibility() {
        // Hands the password field to the overload inherited from DeviceViewModel.
        togglePasswordVisibility(binding.passwordField);
    }

    /**
     * The other ways in: single sign-on and the forgotten-password screen.
     */
    public void showLoginDialog() {
        Dialog dialog = new Dialog(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_sign_in_options, null, false);
        // Each option's listener receives both this model and the dialog.
        view.findViewById(R.id.tv_sso).setOnClickListener(new SsoClickListener(this, dialog));
        view.findViewById(R.id.tv_forgot_password).setOnClickListener(new ForgotPasswordClickListener(this, dialog));
        dialog.setContentView(view);
        dialog.show();
    }

    public void validateAndLogin() {
        // The keyboard is hidden before any check runs, whether the checks pass or fail.
        DeviceUtils.hideKeyboard(activity, binding.emailField);
        // When checkEmail returns false the method stops here, and the password is never checked.
        if (!checkEmail(binding.emailField)) return;
        // Only an empty password is refused. It is not trimmed, so a password of spaces passes.
        if (binding.passwordField.getText().toString().isEmpty()) {
            binding.passwordField.setError("Password cannot be blank");
            binding.passwordField.requestFocus();
        } else {
            // Setting loginType to email here means an earlier social attempt cannot steer signIn.
            loginType = LOGIN_EMAIL;
            requestLoginChallenge();
        }
    }

    public void startGoogleSignIn() {
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail().build();
        Intent intent = GoogleSignIn.getClient(activity, options).getSignInIntent();
        // The account picker's result comes back to the activity's onActivityResult under request
        // code 101.
        activity.startActivityForResult(intent, 101);
    }

    public void startAppleSignIn() {
        showProgress(true);
        FirebaseAuth.getInstance()
                .startActivityForSignInWithProvider(activity, OAuthProvider.newBuilder("apple.com").build())
                .addOnSuccessListener(new SignInSuccessListener(this))
                .addOnFailureListener(new SignInFailureListener(this));
    }

    public void signInWithCredential(AuthCredential credential) {
        // Whatever provider the credential came from, success continues on the LOGIN_APPLE path,
        // so the email and uid both come from this Firebase user.
        FirebaseAuth.getInstance().signInWithCredential(credential)
                .addOnSuccessListener(result -> {
                    appleAccount = result.getUser();
                    loginType = LOGIN_APPLE;
                    requestLoginChallenge();
                })
                .addOnFailureListener(new SignInFailureListener(this));
    }

    public void requestLoginChallenge() {
        showProgress(true);
        HashMap<String, String> body = new HashMap<>();
        // Each request gets its own transaction id; signIn asks for a new one rather than reusing
        // this one.
        body.put("trans_id", UserSession.nextTransactionId());
        // Sent with the pre-sign-in device headers. Request code 10000 marks the answer so
        // onFirstResponse can tell it apart.
        new ApiClient(activity).apiService.loginChallenge(CommonUtils.getApiKey(), body)
                .enqueue(new ApiCallback<>(this, 10000, activity));
    }

    @Override
    public void onFirstResponse(ServerResponse response) {
        // The loader is hidden on every answer; signIn shows it again when the chain goes on.
        showProgress(false);
        // A 2xx body can still carry a failure in resp_code, and anything other than 200 ends the
        // chain with an alert.
        if (response.getRespCode() != 200) {
            showAlertDialog("Alert", response.getRespMsg());
        } else if (response.getRequestCode() == 10000) {
            // The decrypted challenge loses every CRLF pair and its outer whitespace. For example,
            // "ab\r\ncd " becomes "abcd", which is sent as c_value.
            String cValue = CryptoUtils.getInstance().decrypt(((LoginChallengeResponse) response).getRespData())
                    .replaceAll("\r\n", "").trim();
            signIn(cValue);
        } else {
            // In this class the only other request codes are 10001 and 10002, and both are sign-in
            // answers parsed as LoginResponse.
            onSignedIn((LoginResponse) response, signInEmail(), activity);
        }
    }

    @Override
    public void onLastResponse(ServerResponse response) {
        showProgress(false);
        // The message is the server's error text, the HTTP status message, or the connectivity
        // text that ApiCallback set.
        showAlertDialog("Error", response.getRespMsg());
    }

    private String signInEmail() {
        if (loginType == LOGIN_GOOGLE) return googleAccount.getEmail();
        if (loginType == LOGIN_APPLE) return appleAccount.getEmail();
        // The email is trimmed, while the password is sent exactly as typed.
        return binding.emailField.getText().toString().trim();
    }

    private void signIn(String cValue) {
        HashMap<String, String> body = new HashMap<>();
        body.put("email", signInEmail());
        body.put("c_value", cValue);
        body.put("trans_id", UserSession.nextTransactionId());
        body.put("device_name", DeviceUtils.getNormalizedDeviceName());
        // Looked up case-insensitively by email; when no token is stored, the td_token key is left
        // out.
        String trustedToken = trustedDeviceToken(signInEmail());
        if (trustedToken != null) body.put("td_token", trustedToken);
        showProgress(true);
        ApiClient client = new ApiClient(activity);
        if (loginType == LOGIN_EMAIL) {
            body.put("password", binding.passwordField.getText().toString());
            client.apiService.loginEmail(CommonUtils.getApiKey(), body).enqueue(new ApiCallback<>(this, 10001, activity));
        } else {
            // Any non-email path sends either "google" with the Google account id or "apple" with
            // the Firebase uid, and goes to request code 10002.
            body.put("provider", loginType == LOGIN_GOOGLE ? "google" : "apple");
            body.put("social_id", loginType == LOGIN_GOOGLE ? googleAccount.getId() : appleAccount.getUid());
            client.apiService.loginSocial(CommonUtils.getApiKey(), body).enqueue(new ApiCallback<>(this, 10002, activity));
        }
    }

    public void showProgress(boolean show) {
        // GONE rather than INVISIBLE, so the hidden loader takes no space in the layout.
        binding.loaderView.loaderLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * The trusted-device token stored for this email by an earlier two-factor sign-in, or null.
     */
    public static String trustedDeviceToken(String email) {
        // The first stored token whose email matches, ignoring case, wins.
        for (AuthTokens token : UserSession.getAuthTokens()) {
            if (email.equalsIgnoreCase(token.getTokenEmail())) return token.getToken();
        }
        return null;
    }

    /**
     * A sign-in answer with status 200: the two-factor screen when the account still needs its
     * code, otherwise the stored session and the dashboard.
     */
    public static void onSignedIn(LoginResponse response, String email, Activity from) {
        // At this stage nothing has been stored. The two-factor screen gets the email and the
        // temporary token, and this activity stays on the stack because it is started directly.
        if (response.getRespStatus() == STATUS_TWO_FACTOR) {
            Intent intent = new Intent(from, TwoFaLoginActivity.class);
            intent.putExtra(TwoFaLoginActivity.EXTRA_EMAIL, email);
            intent.putExtra(TwoFaLoginActivity.EXTRA_TEMP_TOKEN, response.getRespTempToken());
            from.startActivity(intent);
            return;
        }
        // The session is stored before the dashboard opens, so the dashboard reads values that are
        // already in place.
        saveSession(response, email);
        ActivityNavigator.startActivity(from, DashboardActivity.class, true);
    }

    /**
     * Stores the session as the rest of the app reads it: tokens, user and server URLs in the
     * preferences, the user's records in the database, and the trusted-device token if one came.
     */
    public static void saveSession(LoginResponse response, String email) {
        UserSession.setUserEmail(email);
        UserSession.setUserId(response.getUserId());
        UserSession.setUserToken(response.getUserToken());
        UserSession.setUserTokenRef(response.getRefToken());
        UserSession.setEsHttpUrl(response.getEsHttpUrl());
        UserSession.setWssHttpUrl(response.getEsDns() == null || response.getEsDns().isEmpty() ? ""
                : "wss://" + response.getEsDns() + (response.getEsPort() == null || response.getEsPort().isEmpty() ? "" : ":" + response.getEsPort()));
        UserSession.setWssAgHttpUrl(response.getEsAgUrl());
        // Only a non-empty td_token replaces the stored entry for this email; otherwise the stored
        // tokens are left untouched.
        if (response.getRespTdToken() != null && !response.getRespTdToken().isEmpty()) {
            List<AuthTokens> tokens = UserSession.getAuthTokens();
            // Walks the list backwards so that removing an entry does not shift entries not yet
            // visited. Every match is removed, so each email keeps at most one token.
            for (int i = tokens.size() - 1; i >= 0; i--) {
                if (email.equalsIgnoreCase(tokens.get(i).getTokenEmail())) tokens.remove(i);
            }
            AuthTokens token = new AuthTokens();
            token.setToken(response.getRespTdToken());
            token.setTokenEmail(email);
            tokens.add(token);
            // The whole list is written back as JSON under AUTH_TOKENS_KEY.
            PrefsHelper.putString(BaseApplication.instance, new Gson().toJson(tokens), UserSession.AUTH_TOKENS_KEY);
        }
        // Both tables are emptied first, so afterwards only this sign-in's user records remain.
        SugarRecord.deleteAll(UserInfo.class);
        SugarRecord.deleteAll(UserRDPPref.class);
        UserInfo userInfo = response.getUserInfo();
        // When userInfo is null nothing is saved, and currentUser becomes null.
        if (userInfo != null) {
            if (userInfo.getUserRDPPref() != null) userInfo.getUserRDPPref().save();
            userInfo.save();
        }
        UserSession.currentUser = userInfo;
        // The logged-in flag is set last, after every other session value has been stored.
        UserSession.setUserLoggedIn(true);
    }
}
