/*
 * WebView chrome client that shows load progress on the progress bar in its owner WebViewModel's
 * views binding, resetting the bar to 0 and hiding it at 100.
 */
package app.ixrerel;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class ProgressChromeClient extends WebChromeClient {
  public final WebViewModel owner;

  public ProgressChromeClient(final WebViewModel owner) {
    this.owner = owner;
  }

  @Override
  public void onProgressChanged(final WebView view, final int newProgress) {
    // Visibility is set on every update, so a bar hidden by an earlier finished load reappears for
    // the next one.
    this.owner.views.progressBar.setVisibility(View.VISIBLE);

    this.owner.views.progressBar.setProgress(newProgress);
    if (newProgress == 100) {
      this.owner.views.progressBar.setProgress(0);
      this.owner.views.progressBar.setVisibility(View.GONE);
    }
  }
}
