package app.ixrerel;

import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

import com.evlanix.remotedesktop.android.activity.webview.IxreRelActivity;

/**
 * Chrome client for the FAQ screen that grows the app cache quota and drives the progress bar.
 */
public class IxreRelChromeClient extends WebChromeClient {
  public final IxreRelActivity activity;

  public IxreRelChromeClient(final IxreRelActivity host) {
    this.activity = host;
  }

  @Override
  public void onReachedMaxAppCacheSize(final long neededSpace, final long totalUsedQuota,
                                        final WebStorage.QuotaUpdater quotaUpdater) {
    // Grants twice the needed space, e.g. 5 MB requested becomes 10 MB, so the next growth step
    // needs no immediate new request.
    quotaUpdater.updateQuota(neededSpace * 2L);
  }

  @Override
  public void onProgressChanged(final WebView view, final int progress) {
    // 0 is View.VISIBLE and 8 is View.GONE; the bar is reset to 0 and hidden once loading reaches
    // 100.
    this.activity.binding.progressBar.setVisibility(0);
    this.activity.binding.progressBar.setProgress(progress);
    if (progress == 100) {
      this.activity.binding.progressBar.setProgress(0);
      this.activity.binding.progressBar.setVisibility(8);
    }
  }
}
