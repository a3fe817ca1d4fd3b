/*
 * Builds a ClientFactory from an OkHttp cache, a Gson instance and the two auth interceptors; the
 * last argument arrives as Object and is cast, so anything but a BearerAuthInterceptor throws
 * ClassCastException.
 */
package com.belrorix.corekit.networking;

import com.google.gson.Gson;

import javax.inject.Provider;

import okhttp3.Cache;

/**
 * Factory cls for {@link ClientFactory}
 */
public abstract class AuthInterceptorFactory implements Provider<ClientFactory> {

   public static ClientFactory create(
      Cache client,
      Gson gson,
      TokenRefreshInterceptor tokenRefreshInterceptor,
      Object bearerAuthInterceptor) {
      return new ClientFactory(client, gson, tokenRefreshInterceptor, (BearerAuthInterceptor) bearerAuthInterceptor);
   }
}
