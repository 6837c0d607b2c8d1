/*
 * Shows a feedback form with the stored user's email already filled in. onCreate connects a
 * FeedbackPresenter to the activity and the binding and attaches watchers to the email and message
 * fields. Back presses go to the presenter's confirmDiscard instead of closing the activity
 * directly.
 */
package com.evlanix.remotedesktop.android.activity.sendfeedback;

import android.os.Bundle;
import android.view.View;

import com.evlanix.remotedesktop.android.base.BaseActivity;

import app.databinding.ResetPasswordBinding;
import app.feedback.FeedbackPresenter;
import app.feedback.FeedbackSubjectWatcher;
import app.feedback.FeedbackTextWatcher;
import app.ui.util.UserSession;

/**
 *
 * @apiNote This class is responsible for showing Feedback UI
 *
 */
public class SendFeedbackActivity extends BaseActivity implements View.OnClickListener {

    public ResetPasswordBinding binding;
    public FeedbackPresenter viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        initWithActivity(savedInstanceState, this);
        binding = ResetPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        viewModel = new FeedbackPresenter(getApplication());
        viewModel.activity = this;
        viewModel.binding = binding;
        String username = UserSession.getUserEmail();

        // The email is filled in before the watcher is attached, so this setText does not reach
        // FeedbackTextWatcher; only the user's later edits do.
        binding.emailField.setText(username);


        FeedbackTextWatcher emailWatcher = new FeedbackTextWatcher(viewModel);
        binding.emailField.addTextChangedListener(emailWatcher);

        FeedbackSubjectWatcher messageWatcher = new FeedbackSubjectWatcher(viewModel);
        binding.messageField.addTextChangedListener(messageWatcher);

        binding.setPresenter(viewModel);

        // Registering a listener makes the loader overlay clickable, so taps on it do not reach
        // the form beneath.
        binding.loaderView.rootView.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called here, so the activity stays open unless confirmDiscard
        // closes it.
        viewModel.confirmDiscard();
    }

}
