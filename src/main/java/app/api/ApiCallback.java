package app.api;

import android.content.Context;

import com.evlanix.remotedesktop.android.api.response.ServerResponse;
import com.google.gson.Gson;

import app.common.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Tags every answer with its request code and hands it to the listener: a 2xx body to
 * onFirstResponse, an HTTP error (its JSON body when there is one) or a failed call to
 * onLastResponse.
 */
public class ApiCallback<T extends ServerResponse> implements Callback<T> {
    public final ResponseListener listener;
    public final int requestCode;
    public final Context context;

    public ApiCallback(ResponseListener listener, int requestCode, Context context) {
        this.listener = listener;
        this.requestCode = requestCode;
        this.context = context;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        T body = response.body();
        // A 2xx answer without a body falls through to the error path below, so the listener still
        // hears back once.
        if (response.isSuccessful() && body != null) {
            body.setRequestCode(requestCode);
            listener.onFirstResponse(body);
            return;
        }
        ServerResponse error = null;
        try {
            // A parse failure or a JSON null body leaves error null, and the default below takes
            // over.
            if (response.errorBody() != null)
                error = new Gson().fromJson(response.errorBody().string(), ServerResponse.class);
        } catch (Exception ignored) {
            // not JSON: the HTTP status below stands in
        }
        if (error == null) error = new ServerResponse();
        // Fields the server's body left empty are filled from the HTTP status line, such as 404
        // with its reason phrase.
        if (error.getRespCode() == 0) error.setRespCode(response.code());
        if (error.getRespMsg() == null) error.setRespMsg(response.message());
        error.setRequestCode(requestCode);
        listener.onLastResponse(error);
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // No HTTP answer came at all. The message tells a missing network apart from an
        // unreachable server, and the throwable is kept for the listener.
        ServerResponse error = new ServerResponse();
        error.setRequestCode(requestCode);
        error.setThrowable(t);
        error.setRespMsg(CommonUtils.isOnline(context) ? "Unable to reach the server. Please try again."
                : "No internet connection.");
        listener.onLastResponse(error);
    }
}
