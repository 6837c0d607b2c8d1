/*
 * Dialog button listener that dismisses the dialog and, when built with finish true, also finishes
 * the activity that BaseApplication currently tracks.
 */
package app.dialogs;

import android.app.Activity;
import android.content.DialogInterface;

import com.evlanix.remotedesktop.android.base.BaseApplication;

public class DismissFinishListener implements DialogInterface.OnClickListener {
  public final boolean finishOnDismiss;

  public DismissFinishListener(final DeviceViewModel host, final boolean finish) {
    this.finishOnDismiss = finish;
  }

  @Override
  public void onClick(final DialogInterface dialog, final int which) {
    dialog.dismiss();
    if (this.finishOnDismiss) {
      Activity current = BaseApplication.instance.currentActivity;
      // With no current activity there is nothing to finish, so only the dismissal happens.
      if (current == null) return;
      current.finish();
    }
  }
}
