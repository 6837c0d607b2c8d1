/*
 * Dialog button listener that only passes each click on to the stored DialogClickCallback. The
 * dialog stays open unless the callback closes it, and the host argument is not kept.
 */
package app.dialogs;

import android.content.DialogInterface;

import app.remote.desktop.client.listener.DialogClickCallback;

public class DelegatingDialogListener implements DialogInterface.OnClickListener {
  public final DialogClickCallback callback;

  public DelegatingDialogListener(final DeviceViewModel host, final DialogClickCallback dialogClickCallback) {
    this.callback = dialogClickCallback;
  }

  @Override
  public void onClick(final DialogInterface dialog, final int which) {
    this.callback.onClick(dialog, which);
  }
}
