/*
 * Adds a Bearer token from TokenStore to each request and checks each 401 reply for an OAuth error
 * that should end the session. On invalid_token the current token state, mapped through
 * AuthErrorCodeMap, decides whether to clear the token and log out; force_logout does both
 * whatever the state. The response is returned unchanged.
 */
package com.belrorix.corekit.networking;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.belrorix.corekit.TokenStore;
import com.belrorix.corekit.controller.AuthController;
import com.belrorix.corekit.internal.TokenState;
import com.belrorix.corekit.models.TokenErrorResponse;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * On 401, check errors and decide what to do with session.
 */
@SuppressWarnings("checkstyle:membername")
public final class TokenRefreshInterceptor extends BearerAuthInterceptor {

   public final TokenStore tokenStore;
   public final AuthController sessionController;
   public final Gson gson;

   public TokenRefreshInterceptor(
      TokenStore tokenStore,
      AuthController sessionController,
      String packageName,
      Gson gson) {
      super(packageName);
      this.tokenStore = tokenStore;
      this.sessionController = sessionController;
      this.gson = gson;
   }

   @Override
   public final Response intercept(Interceptor.Chain chain) throws IOException {
      Response response = super.intercept(chain);
      ResponseBody errorBody = response.body();

      // Only a 401 with a body is examined; every other response passes straight through.
      if ((errorBody != null) && (response.code() == 401)) {
         TokenErrorResponse tokenErrorResponse;
         try {
            // peekBody reads a copy, so the body stays readable for whoever consumes the response;
            // a body Gson cannot parse leaves the model null and skips both branches.
            tokenErrorResponse = gson.fromJson(
                    response.peekBody(Long.MAX_VALUE).charStream(), TokenErrorResponse.class);
         } catch (JsonParseException ignored) {
            tokenErrorResponse = null;
         }
         // The error is compared lower-cased in the root locale, so "INVALID_TOKEN" matches too.
         if ((tokenErrorResponse != null)
                 && (!TextUtils.isEmpty(tokenErrorResponse.getError()))
                 && (TextUtils.equals(tokenErrorResponse.getError().toLowerCase(Locale.ROOT), "invalid_token"))) {
            int tokenState = tokenStore.getTokenState();
            // Cases 2 and 3 come from the TokenState entries passed as 1 and 2 to
            // TokenState.ordinal in AuthErrorCodeMap; those states lose token and session, the
            // rest keep both.
            switch (AuthErrorCodeMap.errorCodes[TokenState.ordinal(tokenState)]) {
               case 2:
               case 3:
                  tokenStore.clearToken();
                  sessionController.logout();
                  break;
               default:
                  break;
            }
         } else if ((tokenErrorResponse != null)
                 && (!TextUtils.isEmpty(tokenErrorResponse.getError()))
                 && (TextUtils.equals(tokenErrorResponse.getError().toLowerCase(Locale.ROOT), "force_logout"))) {
            tokenStore.clearToken();
            sessionController.logout();
         }
      }
      return response;
   }

   @Override
   public final Request.Builder authorizedRequest(Interceptor.Chain chain) {
      tokenStore.prepareToken();

      Headers.Builder headers = baseHeadersBuilder();
      headers.add("authorization", "Bearer " + tokenStore.getAccessToken());

      Headers apiHeaders = headers.build();
      Headers baseHeaders = baseHeadersBuilder().build();

      Request.Builder requestBuilder = chain.request().newBuilder();
      // Request.Builder.headers replaces the whole header set, so after both calls the request
      // carries the base headers plus the Bearer authorization and none of the original request's
      // headers.
      requestBuilder.headers(baseHeaders);
      requestBuilder.headers(apiHeaders);
      return requestBuilder;
   }
}
