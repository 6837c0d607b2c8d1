/*
 * DeviceViewModel subclass that holds the activity, the view binding and a URL; the web-view
 * clients reach the first two through their owner field. The constructor sets none of the three.
 */
package app.ixrerel;

import android.app.Activity;
import android.app.Application;

import app.api.ResponseListener;
import app.databinding.WebViewBaseBinding;
import app.dialogs.DeviceViewModel;

public class WebViewModel extends DeviceViewModel implements ResponseListener {
  public Activity activity;

  public WebViewBaseBinding views;

  public String url;

  public WebViewModel(final Application owner) {
    super(owner);
  }
}
