/*
 * Shows account details. onCreate connects a SettingsPresenter to the activity and the binding,
 * fills in the email from the most recent stored UserInfo row, and writes a fixed version string
 * into the title view.
 */
package com.evlanix.remotedesktop.android.activity.setting;

import android.os.Bundle;
import android.view.View;

import com.evlanix.remotedesktop.android.api.response.login.UserInfo;
import com.evlanix.remotedesktop.android.base.BaseActivity;

import app.databinding.ContentBaseBinding;
import app.settings.SettingsPresenter;

import com.orm.SugarRecord;

/**
 *
 * @apiNote This class is responsible for showing app details UI
 *
 */
public class SettingsActivity extends BaseActivity implements View.OnClickListener {

    public ContentBaseBinding binding;
    public SettingsPresenter viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        initWithActivity(savedInstanceState, this);
        binding = ContentBaseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        viewModel = new SettingsPresenter(getApplication());
        viewModel.activity = this;
        viewModel.binding = binding;

        // SugarRecord.last returns the newest stored row, or null when the table is empty. With no
        // row, the email view keeps its value from the layout.
        UserInfo userInfo = SugarRecord.last(UserInfo.class);
        if (userInfo != null)
            binding.emailText.setText(userInfo.getEmail());

        // The version text is a literal here; it is not read from the installed package's
        // information.
        binding.titleText.setText("1.6.9");

        binding.setPresenter(viewModel);

        binding.loaderLayout.rootView.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
    }

}
