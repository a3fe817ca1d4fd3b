/*
 * Wires Login Kit's objects by hand on top of the core SnapKitComponent. Five providers, each a
 * ComponentProvider whose index picks what get() builds, are wrapped in DoubleCheck so each object
 * is built once, lazily, on first use and then shared. Asking for the LoginManager (index 0) pulls
 * in the networking client (1), which pulls in the Retrofit LoginApi (2), plus the LoginSession
 * (3) and the callback map (4). Pieces supplied by the core component are null-checked as they are
 * fetched.
 */
package com.belrorix.loginkit.internal;

import android.content.Context;

import com.belrorix.corekit.SnapKitAppLifecycleObserver;
import com.belrorix.corekit.SnapKitComponent;
import com.belrorix.corekit.SnapKitFeatureComponent;
import com.belrorix.corekit.SnapKitInitializer;
import com.belrorix.corekit.controller.ControllerApi;
import com.belrorix.corekit.controller.LoginStateController;
import com.belrorix.corekit.metrics.MetricQueue;
import com.belrorix.corekit.metrics.models.OpMetric;
import com.belrorix.corekit.networking.ApiClient;
import com.belrorix.corekit.networking.ClientFactory;
import com.belrorix.corekit.networking.SessionApi;
import com.belrorix.loginkit.internal.networking.LoginApi;
import com.belrorix.loginkit.internal.networking.LoginNetworkingClient;

import java.util.WeakHashMap;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import loginsession.LoginSession;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Login Kit Component for dependency injections
 */
public final class LoginKitComponent implements SnapKitFeatureComponent {

    public final SnapKitComponent coreComponent;

    /**
     * Index mapping: 0 LoginManager, 1 LoginNetworkingClient, 2 LoginApi, 3 LoginSession, 4
     * WeakHashMap of callbacks.
     */
    public Provider loginApiProvider;

    public Provider networkingClientProvider;

    public Provider sessionProvider;

    public Provider listenerMapProvider;

    public Provider loginManagerProvider;

    public LoginKitComponent(SnapKitComponent coreComponent) {
        this.coreComponent = coreComponent;
        // All providers are set before the constructor returns, so SnapLoginProvider can call
        // loginManagerProvider.get() at once.
        initialize();
    }

    private void initialize() {
        // Only wrappers are made here; nothing is built until get(), so the assignment order need
        // not follow the dependency order.
        this.loginApiProvider = DoubleCheck.provider(new ComponentProvider<>(this, 2));
        this.networkingClientProvider = DoubleCheck.provider(new ComponentProvider<>(this, 1));
        this.sessionProvider = DoubleCheck.provider(new ComponentProvider<>(this, 3));
        this.listenerMapProvider = DoubleCheck.provider(new ComponentProvider<>(this, 4));
        this.loginManagerProvider = DoubleCheck.provider(new ComponentProvider<>(this, 0));
    }

    @Override
    public final SnapKitAppLifecycleObserver getAppLifecycleObserver() {
        throw null;
    }

    /**
     * A Provider that delegates back to its owning component; one class serves all five bindings,
     * told apart by providerIndex.
     */
    public static final class ComponentProvider<T> implements Provider<T> {

        public final LoginKitComponent component;

        /**
         * Selects the object get() builds; 0 to 4 are valid.
         */
        public final int providerIndex;

        public ComponentProvider(LoginKitComponent component, int providerIndex) {
            this.component = component;
            this.providerIndex = providerIndex;
        }

        @Override
        public final T get() {
            switch (providerIndex) {
                case 0: {
                    Context context = component.coreComponent.context();
                    // checkNotNullFromComponent throws when the core component returns null, so a
                    // missing core piece fails here rather than later inside LoginManager.
                    Preconditions.checkNotNullFromComponent(context);
                    LoginNetworkingClient loginNetworkingClient =
                            (LoginNetworkingClient) component.networkingClientProvider.get();
                    SessionApi sessionApi = component.coreComponent.sessionApi();
                    Preconditions.checkNotNullFromComponent(sessionApi);
                    LoginStateController controller = component.coreComponent.loginStateController();
                    Preconditions.checkNotNullFromComponent(controller);
                    LoginSession loginSession = (LoginSession) component.sessionProvider.get();
                    // This same map becomes LoginManager's callback set, holding each
                    // SnapLoginCallback only weakly.
                    WeakHashMap listenerMap = (WeakHashMap) component.listenerMapProvider.get();
                    ApiClient apiClient = component.coreComponent.apiClient();
                    Preconditions.checkNotNullFromComponent(apiClient);
                    ControllerApi controllerApi = component.coreComponent.controllerApi();
                    Preconditions.checkNotNullFromComponent(controllerApi);
                    LoginDependencies dependencies = new LoginDependencies(apiClient, controllerApi);
                    return (T) new LoginManager(context, loginNetworkingClient, sessionApi, controller, loginSession, listenerMap, dependencies);
                }
                case 1: {
                    // Resolving the LoginApi provider here triggers case 2 on first use.
                    LoginApi graphQLService = (LoginApi) component.loginApiProvider.get();
                    MetricQueue<OpMetric> metricsLogger = component.coreComponent.metricQueue();
                    Preconditions.checkNotNullFromComponent(metricsLogger);
                    // Cases 1 and 3 each wrap the core metric queue in their own LoginMetrics, so
                    // both log to one queue.
                    LoginMetrics loginMetrics = new LoginMetrics(metricsLogger);
                    return (T) new LoginNetworkingClient(graphQLService, loginMetrics);
                }
                case 2: {
                    ClientFactory networkingClient = component.coreComponent.clientFactory();
                    Preconditions.checkNotNullFromComponent(networkingClient);
                    // The API client is generated against the configured base URL, using the
                    // factory's cache and the factory's Gson for conversion.
                    LoginApi loginApiClient = (LoginApi) networkingClient.generateClient(networkingClient.cache,
                            SnapKitInitializer.getApiBaseUrl(), LoginApi.class,
                            GsonConverterFactory.create(networkingClient.gson));
                    // checkNotNullFromProvides rejects a null client generated from the factory.
                    Preconditions.checkNotNullFromProvides(loginApiClient);
                    return (T) loginApiClient;
                }
                case 3: {
                    SessionApi sessionApi = component.coreComponent.sessionApi();
                    Preconditions.checkNotNullFromComponent(sessionApi);
                    LoginStateController controller = component.coreComponent.loginStateController();
                    Preconditions.checkNotNullFromComponent(controller);
                    MetricQueue<OpMetric> metricsLogger = component.coreComponent.metricQueue();
                    Preconditions.checkNotNullFromComponent(metricsLogger);
                    LoginMetrics loginMetrics = new LoginMetrics(metricsLogger);
                    return (T) new LoginSession(sessionApi, controller, loginMetrics);
                }
                case 4: {
                    // Built once through DoubleCheck, so every holder of listenerMapProvider sees
                    // one map.
                    return (T) new WeakHashMap<>();
                }
                default:
                    // Any index outside 0 to 4 fails with an AssertionError carrying that index.
                    throw new AssertionError(providerIndex);
            }
        }

    }

    /**
     * Builder class to construct {@link LoginKitComponent} instances.
     */
    public static final class LoginKitComponentBuilder {

        public SnapKitComponent coreComponent;

        public LoginKitComponentBuilder() {
        }
    }
}
