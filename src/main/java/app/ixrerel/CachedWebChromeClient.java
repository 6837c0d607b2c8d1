/*
 * WebView chrome client for CachedWebActivity that grows the app cache quota on demand. It also
 * mirrors page-load progress on the activity's progress bar, hiding the bar when loading
 * completes.
 */
package app.ixrerel;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

import com.evlanix.remotedesktop.android.activity.webview.CachedWebActivity;

public class CachedWebChromeClient extends WebChromeClient {
  public final CachedWebActivity activity;

  public CachedWebChromeClient(final CachedWebActivity host) {
    this.activity = host;
  }

  @Override
  public void onReachedMaxAppCacheSize(final long neededSpace, final long totalUsedQuota,
                                        final WebStorage.QuotaUpdater quotaUpdater) {
    // Grants double the space the cache asks for, whatever total is already used; for example,
    // 1,000 bytes needed sets a 2,000-byte quota.
    quotaUpdater.updateQuota(neededSpace * 2L);
  }

  @Override
  public void onProgressChanged(final WebView view, final int progress) {
    // The bar is reset to 0 and hidden once loading reaches 100.
    this.activity.binding.progressBar.setVisibility(View.VISIBLE);
    this.activity.binding.progressBar.setProgress(progress);
    if (progress == 100) {
      this.activity.binding.progressBar.setProgress(0);
      this.activity.binding.progressBar.setVisibility(View.GONE);
    }
  }
}
