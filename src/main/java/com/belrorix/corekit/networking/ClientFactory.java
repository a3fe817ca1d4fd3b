package com.belrorix.corekit.networking;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Builds the kit's API clients. Their requests carry the signed-in user's token, and their
 * callbacks run on the main thread.
 */
public class ClientFactory implements ApiClient {

    public final Cache cache;
    public final Gson gson;
    public final TokenRefreshInterceptor tokenRefreshInterceptor;
    /** The token endpoint's interceptor: base headers only, as there is no token to send yet. */
    public final BearerAuthInterceptor bearerAuthInterceptor;

    public ClientFactory(Cache cache, Gson gson, TokenRefreshInterceptor tokenRefreshInterceptor,
                         BearerAuthInterceptor bearerAuthInterceptor) {
        this.cache = cache;
        this.gson = gson;
        this.tokenRefreshInterceptor = tokenRefreshInterceptor;
        this.bearerAuthInterceptor = bearerAuthInterceptor;
    }

    @Override
    public <T> T generateClient(Cache cache, String baseUrl, Class<T> service, Converter.Factory converterFactory) {
        OkHttpClient client = new OkHttpClient.Builder()
                .cache(cache)
                .addInterceptor(tokenRefreshInterceptor)
                .build();
        Handler mainHandler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(converterFactory)
                .callbackExecutor(mainHandler::post)
                .build()
                .create(service);
    }
}
