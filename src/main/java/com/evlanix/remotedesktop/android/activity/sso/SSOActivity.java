/*
 * Hosts the single sign-on form. onCreate wires a new LoginViewModel to this activity and the
 * inflated binding. onActivityResult hands the "url" extra from WebActivity to
 * viewModel.onCallback.
 */
package com.evlanix.remotedesktop.android.activity.sso;

import android.content.Intent;
import android.os.Bundle;

import com.evlanix.remotedesktop.android.base.BaseActivity;

import app.databinding.SsoBaseBinding;
import app.login3.LoginViewModel;

/**
 * Single sign-on form; the sign-in page's callback URL comes back here from WebActivity.
 */
public class SSOActivity extends BaseActivity {

    public SsoBaseBinding binding;
    public LoginViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        initWithActivity(savedInstanceState, this);
        binding = SsoBaseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new LoginViewModel(getApplication());
        // Both fields are set before setViewModel, because the view model's methods read them as
        // soon as the layout calls them.
        viewModel.activity = this;
        viewModel.binding = binding;
        binding.setViewModel(viewModel);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for REQUEST_SSO_PAGE that has data goes on; a cancelled page leaves
        // the form as it was.
        if (requestCode == LoginViewModel.REQUEST_SSO_PAGE && resultCode == RESULT_OK && data != null)
            viewModel.onCallback(data.getStringExtra("url"));
    }
}
