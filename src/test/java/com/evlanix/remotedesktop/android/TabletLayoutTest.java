/*
 * Runs one shared form check under the two smallest-width-600dp orientations and checks which
 * generated binding class each screen inflated. A third test covers the dashboard and settings
 * screens in portrait. The helper opens four screens in turn, submits bad or empty input and reads
 * each field's error text. It then picks the expected binding classes from the orientation
 * actually configured, and returns the login binding class for each test to compare.
 */
package com.evlanix.remotedesktop.android;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.evlanix.remotedesktop.android.activity.forgotpassword.ForgotPasswordActivity;
import com.evlanix.remotedesktop.android.activity.login.LoginActivity;
import com.evlanix.remotedesktop.android.activity.signup.SignUpActivity;
import com.evlanix.remotedesktop.android.activity.sso.SSOActivity;
import com.evlanix.remotedesktop.android.host.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.databinding.ForgotPasswordBinding;
import app.databinding.LoginBinding;
import app.databinding.PasswordFormBinding;
import app.databinding.PinFormBinding;
import app.databinding.SignUpBinding;
import app.databinding.SignUpBinding2;
import app.databinding.SignupBinding;
import app.remote.desktop.client.databinding.SignUpLandBinding;

/**
 * The tablet variants of the screens bind and check their forms like the phone ones.
 */
@RunWith(RobolectricTestRunner.class)
public class TabletLayoutTest extends ServerTest {
    @Test
    @Config(qualifiers = "sw600dp-port")
    public void tabletPortraitForms() {
        // In portrait the login screen is expected to inflate LoginBinding.
        assertEquals(LoginBinding.class, checkForms());
    }

    @Test
    @Config(qualifiers = "sw600dp-land")
    public void tabletLandscapeForms() {
        // In landscape the login screen is expected to inflate SignupBinding, not LoginBinding.
        assertEquals(SignupBinding.class, checkForms());
    }

    /**
     * Only the login binding is returned, because the caller checks that class; the other three
     * are checked inside by orientation.
     */
    private static Class<?> checkForms() {
        LoginActivity login = Screens.open(LoginActivity.class, new Intent());
        // "alice@" has no domain, so submitting must give the invalid-address error.
        login.binding.emailField.setText("alice@");
        login.binding.passwordField.setText("x");
        login.binding.primaryLabel.performClick();
        assertEquals("Enter a valid email address", login.binding.emailField.getError().toString());
        SSOActivity sso = Screens.open(SSOActivity.class, new Intent());
        // Nothing is typed here, so the blank-address error is expected instead.
        sso.binding.primaryLabel.performClick();
        assertEquals("Email address cannot be blank", sso.binding.emailField.getError().toString());
        SignUpActivity signUp = Screens.open(SignUpActivity.class, new Intent());
        // "x" has no "@", so sign-up rejects it as an invalid address.
        signUp.binding.emailField.setText("x");
        signUp.binding.passwordField.setText("y");
        signUp.binding.actionText.performClick();
        assertEquals("Enter a valid email address", signUp.binding.emailField.getError().toString());
        ForgotPasswordActivity forgot = Screens.open(ForgotPasswordActivity.class, new Intent());
        // On this screen a click on titleView submits, and with the field empty the blank-address
        // error is expected on emailInput.
        forgot.binding.titleView.performClick();
        assertEquals("Email address cannot be blank", forgot.binding.emailInput.getError().toString());
        // The orientation is read from the resources rather than passed in, so the same helper
        // serves both qualifier configurations.
        boolean land = login.getResources().getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE;
        assertEquals(land ? SignUpBinding.class : ForgotPasswordBinding.class, sso.binding.getClass());
        assertEquals(land ? SignUpLandBinding.class : SignUpBinding2.class, signUp.binding.getClass());
        assertEquals(land ? PinFormBinding.class : PasswordFormBinding.class, forgot.binding.getClass());
        return login.binding.getClass();
    }

    @Test
    @Config(qualifiers = "sw600dp-port")
    public void tabletDashboardAndSettingsBind() {
        com.evlanix.remotedesktop.android.activity.dashboard.DashboardActivity dashboard =
                Screens.open(com.evlanix.remotedesktop.android.activity.dashboard.DashboardActivity.class, new Intent());
        assertEquals(app.databinding.ComputerListBinding.class, dashboard.binding.getClass());
        // Tapping the filter row should leave a dialog showing, and the assertion below reads it
        // through Robolectric's latest-dialog record.
        dashboard.binding.llFilter.performClick();
        assertEquals(true, org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        com.evlanix.remotedesktop.android.activity.setting.SettingsActivity settings =
                Screens.open(com.evlanix.remotedesktop.android.activity.setting.SettingsActivity.class, new Intent());
        assertEquals(app.databinding.HelpBinding.class, settings.binding.getClass());
        // The back button is expected to finish the settings activity.
        settings.binding.backButton.performClick();
        assertEquals(true, settings.isFinishing());
    }
}
