/*
 * Dialog button listener that only dismisses the dialog; the host argument is ignored.
 */
package app.dialogs;

import android.content.DialogInterface;

public class DismissDialogListener implements DialogInterface.OnClickListener {
  public DismissDialogListener(final DeviceViewModel host) {
  }

  @Override
  public void onClick(final DialogInterface dialog, final int which) {
    dialog.dismiss();
  }
}
