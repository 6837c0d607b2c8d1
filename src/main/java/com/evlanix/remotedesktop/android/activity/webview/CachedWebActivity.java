/*
 * Shows one web page in a WebView, reading the page address from the intent's "url" extra and the
 * heading from its "title" extra. The layout comes from WebViewBaseBinding, and a WebViewModel is
 * given this activity and the binding before being attached as the view model. WebView settings
 * are applied in onCreate in a fixed order: scripting and zoom, then DOM storage and app-cache
 * storage, then a cache mode picked from current connectivity. The page is loaded last, so the
 * first request already uses every setting.
 */
package com.evlanix.remotedesktop.android.activity.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.evlanix.remotedesktop.android.R;
import com.evlanix.remotedesktop.android.base.BaseActivity;

import app.databinding.WebViewBaseBinding;
import app.ixrerel.CachedWebChromeClient;
import app.ixrerel.WebViewModel;

public class CachedWebActivity extends BaseActivity implements View.OnClickListener {

    public String url;
    public WebViewBaseBinding binding;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle bundle) {
        // Only devices whose isTablet resource is false are locked to portrait; tablets keep free
        // rotation.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        initWithActivity(bundle, this);
        // Without a launching intent, url keeps its field default and that value is what loadUrl
        // receives at the end.
        if (this.getIntent() != null) {
            url = this.getIntent().getStringExtra("url");
        }
        binding = WebViewBaseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        WebViewModel presenter = new WebViewModel(getApplication());
        presenter.activity = this;
        presenter.views = binding;
        binding.setViewModel(presenter);
        binding.titleView.setText(getIntent().getStringExtra("title"));
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setBuiltInZoomControls(true);
        binding.webView.getSettings().setLoadsImagesAutomatically(true);
        binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // The initial scale is given in percent, so 1 asks the page to open fully zoomed out.
        binding.webView.setInitialScale(1);
        // Setting any WebViewClient keeps link navigation inside this WebView rather than handing
        // it to another app.
        WebViewClient client = new WebViewClient();
        binding.webView.setWebViewClient(client);
        binding.webView.setWebChromeClient(new CachedWebChromeClient(this));
        binding.webView.getSettings().setDomStorageEnabled(true);

        // CACHING HERE

        binding.webView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
        // App-cache files go in the application's cache directory, which the system may clear when
        // storage runs low.
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        binding.webView.getSettings().setAppCachePath(appCachePath);
        binding.webView.getSettings().setAllowFileAccess(true);
        binding.webView.getSettings().setAppCacheEnabled(true);
        // LOAD_DEFAULT is only the starting mode; the connectivity check below can replace it.
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        // getActiveNetworkInfo returns null when there is no default network, so the null test
        // treats that case as offline.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // When online, pages load as usual and the cache only follows their headers. When offline,
        // cached copies are used even if stale and the network is asked only on a miss.
        if (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected()) {
            System.err.println("CACHE OR NETWROK");
            binding.webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            // The offline branch points the app cache at the same directory that was already set
            // above.
            String appCacheDirectory = this.getApplicationContext().getCacheDir().getAbsolutePath();
            binding.webView.getSettings().setAppCachePath(appCacheDirectory);
            binding.webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        binding.webView.loadUrl(url);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }
}
