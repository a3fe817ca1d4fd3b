/*
 * Retrofit service: fetchMeData posts a GraphQL request to graphql under the client's base URL and
 * decodes an AuthorizationResult.
 */
package com.belrorix.loginkit.internal.networking;

import com.belrorix.loginkit.internal.GraphQLRequest;

import loginmodels.AuthorizationResult;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The Snap GraphQL API, for the me-query.
 */
public interface LoginApi {

    @POST("graphql")
    Call<AuthorizationResult> fetchMeData(@Body GraphQLRequest request);
}
