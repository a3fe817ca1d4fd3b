package com.belrorix.corekit.networking;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends each request with the kit's base headers. Subclasses add credentials in
 * {@link #authorizedRequest(Interceptor.Chain)}.
 */
public class BearerAuthInterceptor implements Interceptor {

    public final String packageName;

    public BearerAuthInterceptor(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        return chain.proceed(authorizedRequest(chain).build());
    }

    public Request.Builder authorizedRequest(Interceptor.Chain chain) {
        return chain.request().newBuilder().headers(baseHeadersBuilder().build());
    }

    /**
     * The headers every kit request carries: the package name of the app using the kit.
     */
    public final Headers.Builder baseHeadersBuilder() {
        return new Headers.Builder().add("x-client-package", packageName);
    }
}
