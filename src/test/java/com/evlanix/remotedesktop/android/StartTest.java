/*
 * Checks that a splash screen opened with an empty intent moves on to the sign-in screen.
 */
package com.evlanix.remotedesktop.android;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.evlanix.remotedesktop.android.activity.login.LoginActivity;
import com.evlanix.remotedesktop.android.activity.splash.SplashActivity;
import com.evlanix.remotedesktop.android.host.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void signedOutLaunchReachesSignIn() throws Exception {
        SplashActivity splash = Screens.open(SplashActivity.class, new Intent());
        // The splash's animation runs only in a shown window, so the window is shown before
        // waiting.
        Screens.show(splash);
        // Runs the main thread for up to five seconds until the splash records a started activity.
        Intent next = Screens.nextStarted(splash, 5000);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
