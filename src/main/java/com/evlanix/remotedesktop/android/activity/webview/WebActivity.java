/*
 * Shows the intent's page through a WebViewModel that holds the url, the activity and the binding.
 * ProgressChromeClient and SsoWebViewClient are both built around that one presenter, so page
 * progress and navigation events reach the same object.
 */
package com.evlanix.remotedesktop.android.activity.webview;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import com.evlanix.remotedesktop.android.R;
import com.evlanix.remotedesktop.android.base.BaseActivity;

import app.databinding.WebViewBaseBinding;
import app.ixrerel.ProgressChromeClient;
import app.ixrerel.SsoWebViewClient;
import app.ixrerel.WebViewModel;

/**
 * Full-screen page that shows the intent's "url" under its "title", with loading, progress and
 * navigation handled through a WebViewModel.
 */
public class WebActivity extends BaseActivity implements View.OnClickListener {

    public WebViewBaseBinding binding;
    public WebViewModel presenter;

    @Override
    public void onCreate(Bundle bundle) {
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        initWithActivity(bundle, this);
        binding = WebViewBaseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The presenter is kept in a field, so both clients created below and the binding share
        // one instance.
        presenter = new WebViewModel(this.getApplication());
        presenter.activity = this;
        presenter.views = binding;

        if (this.getIntent() != null) {
            presenter.views.titleView.setText(presenter.activity.getIntent().getStringExtra("title"));
            presenter.url = presenter.activity.getIntent().getStringExtra("url");
        }
        // clearCache(true) also deletes disk files, and the WebView cache is per application, so
        // pages cached by other WebViews in the app are cleared as well.
        presenter.views.webView.clearCache(true);
        presenter.views.webView.setWebChromeClient(new ProgressChromeClient(presenter));
        presenter.views.webView.setWebViewClient(new SsoWebViewClient(presenter));
        presenter.views.webView.getSettings().setLoadWithOverviewMode(true);
        presenter.views.webView.getSettings().setBuiltInZoomControls(true);
        presenter.views.webView.getSettings().setJavaScriptEnabled(true);
        presenter.views.webView.loadUrl(presenter.url);
        // The view model is bound only after loadUrl, so loading has already started when the
        // binding receives it.
        binding.setViewModel(presenter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }
}
