/*
 * Wires the core kit together in its constructor: one TokenStore backs both the AuthController and
 * the token refresh interceptor, the AuthController gets an OkHttp client of its own, and the
 * ClientFactory is built over a disk cache with both interceptors. Every getter returns a field
 * that the constructor set once, so repeated calls hand out the same objects, and each pair of
 * getters with a shared return value gives two views of one object.
 */
package com.belrorix.corekit;

import android.content.Context;

import com.belrorix.corekit.controller.AuthController;
import com.belrorix.corekit.controller.ControllerApi;
import com.belrorix.corekit.controller.LoginStateController;
import com.belrorix.corekit.metrics.MetricQueue;
import com.belrorix.corekit.metrics.models.OpMetric;
import com.belrorix.corekit.networking.ApiClient;
import com.belrorix.corekit.networking.AuthInterceptorFactory;
import com.belrorix.corekit.networking.BearerAuthInterceptor;
import com.belrorix.corekit.networking.BearerAuthInterceptorFactory;
import com.belrorix.corekit.networking.ClientFactory;
import com.belrorix.corekit.networking.SessionApi;
import com.belrorix.corekit.networking.TokenRefreshInterceptor;
import com.google.gson.Gson;

import java.io.File;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * Builds the core objects once and hands out the same ones to every kit.
 */
public final class SnapKitComponentImpl implements SnapKitComponent {

    /**
     * Versions of the feature kits in use.
     */
    public static final class VersionInfo {
        public String loginKitVersion;
    }

    private final Context context;
    private final VersionInfo versionInfo = new VersionInfo();
    private final LoginStateController loginStateController = new LoginStateController();
    private final MetricQueue<OpMetric> metricQueue = new MetricQueue<>();
    private final AuthController authController;
    private final ClientFactory clientFactory;

    public SnapKitComponentImpl(Context context) {
        // The application context is kept because the component is held for the life of the
        // process; it is used below for the preferences and the cache directory.
        this.context = context.getApplicationContext();
        Gson gson = new Gson();
        TokenStore tokenStore = new TokenStore(this.context);
        String packageName = this.context.getPackageName();
        BearerAuthInterceptor bearerAuthInterceptor = BearerAuthInterceptorFactory.create(packageName);
        // The controller's client carries only the bearer interceptor, not the refresh
        // interceptor, which is built after it and takes the controller itself.
        authController = new AuthController(tokenStore, loginStateController,
                new OkHttpClient.Builder().addInterceptor(bearerAuthInterceptor).build(), gson);
        TokenRefreshInterceptor tokenRefreshInterceptor =
                new TokenRefreshInterceptor(tokenStore, authController, packageName, gson);
        // An HTTP cache of 1024 * 1024 bytes, 1 MiB, in the snapkit folder of the app's cache
        // directory.
        Cache cache = new Cache(new File(this.context.getCacheDir(), "snapkit"), 1024 * 1024);
        clientFactory = AuthInterceptorFactory.create(cache, gson, tokenRefreshInterceptor, bearerAuthInterceptor);
    }

    public VersionInfo versionInfo() {
        return versionInfo;
    }

    @Override
    public Context context() {
        return context;
    }

    @Override
    public SessionApi sessionApi() {
        return authController;
    }

    @Override
    public LoginStateController loginStateController() {
        return loginStateController;
    }

    @Override
    public MetricQueue<OpMetric> metricQueue() {
        return metricQueue;
    }

    @Override
    public ApiClient apiClient() {
        return clientFactory;
    }

    @Override
    public ControllerApi controllerApi() {
        return authController;
    }

    @Override
    public ClientFactory clientFactory() {
        return clientFactory;
    }
}
