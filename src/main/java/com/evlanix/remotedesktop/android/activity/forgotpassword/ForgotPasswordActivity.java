/*
 * Shows an email form for resetting a password. onCreate holds phones in portrait and inflates the
 * form binding. It then hands the activity and the binding to a ForgotPasswordPresenter, which the
 * layout binds to, and sends edits in the email field to that presenter through a
 * ResetEmailWatcher.
 */
package com.evlanix.remotedesktop.android.activity.forgotpassword;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import com.evlanix.remotedesktop.android.R;
import com.evlanix.remotedesktop.android.base.BaseActivity;

import app.databinding.EmailFormBaseBinding;
import app.forgotpassword.ForgotPasswordPresenter;
import app.forgotpassword.ResetEmailWatcher;

/**
 *
 * @apiNote This class is responsible for showing ForgotPassword UI
 *
 */
public class ForgotPasswordActivity extends BaseActivity implements View.OnClickListener {

    public EmailFormBaseBinding binding;
    public ForgotPasswordPresenter viewModel;

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The isTablet resource boolean chooses the orientation: on phones the screen stays in
        // portrait, and on tablets it can rotate freely.
        if(!getResources().getBoolean(R.bool.isTablet))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        initWithActivity(savedInstanceState, this);
        binding = EmailFormBaseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The presenter gets both the activity and the binding before the watcher or the layout
        // can use it.
        viewModel = new ForgotPasswordPresenter(getApplication());
        viewModel.activity = this;
        viewModel.binding = binding;
        ResetEmailWatcher watcher = new ResetEmailWatcher(viewModel);
        binding.emailInput.addTextChangedListener(watcher);

        binding.setViewModel(viewModel);

        // Registering a listener makes the loader's root view clickable, so taps on the overlay
        // are handled here instead of reaching the form underneath.
        binding.loaderLayout.rootView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

}
