/*
 * Declares the Retrofit HTTP endpoints the app calls for sign-in, session and token handling,
 * managing remote machines, feedback, password reset and connection requests. Retrofit generates
 * the implementation. Each method only builds a Call, which sends nothing until the caller
 * executes or enqueues it, and each Call can run only once. Most endpoints post form-encoded
 * fields along with caller-supplied headers and resolve their relative path against the Retrofit
 * base URL. The FAQ and connect methods instead take a full URL at call time.
 */
package com.evlanix.remotedesktop.android.network;

import com.evlanix.remotedesktop.android.api.request.AppConnectRequest;
import com.evlanix.remotedesktop.android.api.request.ConnectRequest;
import com.evlanix.remotedesktop.android.api.response.ServerResponse;
import com.evlanix.remotedesktop.android.api.response.faq.FaqResponse;
import com.evlanix.remotedesktop.android.api.response.login.LoginResponse;
import com.evlanix.remotedesktop.android.api.response.loginChallenge.LoginChallengeResponse;
import com.evlanix.remotedesktop.android.api.response.machine.MachineListResponse;
import com.evlanix.remotedesktop.android.api.response.refreshtoken.RefreshTokenResponse;
import com.evlanix.remotedesktop.android.api.response.ssosignin.SSOSignInResponse;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Retrofit throws IllegalArgumentException while building the request if any HeaderMap or FieldMap
 * has a null key or value. Callers must leave absent entries out of the map rather than put nulls
 * in it.
 */
public interface ApiService {
    /**
     * Retrofit requires the base URL to end in a slash, and a path with no leading slash, like
     * this one, is appended after the base URL's existing path.
     */
    @FormUrlEncoded
    @POST("rd/sso/va/signin/init")
    Call<SSOSignInResponse> ssoSignIn(@HeaderMap Map<String, String> headers,
                                      @FieldMap Map<String, String> request);

    @FormUrlEncoded
    @POST("rd/sso/signin/validate")
    Call<LoginResponse> ssoValidate(@HeaderMap Map<String, String> headers,
                                    @FieldMap Map<String, String> request);

    @FormUrlEncoded
    @POST("rd/mob/logon")
    Call<LoginResponse> signUp(@HeaderMap Map<String, String> headers,
                               @FieldMap Map<String, String> request);

    /**
     * An absolute URL passed here bypasses the base URL completely, so the FAQ content can come
     * from a different host.
     */
    @GET
    Call<FaqResponse> getFaqs(@Url String url);

    @FormUrlEncoded
    @POST("andr_social_login")
    Call<LoginResponse> loginSocial(@HeaderMap Map<String, String> headers,
                                    @FieldMap Map<String, String> request);

    @FormUrlEncoded
    @POST("usr_2fa_login")
    Call<LoginResponse> twoFaLogin(@HeaderMap Map<String, String> headers,
                                   @FieldMap Map<String, String> request);

    @FormUrlEncoded
    @POST("andr_login")
    Call<LoginResponse> loginEmail(@HeaderMap Map<String, String> headers,
                                   @FieldMap Map<String, String> request);

    @FormUrlEncoded
    @POST("rdp/validate_user_session")
    Call<ServerResponse> validateSession(@HeaderMap Map<String, String> headers,
                                         @FieldMap Map<String, String> request);

    @FormUrlEncoded
    @POST("login_challenge")
    Call<LoginChallengeResponse> loginChallenge(@HeaderMap Map<String, String> headers,
                                                @FieldMap Map<String, String> request);

    @FormUrlEncoded
    @POST("get_user_session_token")
    Call<RefreshTokenResponse> refreshToken(@HeaderMap Map<String, String> headers,
                                            @FieldMap Map<String, String> request);

    @FormUrlEncoded
    @POST("get_edgeAgent_states")
    Call<MachineListResponse> getComputers(@HeaderMap Map<String, String> headers,
                                           @FieldMap Map<String, String> request);

    @FormUrlEncoded
    @POST("rd/disconnect_rdp_sessions")
    Call<ServerResponse> disconnectAll(@HeaderMap Map<String, String> headers,
                                       @FieldMap Map<String, String> request);

    @FormUrlEncoded
    @POST("edgedrive_agent_rename")
    Call<ServerResponse> renameMachine(@HeaderMap Map<String, String> headers,
                                       @FieldMap Map<String, String> request);

    @FormUrlEncoded
    @POST("remove_edge_drive_agent")
    Call<ServerResponse> removeMachine(@HeaderMap Map<String, String> headers,
                                       @FieldMap Map<String, String> request);

    /**
     * The values here are Objects, and Retrofit turns each one into form text with toString, so a
     * Boolean flag is sent as true or false.
     */
    @FormUrlEncoded
    @POST("enable_disable_edgedrive_agent")
    Call<ServerResponse> enableDisableMachine(@HeaderMap Map<String, String> headers,
                                              @FieldMap Map<String, Object> request);

    @FormUrlEncoded
    @POST("edgedrive_feedback")
    Call<ServerResponse> sendFeedback(@HeaderMap Map<String, String> headers,
                                      @FieldMap Map<String, String> request);

    @FormUrlEncoded
    @POST("send_new_password_link")
    Call<ServerResponse> forgot(@HeaderMap Map<String, String> headers,
                                @FieldMap Map<String, String> request);


    /**
     * The body is serialized by whichever converter the Retrofit instance was built with. The raw
     * ResponseBody comes back unparsed, so the caller must read and close it to release the
     * connection.
     */
    @POST
    Call<ResponseBody> connectApp(@Url String url,
                                  @HeaderMap Map<String, String> headers,
                                  @Body AppConnectRequest appConnectRequest);

    /**
     * Works like connectApp but sends a ConnectRequest body, again to a full URL chosen by the
     * caller.
     */
    @POST
    Call<ResponseBody> connectMachine(@Url String url,
                                      @HeaderMap Map<String, String> headers,
                                      @Body ConnectRequest connectRequest);

}
