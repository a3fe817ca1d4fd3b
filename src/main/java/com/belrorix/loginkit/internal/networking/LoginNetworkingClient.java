/*
 * Logs a fetchUserData event, then sends the query through LoginApi as a GraphQL request with no
 * variables. A successful response with a body goes to the callback's onAuthorized, and any other
 * outcome goes to onAuthorizationError.
 */
package com.belrorix.loginkit.internal.networking;

import com.belrorix.loginkit.AuthorizationCallback;
import com.belrorix.loginkit.internal.GraphQLRequest;
import com.belrorix.loginkit.internal.LoginMetrics;

import authmodels.AuthorizationError;
import loginmodels.AuthorizationResult;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the me-query and hands its answer to the caller's callback, on the main thread.
 */
public class LoginNetworkingClient {

    public final LoginApi loginApi;
    public final LoginMetrics loginMetrics;

    public LoginNetworkingClient(LoginApi loginApi, LoginMetrics loginMetrics) {
        this.loginApi = loginApi;
        this.loginMetrics = loginMetrics;
    }

    public void fetchUserData(String query, final AuthorizationCallback callback) {
        loginMetrics.logLoginEvent("fetchUserData");
        loginApi.fetchMeData(new GraphQLRequest(query, null)).enqueue(new Callback<AuthorizationResult>() {
            @Override
            public void onResponse(Call<AuthorizationResult> call, Response<AuthorizationResult> response) {
                // A 2xx with an empty body also counts as an error; the error text then carries
                // the code, e.g. "HTTP 204".
                if (response.isSuccessful() && response.body() != null) {
                    callback.onAuthorized(response.body());
                } else {
                    callback.onAuthorizationError(new AuthorizationError("HTTP " + response.code()));
                }
            }

            @Override
            public void onFailure(Call<AuthorizationResult> call, Throwable t) {
                // Transport failures, and bodies Retrofit cannot decode, hand the Throwable itself
                // to the callback.
                callback.onAuthorizationError(new AuthorizationError(t));
            }
        });
    }
}
