/*
 * Shows the sign-up form. onCreate holds phones in portrait and connects a LoginPresenter to the
 * activity and the binding. It then attaches a watcher to each of the email and password fields so
 * that the presenter sees every edit to either field.
 */
package com.evlanix.remotedesktop.android.activity.signup;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import com.evlanix.remotedesktop.android.R;
import com.evlanix.remotedesktop.android.base.BaseActivity;

import app.databinding.LoginBaseBinding2;
import app.login2.LoginFormWatcher;
import app.login2.LoginPresenter;
import app.login2.SignUpPasswordWatcher;

/**
 *
 * @apiNote This class is responsible for showing SignUp UI for rest user to app
 *
 */
public class SignUpActivity extends BaseActivity implements View.OnClickListener {

    public LoginBaseBinding2 binding;
    public LoginPresenter viewModel;

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The isTablet resource boolean decides this: phones are held in portrait, and tablets
        // keep free rotation.
        if(!getResources().getBoolean(R.bool.isTablet))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        initWithActivity(savedInstanceState, this);
        binding = LoginBaseBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        // The activity and the binding are set on the presenter before any watcher or the layout
        // receives it.
        viewModel = new LoginPresenter(getApplication());
        viewModel.activity = this;
        viewModel.binding = binding;

        // SignUpPasswordWatcher goes on the email field, and LoginFormWatcher goes on the password
        // field. Both feed the same presenter.
        SignUpPasswordWatcher emailWatcher = new SignUpPasswordWatcher(viewModel);
        binding.emailField.addTextChangedListener(emailWatcher);

        LoginFormWatcher passwordWatcher = new LoginFormWatcher(viewModel);
        binding.passwordField.addTextChangedListener(passwordWatcher);

        binding.setPresenter(viewModel);

        // Registering a listener makes the loader overlay clickable, so taps on it are handled
        // here instead of reaching the fields underneath.
        binding.loaderLayout.rootView.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

}
