/*
 * Shows an animated logo when the app opens. onCreate holds phones in portrait, inflates the
 * splash layout, and has Glide load the splash_logo raw resource as a GIF into the logo image. A
 * SplashLoadListener tied to this activity receives the outcome of the load.
 */
package com.evlanix.remotedesktop.android.activity.splash;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evlanix.remotedesktop.android.R;
import com.evlanix.remotedesktop.android.base.BaseActivity;

import app.databinding.SplashBinding;
import app.splash.SplashLoadListener;

public class SplashActivity extends BaseActivity {

    public SplashBinding binding;

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {

        if(!getResources().getBoolean(R.bool.isTablet))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        initWithActivity(savedInstanceState, this);

        binding = SplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Disk caching and memory caching are both turned off, so the GIF is loaded from the raw
        // resource again on every launch.
        Glide.with(this).asGif().load(R.raw.splash_logo).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).listener(new SplashLoadListener(SplashActivity.this)).into(binding.logoImage);

    }

}
