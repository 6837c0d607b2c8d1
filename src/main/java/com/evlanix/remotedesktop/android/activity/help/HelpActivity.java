/*
 * Shows FAQ entries and picks their source when the screen starts. When the device is online, it
 * fetches the list over the network and passes the reply to an ApiCallback built from the
 * presenter, 10015 and the activity. When it is offline, it loads FAQ rows already stored through
 * SugarRecord on a background thread. If neither is possible, it shows the no-data state. The
 * HelpPresenter holds the activity and the binding and is given to both loading paths.
 */
package com.evlanix.remotedesktop.android.activity.help;

import android.os.Bundle;
import android.view.View;

import com.evlanix.remotedesktop.android.api.response.faq.FaqItem;
import com.evlanix.remotedesktop.android.base.BaseActivity;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.databinding.RecentComputersBaseBinding;
import app.help.HelpLoadTask;
import app.help.HelpPresenter;
import app.ui.util.TaskRunner;

import app.common.CommonUtils;
import com.orm.SugarRecord;

/**
 *
 * @apiNote This class is responsible for showing Faq data UI
 *
 */
public class HelpActivity extends BaseActivity implements View.OnClickListener {

    public RecentComputersBaseBinding binding;
    public HelpPresenter viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        initWithActivity(savedInstanceState, this);
        binding = RecentComputersBaseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        viewModel = new HelpPresenter(getApplication());
        viewModel.activity = this;
        viewModel.binding = binding;
        // The loader is made visible before a data source is chosen, so it is already showing
        // while the request or the stored load runs.
        binding.loaderLayout.rootView.setVisibility(View.VISIBLE);
        // Sources are tried in a fixed order: network first, then stored rows, then the empty
        // state. When the device is online, the stored copy is not read here.
        if (CommonUtils.isOnline(viewModel.activity)) {
            new ApiClient(viewModel.activity).apiService
                    .getFaqs("https://www.appvendor.example/android-help/android-faq-list.txt")
                    .enqueue(new ApiCallback<>(viewModel, 10015, viewModel.activity));
        } else if (SugarRecord.count(FaqItem.class) > 0L) {
            // FAQ items are already stored; load them on a background thread
            HelpLoadTask task = new HelpLoadTask(viewModel, viewModel.activity);
            // TaskRunner is run on a new plain Thread, so the stored FAQ load happens off the UI
            // thread.
            new Thread(new TaskRunner(task)).start();
        } else {
            // Reached only when the device is offline and the stored FaqItem count is zero.
            viewModel.setNoDataVisible(true);
        }

        binding.setViewModel(viewModel);

        binding.loaderLayout.rootView.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
    }

}
