/*
 * Robolectric tests of the account screens against ServerTest's server. A stored session must send
 * the splash to the dashboard. Sign-up must create an account once and refuse a second one with
 * the same email. Forgot password must check the email locally before anything is sent. Screens
 * opens, drives and watches activities and dialogs, and its timeouts are in milliseconds.
 */
package com.evlanix.remotedesktop.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.evlanix.remotedesktop.android.activity.dashboard.DashboardActivity;
import com.evlanix.remotedesktop.android.activity.forgotpassword.ForgotPasswordActivity;
import com.evlanix.remotedesktop.android.activity.signup.SignUpActivity;
import com.evlanix.remotedesktop.android.activity.splash.SplashActivity;
import com.evlanix.remotedesktop.android.host.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ui.util.UserSession;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends ServerTest {
    @Test
    public void storedSessionStartsOnTheDashboard() throws Exception {
        // Set before the splash opens, because the splash picks its route only once, when the GIF
        // ends or fails.
        UserSession.setUserLoggedIn(true);
        SplashActivity splash = Screens.open(SplashActivity.class, new Intent());
        Screens.show(splash);
        // Waits up to 5000 ms for the next started activity, which is the one route starts.
        assertEquals(DashboardActivity.class.getName(), Screens.nextStarted(splash, 5000).getComponent().getClassName());
    }

    @Test
    public void signUpCreatesTheAccountOnce() throws Exception {
        SignUpActivity signUp = Screens.open(SignUpActivity.class, new Intent());
        signUp.binding.emailField.setText("erin@example.com");
        signUp.binding.passwordField.setText("erin-secret");
        signUp.binding.actionText.performClick();
        assertTrue(Screens.waitFor(() -> Screens.lastDialogMessage() != null, 10000));
        assertEquals("Your account has been created. Sign in to continue.", Screens.lastDialogMessage());
        // The server side is checked as well: after the dialog, the server holds a user for that
        // email.
        assertNotNull(server.user("erin@example.com"));
        // A second click with the same fields must be refused, and the server's message arrives as
        // the dialog text instead of a second account being made.
        signUp.binding.actionText.performClick();
        assertTrue(Screens.waitFor(() -> "An account with this email address already exists.".equals(Screens.lastDialogMessage()), 10000));
    }

    @Test
    public void forgotPasswordChecksTheEmailThenSendsTheLink() throws Exception {
        ForgotPasswordActivity forgot = Screens.open(ForgotPasswordActivity.class, new Intent());
        // Clicking titleView submits. The blank and the malformed email are both rejected locally
        // with field errors, and assertNull confirms that neither reached a dialog.
        forgot.binding.titleView.performClick();
        assertEquals("Email address cannot be blank", forgot.binding.emailInput.getError().toString());
        forgot.binding.emailInput.setText("bob@");
        forgot.binding.titleView.performClick();
        assertEquals("Enter a valid email address", forgot.binding.emailInput.getError().toString());
        assertNull(Screens.lastDialogMessage());
        forgot.binding.emailInput.setText("bob@example.com");
        forgot.binding.titleView.performClick();
        assertTrue(Screens.waitFor(() -> Screens.lastDialogMessage() != null, 10000));
        assertTrue(Screens.lastDialogMessage().startsWith("An email with a link to reset your password"));
    }
}
