/*
 * Dialog listener that logs out: it deletes stored user records, resets two upload preferences,
 * clears the session keys, stops the dashboard refresh timer and opens the login screen with the
 * task cleared.
 */
package app.ui.util;

import android.content.DialogInterface;

import com.evlanix.remotedesktop.android.activity.dashboard.DashboardActivity;
import com.evlanix.remotedesktop.android.activity.login.LoginActivity;
import com.evlanix.remotedesktop.android.api.response.login.UserInfo;
import com.evlanix.remotedesktop.android.api.response.login.UserRDPPref;
import com.evlanix.remotedesktop.android.base.BaseApplication;

import com.orm.SugarRecord;

public class LogoutClickListener implements DialogInterface.OnClickListener {
  @Override
  public void onClick(DialogInterface dialog, int which) {
    SugarRecord.deleteAll(UserInfo.class);
    SugarRecord.deleteAll(UserRDPPref.class);
    PrefsHelper.putBoolean(BaseApplication.instance, false, "auto_upload");
    PrefsHelper.putBoolean(BaseApplication.instance, false, "cellular_data");
    UserSession.setUserId(null);
    UserSession.setUserTokenRef(null);
    // Storing null removes the key, so later reads through PrefsHelper.getString give an empty
    // string; the saved e-mail and server URLs are left in place.
    PrefsHelper.putString(BaseApplication.instance, null, "user_password");
    UserSession.setUserToken(null);
    UserSession.setUserLoggedIn(false);
    if (DashboardActivity.refreshTimer != null)
      DashboardActivity.refreshTimer.cancel();
    // Session state is cleared before this call, so the login screen reads logged-out values.
    ActivityNavigator.startActivity(BaseApplication.instance.currentActivity, LoginActivity.class, true);
  }
}
