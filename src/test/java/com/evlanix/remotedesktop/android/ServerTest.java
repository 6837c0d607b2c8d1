package com.evlanix.remotedesktop.android;

import com.google.firebase.auth.FirebaseAuth;

import android.content.Intent;

import com.evlanix.remotedesktop.android.activity.dashboard.DashboardActivity;
import com.evlanix.remotedesktop.android.activity.login.LoginActivity;
import com.evlanix.remotedesktop.android.host.Screens;

import org.junit.After;
import org.junit.Before;

import java.io.File;

import app.ui.util.PrefsHelper;
import standin.VendorServer;

/**
 * Starts the vendor's stand-in server for each test, with the app's stored preferences and
 * stand-in accounts cleared.
 */
public abstract class ServerTest {
    protected VendorServer server;

    @Before
    public void startServer() throws Exception {
        // Drops the preferences object from the previous test.
        PrefsHelper.prefs = null;
        // FileProvider keeps the file roots of the first app it served; each test has its own
        ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getStaticField(androidx.core.content.FileProvider.class, "sCache")).clear();
        // Signs out any Firebase account left by the previous test.
        FirebaseAuth.getInstance().setAccountForTest(null);
        // The server loads its data from this file on each start, so every test begins from the
        // same data.
        server = VendorServer.start(new File("stubs/server/vendor-data.json"));
        // the manifest's Firebase start-up provider, which Robolectric does not run by itself
        org.robolectric.Robolectric.setupContentProvider(com.google.firebase.provider.FirebaseInitProvider.class,
                "com.evlanix.remotedesktop.android.firebaseinitprovider");
    }

    /**
     * Signs in through the sign-in screen and opens the dashboard it leads to.
     */
    protected DashboardActivity signInToDashboard(String email, String password) throws Exception {
        LoginActivity login = Screens.open(LoginActivity.class, new Intent());
        login.binding.emailField.setText(email);
        login.binding.passwordField.setText(password);
        // Intents started earlier are forgotten, so nextStarted returns the one from this sign-in.
        Screens.forgetStarted(login);
        login.binding.primaryLabel.performClick();
        Intent next = Screens.nextStarted(login, 10000);
        org.junit.Assert.assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        DashboardActivity dashboard = Screens.open(DashboardActivity.class, next);
        // A timeout is not checked here. Callers that need the list assert on it themselves.
        Screens.waitFor(() -> dashboard.viewModel.machineAdapter != null, 10000);
        return dashboard;
    }

    @After
    public void stopServer() throws Exception {
        // Activities close before the server stops, so none of them calls a closed server.
        Screens.closeAll();
        server.close();
    }
}
