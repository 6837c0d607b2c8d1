/*
 * Starts an activity from the given context; with finish set, the new-task and clear-task flags
 * leave the target alone in a fresh task, so Back cannot reach earlier screens.
 */
package app.ui.util;

import android.content.Context;
import android.content.Intent;

public class ActivityNavigator {
    public static void startActivity(Context currentActivity, Class<?> activity, boolean finish) {
        Intent mIntent = new Intent(currentActivity, activity);
        if(finish) {
            mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        currentActivity.startActivity(mIntent);
    }
}
