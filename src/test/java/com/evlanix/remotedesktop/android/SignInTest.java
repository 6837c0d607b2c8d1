/*
 * Exercises each sign-in path of the login screen against the test server: email and password,
 * two-factor code, Google, Apple through FirebaseAuth, and single sign-on through a web page. Each
 * path is judged by the next activity its screen starts, read through Screens.nextStarted, and by
 * what UserSession and the SugarRecord tables hold afterwards. Account behaviour comes from the
 * server's data: alice signs in directly, bob needs a code, dave is refused, and carol uses single
 * sign-on.
 */
package com.evlanix.remotedesktop.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.evlanix.remotedesktop.android.activity.dashboard.DashboardActivity;
import com.evlanix.remotedesktop.android.activity.login.LoginActivity;
import com.evlanix.remotedesktop.android.activity.sso.SSOActivity;
import com.evlanix.remotedesktop.android.activity.twofalogin.TwoFaLoginActivity;
import com.evlanix.remotedesktop.android.activity.webview.WebActivity;
import com.evlanix.remotedesktop.android.api.response.login.UserInfo;
import com.evlanix.remotedesktop.android.host.Screens;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.orm.SugarRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;

import app.ui.util.UserSession;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class SignInTest extends ServerTest {
    /**
     * Opens a fresh login screen, fills both fields and taps the primary button without waiting;
     * callers wait for the outcome through nextStarted or the alert dialog.
     */
    private LoginActivity signIn(String email, String password) {
        LoginActivity login = Screens.open(LoginActivity.class, new Intent());
        login.binding.emailField.setText(email);
        login.binding.passwordField.setText(password);
        login.binding.primaryLabel.performClick();
        return login;
    }

    /**
     * Waits up to 10000 ms for the next intent started from the given activity, failing with that
     * activity named when none came, or when the intent targets another class.
     */
    private static void assertOpens(Class<? extends Activity> screen, Activity from) throws InterruptedException {
        Intent next = Screens.nextStarted(from, 10000);
        assertNotNull("nothing started from " + from, next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }

    /**
     * A correct password stores the email, user id and websocket URL in UserSession, and the first
     * name in the last UserInfo row.
     */
    @Test
    public void emailSignInStoresSessionAndOpensDashboard() throws Exception {
        LoginActivity login = signIn("alice@example.com", "alice-secret");
        assertOpens(DashboardActivity.class, login);
        assertTrue(UserSession.isUserLoggedIn());
        assertEquals("alice@example.com", UserSession.getUserEmail());
        assertEquals("alice01", UserSession.getUserId());
        assertEquals("wss://edge.service.example:443", UserSession.getWssHttpUrl());
        assertEquals("Alice", SugarRecord.last(UserInfo.class).getFirstName());
    }

    /**
     * The primary button starts disabled with both fields empty. An address without a domain part
     * gets one error, and a spaces-only address gets another, checked by calling validateAndLogin
     * directly. Neither case starts an activity.
     */
    @Test
    public void formRefusesBlankAndMalformedFields() {
        LoginActivity login = Screens.open(LoginActivity.class, new Intent());
        assertFalse(login.binding.primaryLabel.isEnabled());
        login.binding.emailField.setText("alice@");
        login.binding.passwordField.setText("x");
        login.binding.primaryLabel.performClick();
        assertEquals("Enter a valid email address", login.binding.emailField.getError().toString());
        login.binding.emailField.setText("  ");
        login.viewModel.validateAndLogin();
        assertEquals("Email address cannot be blank", login.binding.emailField.getError().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /**
     * A wrong password and an expired subscription each surface as an alert message;
     * ShadowDialog.reset clears the first, so the second wait sees only the new dialog. The user
     * stays signed out and the loader is hidden.
     */
    @Test
    public void refusedSignInsShowTheirAlert() throws Exception {
        LoginActivity login = signIn("alice@example.com", "wrong");
        assertTrue(Screens.waitFor(() -> Screens.lastDialogMessage() != null, 10000));
        assertEquals("The email address or password is incorrect.", Screens.lastDialogMessage());
        ShadowDialog.reset();
        signIn("dave@example.com", "dave-secret");
        assertTrue(Screens.waitFor(() -> Screens.lastDialogMessage() != null, 10000));
        assertEquals("Your subscription has expired. Renew it to sign in.", Screens.lastDialogMessage());
        assertFalse(UserSession.isUserLoggedIn());
        assertEquals(View.GONE, login.binding.loaderView.loaderLayout.getVisibility());
    }

    /**
     * A two-factor account opens the code screen without signing in. Five digits (24681) keep
     * submit disabled and six (246810) enable it; ticking trust device makes bob's next password
     * sign-in go straight to the dashboard.
     */
    @Test
    public void twoFactorSignInAsksForTheCodeAndTrustsTheDevice() throws Exception {
        LoginActivity login = signIn("bob@example.com", "bob-secret");
        Intent codeStep = Screens.nextStarted(login, 10000);
        assertEquals(TwoFaLoginActivity.class.getName(), codeStep.getComponent().getClassName());
        assertFalse(UserSession.isUserLoggedIn());
        TwoFaLoginActivity twoFa = Screens.open(TwoFaLoginActivity.class, codeStep);
        twoFa.binding.codeField.setText("24681");
        assertFalse(twoFa.binding.submitButton.isEnabled());
        twoFa.binding.codeField.setText("246810");
        assertTrue(twoFa.binding.submitButton.isEnabled());
        twoFa.binding.trustDevice.setChecked(true);
        twoFa.binding.submitButton.performClick();
        assertOpens(DashboardActivity.class, twoFa);
        assertTrue(UserSession.isUserLoggedIn());
        // the trusted device skips the code on the next sign-in
        assertOpens(DashboardActivity.class, signIn("bob@example.com", "bob-secret"));
    }

    /**
     * A wrong code shows the server's message in an alert; dismissing it leaves the code screen
     * open, and the help text then shows an explanation of trusted devices.
     */
    @Test
    public void wrongTwoFactorCodeKeepsTheCodeScreen() throws Exception {
        LoginActivity login = signIn("bob@example.com", "bob-secret");
        TwoFaLoginActivity twoFa = Screens.open(TwoFaLoginActivity.class, Screens.nextStarted(login, 10000));
        twoFa.binding.codeField.setText("000000");
        twoFa.binding.submitButton.performClick();
        assertTrue(Screens.waitFor(() -> Screens.lastDialogMessage() != null, 10000));
        assertEquals("The verification code is incorrect.", Screens.lastDialogMessage());
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        assertFalse(twoFa.isFinishing());
        twoFa.binding.helpText.performClick();
        assertTrue(Screens.lastDialogMessage().startsWith("A trusted device"));
    }

    /**
     * The Google button starts an activity for result with request code 101. The test answers it
     * with a successful result carrying alice's account, and the login screen signs her in and
     * opens the dashboard.
     */
    @Test
    public void googleSignInGoesThroughTheChallengeToSocialLogin() throws Exception {
        LoginActivity login = Screens.open(LoginActivity.class, new Intent());
        login.binding.secondButtonLayout.performClick();
        ShadowActivity.IntentForResult google = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(101, google.requestCode);
        GoogleSignInAccount account = GoogleSignInAccount.zaa("google-alice-01", null, "alice@example.com", "Alice",
                null, null, null, Long.MAX_VALUE / 1000, "alice", new HashSet<>());
        Intent result = new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
        // Forgets earlier starts so assertOpens sees only the intent produced by the delivered
        // result.
        Screens.forgetStarted(login);
        shadowOf(login).receiveResult(google.intent, Activity.RESULT_OK, result);
        assertOpens(DashboardActivity.class, login);
        assertEquals("alice@example.com", UserSession.getUserEmail());
    }

    /**
     * With no Firebase account set, the Apple button leaves the loader hidden and starts nothing;
     * once an account is set for the test, the same button reaches the dashboard.
     */
    @Test
    public void appleSignInIsRefusedUntilAnAccountIsSet() throws Exception {
        LoginActivity login = Screens.open(LoginActivity.class, new Intent());
        login.binding.firstButtonLayout.performClick();
        // Idling lets work posted by the first click finish before checking that nothing started.
        Screens.idle();
        assertEquals(View.GONE, login.binding.loaderView.loaderLayout.getVisibility());
        assertNull(shadowOf(login).getNextStartedActivity());
        FirebaseAuth.getInstance().setAccountForTest(new FirebaseUser("apple-alice-01", "alice@example.com"));
        login.binding.firstButtonLayout.performClick();
        assertOpens(DashboardActivity.class, login);
    }

    /**
     * The bottom text opens a dialog whose SSO item starts the SSO screen. Entering carol's
     * address makes it start a WebActivity for result with a sign-in URL. The test fetches that
     * URL itself and hands the redirect target to the WebView client as if the page had navigated
     * there.
     */
    @Test
    public void singleSignOnValidatesTheCallbackToken() throws Exception {
        LoginActivity login = Screens.open(LoginActivity.class, new Intent());
        login.binding.bottomTextView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sso).performClick();
        SSOActivity sso = Screens.open(SSOActivity.class, Screens.nextStarted(login, 1000));
        Screens.forgetStarted(sso);
        sso.binding.emailField.setText("carol@corp.net");
        sso.binding.primaryLabel.performClick();
        assertTrue(Screens.waitFor(() -> shadowOf(sso).peekNextStartedActivityForResult() != null, 10000));
        ShadowActivity.IntentForResult page = shadowOf(sso).getNextStartedActivityForResult();
        Screens.forgetStarted(sso);
        // The url extra is the sign-in page the web screen would load.
        String redirect = page.intent.getStringExtra("url");
        // the sign-in page, as the browser meets it: it redirects to the app's callback
        try (Response response = new OkHttpClient.Builder().followRedirects(false).build()
                .newCall(new Request.Builder().url(redirect).build()).execute()) {
            WebActivity web = Screens.open(WebActivity.class, page.intent);
            WebView view = web.binding.webView;
            shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, response.header("Location"));
            // Reaching the callback URL finishes the web screen with a result.
            assertTrue(web.isFinishing());
            // The web screen's result intent goes back to the SSO screen under the same request,
            // which then completes the sign-in.
            shadowOf(sso).receiveResult(page.intent, Activity.RESULT_OK, shadowOf(web).getResultIntent());
        }
        assertOpens(DashboardActivity.class, sso);
        assertEquals("carol@corp.net", UserSession.getUserEmail());
        // an error page sends the user back to sign in
        WebActivity web = Screens.open(WebActivity.class, page.intent);
        shadowOf(web.binding.webView).getWebViewClient().shouldOverrideUrlLoading(web.binding.webView,
                "https://api.service.example/sso_request_error?code=404");
        assertOpens(LoginActivity.class, web);
    }
}
