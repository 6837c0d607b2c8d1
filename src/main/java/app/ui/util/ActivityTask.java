/*
 * Base for two-step work: TaskRunner calls prepare, then posts onUiUpdate to the held activity's
 * UI thread.
 */
package app.ui.util;

import android.app.Activity;

public abstract class ActivityTask {
  public abstract void prepare();
  public abstract void onUiUpdate();
  public Activity activity;
  public ActivityTask(Activity activity){
    this.activity = activity;
  }
}
