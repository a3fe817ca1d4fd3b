package com.belrorix.corekit.networking;

import okhttp3.Cache;
import retrofit2.Converter;

/**
 * Makes the Retrofit clients of the kit's APIs.
 */
public interface ApiClient {

    <T> T generateClient(Cache cache, String baseUrl, Class<T> service, Converter.Factory converterFactory);
}
