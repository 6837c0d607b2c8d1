/*
 * Retrofit callback for a session request. After hiding the loader, it passes a successful body's
 * full text to the presenter's handleRdpResponse.
 */
package app.remote.dashboard;

import android.view.View;

import app.databinding.ListLayoutBinding;
import app.remote.desktop.client.ui.dashboard.MachineViewPresenter;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles session validation; the loader overlay is hidden whether the call succeeds or fails.
 */
public class SessionCallback implements Callback<ResponseBody> {
    public final MachineViewPresenter presenter;

    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // appsBinding may be null, and then no loader is hidden.
        ListLayoutBinding listBinding = this.presenter.appsBinding;
        if (listBinding != null) {
            listBinding.loaderLayout.loaderLayout.setVisibility(View.GONE);
        }
    }

    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        ListLayoutBinding listBinding = this.presenter.appsBinding;
        if (listBinding != null) {
            listBinding.loaderLayout.loaderLayout.setVisibility(View.GONE);
        }
        // Responses outside the 2xx range and responses without a body are ignored after the
        // loader is hidden.
        if (response.isSuccessful()) {
            if (response.body() != null) {
                try {
                    // string() reads the whole body at once. An IOException while reading is only
                    // printed, and the presenter is not called.
                    this.presenter.handleRdpResponse(response.body().string());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public SessionCallback(MachineViewPresenter presenter) {
        this.presenter = presenter;
    }
}
