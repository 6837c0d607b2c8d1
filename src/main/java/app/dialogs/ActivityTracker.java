/*
 * Lifecycle callbacks that point the application's currentActivity at the activity most recently
 * created, started or resumed, and clear it only when that same activity is destroyed.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.evlanix.remotedesktop.android.base.BaseApplication;

/**
 * Keeps BaseApplication.currentActivity on the activity in front, which the dialogs attach to.
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public final BaseApplication application;

    public ActivityTracker(BaseApplication application) {
        this.application = application;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Creating, starting and resuming each overwrite the reference, so the latest of these
        // events decides which activity it holds.
        application.currentActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        application.currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        application.currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears only on a match, so destroying an older activity does not drop the one currently
        // in front.
        if (application.currentActivity == activity) application.currentActivity = null;
    }
}
