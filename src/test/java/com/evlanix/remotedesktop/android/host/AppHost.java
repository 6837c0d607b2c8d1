package com.evlanix.remotedesktop.android.host;

import android.app.Activity;
import android.content.Intent;

import java.io.File;

import standin.VendorServer;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.google.firebase.provider.FirebaseInitProvider;

/**
 * The program's start (README): Robolectric creates BaseApplication, the manifest's launcher
 * activity is opened, each screen it moves on to is opened in turn, and the screen reached is
 * printed. The vendor's stand-in server runs meanwhile, on the data file that -Dstandin.data
 * names (stubs/server/vendor-data.json by default). Run on its own with -Dtest=AppHost; the test
 * suite leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {
    @Test
    public void run() throws Exception {
        // The data file comes from -Dstandin.data, resolved against the working directory.
        File data = new File(System.getProperty("standin.data", "stubs/server/vendor-data.json"));
        // The server closes when the walk ends, even if it throws.
        try (VendorServer server = VendorServer.start(data)) {
            System.out.println("Stand-in server on https://api.service.example, data " + data);
            start();
        }
    }

    private void start() throws Exception {
        // the manifest's Firebase start-up provider, which Robolectric does not run by itself
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.evlanix.remotedesktop.android.firebaseinitprovider");
        // The manifest's launcher intent, so the walk begins where a device launch would.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The first screen has no predecessor to hide. It is shown, since the splash moves on only
        // in a shown window.
        Activity screen = Screens.follow(null, launch);
        Screens.show(screen);
        Intent next;
        while ((next = Screens.nextStarted(screen, 5000)) != null) screen = Screens.follow(screen, next);
        System.out.println(Screens.describe(screen));
    }
}
