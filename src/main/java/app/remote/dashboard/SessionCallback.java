package app.remote.dashboard;

import android.view.View;

import app.databinding.DashboardToolbarBinding;
import app.databinding.ListLayoutBinding;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles session validation; the search field is hidden whether the call succeeds or fails.
 */
public class SessionCallback implements Callback<ResponseBody> {
    public final DashboardPresenter presenter;

    public void onFailure(Call<ResponseBody> call, Throwable t) {
        ListLayoutBinding listBinding = this.presenter.appsBinding;
        if (listBinding != null) {
            DashboardToolbarBinding dashToolbarBinding = listBinding.toolbarBinding;
            dashToolbarBinding.searchEdit.setVisibility(View.GONE);
        }
    }

    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        ListLayoutBinding listBinding = this.presenter.appsBinding;
        if (listBinding != null) {
            DashboardToolbarBinding dashToolbarBinding = listBinding.toolbarBinding;
            dashToolbarBinding.searchEdit.setVisibility(View.GONE);
        }
        // Error statuses and empty bodies are ignored without any feedback.
        if (response.isSuccessful()) {
            if (response.body() != null) {
                try {
                    DashboardPresenter dashboardPresenter = this.presenter;
                    // string() reads the whole body once; a second read would fail.
                    DashboardPresenter.handleRdpResponse(dashboardPresenter, response.body().string());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public SessionCallback(DashboardPresenter presenter) {
        this.presenter = presenter;
    }
}
