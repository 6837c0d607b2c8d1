package app.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.evlanix.remotedesktop.android.network.ApiService;

import app.ui.util.AppState;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit service on the API base URL that BaseApplication keeps in AppState; answers
 * are delivered on the main thread. A client built with longCalls waits longer for its answer, as
 * the connection-file calls need.
 */
public class ApiClient {
    public final ApiService apiService;

    public ApiClient(Context context) {
        this(context, false);
    }

    /**
     * longCalls only raises the read timeout, from 30 s to 120 s; connecting still gives up after
     * 30 s.
     */
    public ApiClient(Context context, boolean longCalls) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(longCalls ? 120 : 30, TimeUnit.SECONDS)
                .build();
        // Retrofit runs every callback through this executor, so listeners may touch views
        // directly.
        Handler mainThread = new Handler(Looper.getMainLooper());
        // The base URL is read once per client, so a client built before AppState.baseUrl changes
        // keeps the old URL.
        apiService = new Retrofit.Builder()
                .baseUrl(AppState.baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainThread::post)
                .build()
                .create(ApiService.class);
    }
}
