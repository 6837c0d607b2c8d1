package app.ixrerel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import com.evlanix.remotedesktop.android.R;
import com.evlanix.remotedesktop.android.activity.login.LoginActivity;
import com.evlanix.remotedesktop.android.base.BaseApplication;

import app.ui.util.ActivityNavigator;

/**
 * Watches navigation for the SSO callback or a 404 error page and forwards every other URL back
 * into the same WebView.
 */
public class SsoWebViewClient extends WebViewClient {
  public final WebViewModel owner;

  public SsoWebViewClient(final WebViewModel owner) {
    this.owner = owner;
  }

  @Override
  public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
    // On the callback URL the whole URL is returned to the caller under the "url" extra with
    // RESULT_OK, and the activity is finished without loading it.
    if (url.contains("com.evlanix.remotedesktop.android.activity.sso://callback?token")) {
      Intent result = new Intent();
      result.putExtra("url", url);
      this.owner.activity.setResult(Activity.RESULT_OK, result);
      this.owner.activity.finish();
      return true;
    } else if (url.contains("sso_request_error?code=404")) {
      // The toast is skipped when there is no application instance, but the redirect to login
      // below still runs.
      if (BaseApplication.instance != null) {
        Toast toast = new Toast(BaseApplication.instance);
        toast.setDuration(Toast.LENGTH_LONG);
        View toastView = ((LayoutInflater) BaseApplication.instance.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
            .inflate(R.layout.toast_error, null);
        ((TextView) toastView.findViewById(R.id.tv_message)).setText("404 ! unauthorized request");
        toast.setView(toastView);
        toast.show();
      }
      // The final argument true is passed through to the navigator for the login screen.
      ActivityNavigator.startActivity(this.owner.activity, LoginActivity.class, true);
    }
    // These lines run for every other URL, including the error case after its redirect, and
    // returning false also lets the WebView load it.
    view.setInitialScale(0);
    view.loadUrl(url);
    return false;
  }

  @Override
  public void onPageFinished(final WebView view, final String url) {
    super.onPageFinished(view, url);
    // Applies zoom-out after every finished page.
    this.owner.views.webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
  }
}
