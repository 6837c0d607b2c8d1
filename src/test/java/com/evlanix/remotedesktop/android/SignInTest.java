package com.evlanix.remotedesktop.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.evlanix.remotedesktop.android.activity.dashboard.DashboardActivity;
import com.evlanix.remotedesktop.android.activity.login.LoginActivity;
import com.evlanix.remotedesktop.android.api.response.login.UserInfo;
import com.evlanix.remotedesktop.android.host.Screens;
import com.orm.SugarRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ui.util.UserSession;

@RunWith(RobolectricTestRunner.class)
public class SignInTest extends ServerTest {
    @Test
    public void emailSignInStoresSessionAndOpensDashboard() throws Exception {
        LoginActivity login = Screens.open(LoginActivity.class, new Intent());
        login.binding.emailField.setText("alice@example.com");
        login.binding.passwordField.setText("alice-secret");
        assertTrue(login.binding.primaryLabel.isEnabled());
        login.binding.primaryLabel.performClick();
        Intent next = Screens.nextStarted(login, 10000);
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(UserSession.isUserLoggedIn());
        assertEquals("alice@example.com", UserSession.getUserEmail());
        assertEquals("wss://edge.service.example:443", UserSession.getWssHttpUrl());
        assertEquals("Alice", SugarRecord.last(UserInfo.class).getFirstName());
    }
}
