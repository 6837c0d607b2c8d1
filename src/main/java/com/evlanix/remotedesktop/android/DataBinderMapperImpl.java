/*
 * Maps layout resource ids and root-view tags to generated binding classes for the data binding
 * framework. getDataBinder first turns a layout resource id into a small local id through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then reads the root view's tag, whose text names the resource
 * folder variant, and constructs the binding class registered for that variant. getLayoutId runs
 * the other way, from a tag string to the layout resource id, using InnerLayoutIdLookup, and
 * convertBrIdToString turns a bindable property id into its name through InnerBrLookup. All three
 * tables are filled once in static initializers and no method here changes them.
 */
package com.evlanix.remotedesktop.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AboutBinding;
import app.databinding.ComputerListBinding;
import app.databinding.ComputersBinding;
import app.databinding.EmailInputBinding;
import app.databinding.FaqActivityBinding;
import app.databinding.ForgotPasswordBinding;
import app.databinding.HelpBinding;
import app.databinding.LoginBinding;
import app.databinding.LoginBinding2;
import app.databinding.LoginScrollBinding;
import app.databinding.PasswordFormBinding;
import app.databinding.PinFormBinding;
import app.databinding.SendFeedbackBinding;
import app.databinding.SignUpBinding;
import app.databinding.SignUpBinding2;
import app.remote.desktop.client.databinding.SignUpLandBinding;
import app.databinding.SignupBinding;
import app.databinding.SplashBinding;
import app.remote.desktop.client.databinding.SsoBinding;
import app.databinding.WebBrowserBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 10 with no gaps. 0 is left free because SparseIntArray.get returns 0
   * for an absent key, which getDataBinder treats as not registered.
   */
  private static final int LAYOUT_ACTIVITYDASHBOARD = 1;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 2;

  private static final int LAYOUT_ACTIVITYHELP = 3;

  private static final int LAYOUT_ACTIVITYLOGIN = 4;

  private static final int LAYOUT_ACTIVITYSENDFEEDBACK = 5;

  private static final int LAYOUT_ACTIVITYSETTINGS = 6;

  private static final int LAYOUT_ACTIVITYSIGNUP = 7;

  private static final int LAYOUT_ACTIVITYSPLASH = 8;

  private static final int LAYOUT_ACTIVITYSSO = 9;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 10;

  /**
   * Capacity 10 matches the ten layouts put below. Keys are R.layout resource ids and values are
   * the local ids above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlanix.remotedesktop.android.R.layout.activity_dashboard, LAYOUT_ACTIVITYDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlanix.remotedesktop.android.R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlanix.remotedesktop.android.R.layout.activity_help, LAYOUT_ACTIVITYHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlanix.remotedesktop.android.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlanix.remotedesktop.android.R.layout.activity_send_feedback, LAYOUT_ACTIVITYSENDFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlanix.remotedesktop.android.R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlanix.remotedesktop.android.R.layout.activity_sign_up, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlanix.remotedesktop.android.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlanix.remotedesktop.android.R.layout.activity_sso, LAYOUT_ACTIVITYSSO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlanix.remotedesktop.android.R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 fits the single dependency, the base adapters mapper from the androidx data
    // binding library, which is returned so the framework can consult it alongside this mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Example: 1 gives "model" and 0 gives "_all". Any other id gives null, since SparseArray.get
    // returns null for a missing key.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Unregistered layout ids come back as 0 and skip straight to the final return null, while
    // registered ones give 1 to 10. Example: R.layout.activity_login gives 4
    // (LAYOUT_ACTIVITYLOGIN).
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag must be present before any variant can be chosen, so a registered layout whose
      // root view has no tag fails with a RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag against every resource-folder variant of its layout, in the
      // form "<folder>/<layout>_0". Plain "layout" is the default folder, "-sw600dp" the
      // smallest-width 600dp qualifier and "-land" landscape. A tag matching no variant of its
      // layout throws IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDASHBOARD: {
          // equals is called on the literal with the tag as argument, so a tag of any type works
          // without a cast and a non-String tag simply matches nothing.
          if ("layout/activity_dashboard_0".equals(tag)) {
            return new ComputersBinding(bindingComponent, view);
          }
          if ("layout-sw600dp/activity_dashboard_0".equals(tag)) {
            return new ComputerListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
          if ("layout-sw600dp-land/activity_forgot_password_0".equals(tag)) {
            return new PinFormBinding(bindingComponent, view);
          }
          if ("layout/activity_forgot_password_0".equals(tag)) {
            return new EmailInputBinding(bindingComponent, view);
          }
          if ("layout-sw600dp/activity_forgot_password_0".equals(tag)) {
            return new PasswordFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELP: {
          if ("layout/activity_help_0".equals(tag)) {
            return new FaqActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          // Example: a tag of "layout/activity_login_0" fails the two sw600dp tests and yields
          // LoginScrollBinding. The order of tests doesn't change the result because the strings
          // are all distinct.
          if ("layout-sw600dp-land/activity_login_0".equals(tag)) {
            return new SignupBinding(bindingComponent, view);
          }
          if ("layout-sw600dp/activity_login_0".equals(tag)) {
            return new LoginBinding(bindingComponent, view);
          }
          if ("layout/activity_login_0".equals(tag)) {
            return new LoginScrollBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSENDFEEDBACK: {
          if ("layout/activity_send_feedback_0".equals(tag)) {
            return new SendFeedbackBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_send_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new AboutBinding(bindingComponent, view);
          }
          if ("layout-sw600dp/activity_settings_0".equals(tag)) {
            return new HelpBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNUP: {
          if ("layout-sw600dp-land/activity_sign_up_0".equals(tag)) {
            return new SignUpLandBinding(bindingComponent, view);
          }
          if ("layout-sw600dp/activity_sign_up_0".equals(tag)) {
            return new SignUpBinding2(bindingComponent, view);
          }
          if ("layout/activity_sign_up_0".equals(tag)) {
            return new LoginBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new SplashBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSSO: {
          if ("layout-sw600dp/activity_sso_0".equals(tag)) {
            return new ForgotPasswordBinding(bindingComponent, view);
          }
          if ("layout/activity_sso_0".equals(tag)) {
            return new SsoBinding(bindingComponent, view);
          }
          if ("layout-sw600dp-land/activity_sso_0".equals(tag)) {
            return new SignUpBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_sso is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new WebBrowserBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP, since every registered
    // case either returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array yields null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. As in the single-view overload, a registered layout
      // whose first view is untagged throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag, so callers can read 0 as "no layout".
    if (tag == null) {
      return 0;
    }
    // Example: "layout-sw600dp/activity_sso_0" gives R.layout.activity_sso. HashMap.get returns
    // null for a missing key, and that null is turned into 0 before unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class InnerBrLookup {
    /**
     * Indexed by the BR ids 0 and 1, and capacity 2 fits both entries.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "model");
    }

    /**
     * The private constructor leaves the static table as the class's only use.
     */
    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    /**
     * Holds twenty tag strings, several per layout, each pointing back to its R.layout id. These
     * are exactly the tags getDataBinder tests, so any tag found here is one its switch accepts.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      sKeys.put("layout/activity_dashboard_0", com.evlanix.remotedesktop.android.R.layout.activity_dashboard);
      sKeys.put("layout-sw600dp/activity_dashboard_0", com.evlanix.remotedesktop.android.R.layout.activity_dashboard);
      sKeys.put("layout-sw600dp-land/activity_forgot_password_0", com.evlanix.remotedesktop.android.R.layout.activity_forgot_password);
      sKeys.put("layout/activity_forgot_password_0", com.evlanix.remotedesktop.android.R.layout.activity_forgot_password);
      sKeys.put("layout-sw600dp/activity_forgot_password_0", com.evlanix.remotedesktop.android.R.layout.activity_forgot_password);
      sKeys.put("layout/activity_help_0", com.evlanix.remotedesktop.android.R.layout.activity_help);
      sKeys.put("layout-sw600dp-land/activity_login_0", com.evlanix.remotedesktop.android.R.layout.activity_login);
      sKeys.put("layout-sw600dp/activity_login_0", com.evlanix.remotedesktop.android.R.layout.activity_login);
      sKeys.put("layout/activity_login_0", com.evlanix.remotedesktop.android.R.layout.activity_login);
      sKeys.put("layout/activity_send_feedback_0", com.evlanix.remotedesktop.android.R.layout.activity_send_feedback);
      sKeys.put("layout/activity_settings_0", com.evlanix.remotedesktop.android.R.layout.activity_settings);
      sKeys.put("layout-sw600dp/activity_settings_0", com.evlanix.remotedesktop.android.R.layout.activity_settings);
      sKeys.put("layout-sw600dp-land/activity_sign_up_0", com.evlanix.remotedesktop.android.R.layout.activity_sign_up);
      sKeys.put("layout-sw600dp/activity_sign_up_0", com.evlanix.remotedesktop.android.R.layout.activity_sign_up);
      sKeys.put("layout/activity_sign_up_0", com.evlanix.remotedesktop.android.R.layout.activity_sign_up);
      sKeys.put("layout/activity_splash_0", com.evlanix.remotedesktop.android.R.layout.activity_splash);
      sKeys.put("layout-sw600dp/activity_sso_0", com.evlanix.remotedesktop.android.R.layout.activity_sso);
      sKeys.put("layout/activity_sso_0", com.evlanix.remotedesktop.android.R.layout.activity_sso);
      sKeys.put("layout-sw600dp-land/activity_sso_0", com.evlanix.remotedesktop.android.R.layout.activity_sso);
      sKeys.put("layout/activity_webview_0", com.evlanix.remotedesktop.android.R.layout.activity_webview);
    }

    private InnerLayoutIdLookup() {}
  }
}
