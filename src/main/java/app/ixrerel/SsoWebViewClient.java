package app.ixrerel;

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

import java.util.Objects;

/**
 * Watches navigation for the SSO callback or a 404 error page and forwards every other URL back
 * into the same WebView.
 */
public class SsoWebViewClient extends WebViewClient {
  public final IxreRelViewModel owner;

  public SsoWebViewClient(final IxreRelViewModel owner) {
    this.owner = owner;
  }

  @Override
  public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
    // On the callback URL the whole URL is returned to the caller under the "url" extra with
    // result code -1 (RESULT_OK), and the activity is finished without loading it.
    if (url.contains("com.evlanix.remotedesktop.android.activity.sso://callback?token")) {
      Intent result = new Intent();
      result.putExtra("url", url);
      this.owner.activity.setResult(-1, result);
      this.owner.activity.finish();
      return true;
    } else if (url.contains("sso_request_error?code=404")) {
      Objects.requireNonNull(this.owner);
      // The toast is skipped when there is no application instance, but the redirect to login
      // below still runs.
      if (BaseApplication.instance != null) {
        Toast toast = new Toast(BaseApplication.instance);
        // Duration 1 is Toast.LENGTH_LONG.
        toast.setDuration(1);
        View toastView = ((LayoutInflater) BaseApplication.instance.getSystemService("layout_inflater"))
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
