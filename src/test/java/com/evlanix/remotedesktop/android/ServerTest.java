package com.evlanix.remotedesktop.android;

import com.google.firebase.auth.FirebaseAuth;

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
        PrefsHelper.prefs = null;
        FirebaseAuth.getInstance().setAccountForTest(null);
        server = VendorServer.start(new File("stubs/server/vendor-data.json"));
    }

    @After
    public void stopServer() throws Exception {
        server.close();
    }
}
