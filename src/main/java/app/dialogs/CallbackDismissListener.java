/*
 * Dialog button listener that passes each click to the stored DialogClickCallback and then
 * dismisses the dialog. The host view model given to the constructor is not kept.
 */
package app.dialogs;

import android.content.DialogInterface;

import app.remote.desktop.client.listener.DialogClickCallback;

public class CallbackDismissListener implements DialogInterface.OnClickListener {
  public final DialogClickCallback callback;

  public CallbackDismissListener(final DeviceViewModel host, final DialogClickCallback dialogClickCallback) {
    this.callback = dialogClickCallback;
  }

  @Override
  public void onClick(final DialogInterface dialog, final int which) {
    this.callback.onClick(dialog, which);
    dialog.dismiss();
  }
}
