/*
 * Static helpers that report device facts (OS release label, manufacturer and model name, tablet
 * or phone, web user agent, installed packages), plus small helpers for e-mail checks, file-name
 * input filtering, keyboard hiding and N/A placeholders. getMachineResolution reads stored
 * per-machine settings through Sugar ORM. The other helpers do not depend on one another and hold
 * no state apart from the shared filter instance.
 */
package app.ui.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;

import com.evlanix.remotedesktop.android.R;
import com.evlanix.remotedesktop.android.api.response.login.MachineModel;
import com.evlanix.remotedesktop.android.base.BaseApplication;
import com.evlanix.remotedesktop.android.model.MachineSettingModel;

import com.orm.SugarRecord;

import java.util.List;
import java.util.regex.Pattern;

public class DeviceUtils {
    /**
     * Maps API levels 21 through 30 to readable names; any other level, newer ones included, falls
     * back to "API Level" plus the number.
     */
    public static String getAndroidVersionName() {
        switch (Build.VERSION.SDK_INT) {
            case 21: return "Android Lollipop 5.0";
            case 22: return "Android Lollipop 5.1";
            case 23: return "Android Marshmallow 6.0";
            case 24: return "Android Nougat 7.0";
            case 25: return "Android Nougat 7.1";
            case 26: return "Android Oreo 8.0";
            case 27: return "Android Oreo 8.1";
            case 28: return "Android Pie 9.0";
            case 29: return "Android 10";
            case 30: return "Android 11";
            default: return "API Level " + Build.VERSION.SDK_INT;
        }
    }

    public static String getMachineResolution(Object machineModel) {
        if (machineModel instanceof MachineModel) {
            // Looks up saved settings whose ag_name column equals the machine's ag name and takes
            // the first row's resolution; a non-MachineModel argument or no matching row gives
            // null.
            List<MachineSettingModel> settings = SugarRecord.find(MachineSettingModel.class, "ag_name=?", ((MachineModel) machineModel).getAgName());
            if (settings != null && settings.size() > 0) {
                return settings.get(0).getResolution();
            }
        }
        return null;
    }

    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;

        // The prefix test is case-sensitive, so manufacturer "htc" with model "HTC One" yields
        // "Htc HTC One", while getNormalizedDeviceName returns "HTC One".
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    public static String getNormalizedDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;

        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    public static String getSystemDeviceName(Context context) {
        // Reads the user-set device name from global settings, which is null when the setting is
        // absent.
        return Settings.Global.getString(context.getContentResolver(), "device_name");
    }

    public static String getDeviceType(){
        // The answer comes from a boolean resource, so it follows whichever resource qualifiers
        // define isTablet rather than a runtime size check.
        if(BaseApplication.instance.getResources().getBoolean(R.bool.isTablet)){
            return "tablet";
        }else{
            return "mobile";
        }
    }

    public static String getUserAgent(){
        try{
            // With no application instance, or if the WebView call throws, the result is an empty
            // string.
            if(BaseApplication.instance != null){
                return WebSettings.getDefaultUserAgent(BaseApplication.instance);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return "";
    }

  public static String capitalize(String s){
    if(s == null)return s;
    // Only the first character is upper-cased; the rest keeps its case.
    return s.substring(0,1).toUpperCase()+s.substring(1);
  }
  public static boolean isValidEmail(String email){
    try{
      Pattern pattern = Pattern.compile("^[\\w!#$%&'*+/=?`{|}~^-]+(?:\\.[\\w!#$%&'*+/=?`{|}~^-]+)*@(?:[a-zA-Z0-9-]+\\.)+[a-zA-Z]{2,6}$", Pattern.CASE_INSENSITIVE);
      return pattern.matcher(email).matches();
    }catch(Exception e){
      e.printStackTrace();
    }
    return false;
  }

  public static void hideKeyboard(Activity activity,View view){
    InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    // A fresh View stands in when none is given, so there is still an object to ask for a window
    // token.
    if(view==null) view = new View(activity);
    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
  }
  public static String valueOrNa(String val){
    // Null and empty text both become "N/A"; whitespace-only text is kept.
    if(val == null || val.equalsIgnoreCase("")){
      val = "N/A";
    }
    return val;
  }
  /**
   * Shared filter for file-name fields. Returning null keeps the proposed text; otherwise the kept
   * characters replace it, so pasting "a?b" inserts "ab".
   */
  public static InputFilter invalidFileNameFilter = new InputFilter() {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
      String invalidCharacters = "?:\"*|/\\<>";
      // An empty source is a deletion and passes through unchanged.
      if(source.length() < 1)return null;
      // drop every typed or pasted character that is not allowed in a file name
      StringBuilder kept = new StringBuilder();
      for (int i = start; i < end; i++) if (invalidCharacters.indexOf(source.charAt(i)) < 0) kept.append(source.charAt(i));
      // accept original if no changes
      return kept.length() == end - start ? null : kept;
    }
  };
  public static boolean isAppInstalled(String packageName, PackageManager packageManager) {
    // Logs each installed package's name, source directory and launch intent before the actual
    // check.
    List<ApplicationInfo> packages = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
    for (ApplicationInfo packageInfo : packages) {
      Log.d("BaseApplication", "Installed package :" + packageInfo.packageName);
      Log.d("BaseApplication", "Source dir : " + packageInfo.sourceDir);
      Log.d("BaseApplication", "Launch Activity :" + packageManager.getLaunchIntentForPackage(packageInfo.packageName));
    }
    try {
      // getPackageInfo succeeds only for an installed package; NameNotFoundException maps to
      // false.
      packageManager.getPackageInfo(packageName, 0);
      return true;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }
}
