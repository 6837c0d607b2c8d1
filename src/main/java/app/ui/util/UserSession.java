/*
 * Session data kept in preferences (user id, token, e-mail, login flag, server URLs, stored auth
 * tokens and a rolling transaction id), each read or written through PrefsHelper with the
 * application instance as context. Only currentUser is held in memory.
 */
package app.ui.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evlanix.remotedesktop.android.api.response.login.UserInfo;
import com.evlanix.remotedesktop.android.base.BaseApplication;
import com.evlanix.remotedesktop.android.model.AuthTokens;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class UserSession {
  /**
   * Preference key under which the auth token list is stored as JSON.
   */
  public static final String AUTH_TOKENS_KEY = "td_tokencom.idrive.remotedesktop.android";

  public static String getUserToken() {
    return PrefsHelper.getString(BaseApplication.instance, "user_token");
  }
  public static String getUserId() {
    return PrefsHelper.getString(BaseApplication.instance, "user_id");
  }
  public static String getWssHttpUrl() {
    return PrefsHelper.getString(BaseApplication.instance, "wss_http_url");
  }
  /**
   * Never written to preferences, so it starts null again in each new process.
   */
  public static UserInfo currentUser;

  public static void setUserId(String userId) {
    PrefsHelper.putString(BaseApplication.instance, userId, "user_id");
  }

  public static void setUserToken(String userToken) {
    PrefsHelper.putString(BaseApplication.instance, userToken, "user_token");
  }

  public static void setUserTokenRef(String userTokenRef) {
    PrefsHelper.putString(BaseApplication.instance, userTokenRef, "user_token_ref");
  }

  public static void setUserEmail(String userEmail) {
    PrefsHelper.putString(BaseApplication.instance, userEmail, "user_email");
  }

  public static boolean isUserLoggedIn() {
    return PrefsHelper.getBoolean(BaseApplication.instance, "user_login");
  }

  public static void setUserLoggedIn(boolean loggedIn) {
    PrefsHelper.putBoolean(BaseApplication.instance, loggedIn, "user_login");
  }

  public static void setWssAgHttpUrl(String wssAgHttpUrl) {
    PrefsHelper.putString(BaseApplication.instance, wssAgHttpUrl, "wss_ag_http_url");
  }

  public static void setWssHttpUrl(String wssHttpUrl) {
    PrefsHelper.putString(BaseApplication.instance, wssHttpUrl, "wss_http_url");
  }

  public static void setEsHttpUrl(String esHttpUrl) {
    PrefsHelper.putString(BaseApplication.instance, esHttpUrl, "es_http_url");
  }

  public static List<AuthTokens> getAuthTokens() {
    Gson gson = new Gson();
    Type type = new TypeToken<ArrayList<AuthTokens>>(){}.getType();
    // A missing key reads as an empty string, which Gson parses to null; that case and an empty
    // stored array both give a new empty list. Malformed stored JSON throws from Gson here and is
    // not caught.
    List<AuthTokens> allTokens = gson.fromJson(PrefsHelper.getString(BaseApplication.instance,
            AUTH_TOKENS_KEY), type);
    if (allTokens != null && allTokens.size() > 0) {
      return allTokens;
    }
    return new ArrayList<>();
  }

  public static String getUserEmail() {
    return PrefsHelper.getString(BaseApplication.instance, "user_email");
  }

  public static String nextTransactionId(){
    //Transaction Id wraps back to 1 before reaching Integer.MAX_VALUE.
    int transactionId = PrefsHelper.getInt(BaseApplication.instance, "transaction_id")+1;
    // With nothing stored, getInt's -1 makes the first id 0. A stored 2147483646 becomes
    // 2147483647, which is reset to 1.
    if(transactionId >= Integer.MAX_VALUE)transactionId = 1;
    // The new value is committed before it is returned, so the next call continues from it.
    PrefsHelper.putInt(BaseApplication.instance,transactionId, "transaction_id");
    return transactionId+"";
  }

}
