/*
 * Dialog button listener that opens the trusted-device FAQ page with an ACTION_VIEW intent started
 * from the two-factor login activity, then dismisses the dialog.
 */
package app.twofa.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.evlanix.remotedesktop.android.activity.twofalogin.TwoFaLoginActivity;

public class TrustedDeviceHelpListener implements DialogInterface.OnClickListener {
  public final TwoFaLoginActivity activity;

  public TrustedDeviceHelpListener(final TwoFaLoginActivity host) {
    this.activity = host;
  }

  @Override
  public void onClick(final DialogInterface dialog, final int which) {
    this.activity.startActivity(
        new Intent(Intent.ACTION_VIEW,
            Uri.parse("https://www.vendor.example/faq-security.htm#trusted-device")));
    // The dismissal comes after startActivity, so if starting the intent throws, the dialog stays
    // open.
    dialog.dismiss();
  }
}
