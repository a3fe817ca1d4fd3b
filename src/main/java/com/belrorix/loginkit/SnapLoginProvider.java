/*
 * Hands out the LoginService, building the Login Kit component lazily on the first call under the
 * class lock and reusing it afterwards.
 */
package com.belrorix.loginkit;

import android.content.Context;

import com.belrorix.corekit.SnapKitComponentImpl;
import com.belrorix.corekit.SnapKitInitializer;
import com.belrorix.corekit.metrics.models.SnapKitInitType;
import com.belrorix.loginkit.internal.LoginKitComponent;

/**
 * Factory providing a {@link LoginService} instance.
 */
public class SnapLoginProvider {

    private static final String VERSION = "2.1.0";

    public static LoginKitComponent component;

    /**
     * Returns the {@link LoginService} instance, initializing Login Kit on first use.
     */
    public static LoginService get(Context context) {
        LoginKitComponent loginKitComponent;
        synchronized (SnapLoginProvider.class) {
            // First call only: initialises the core kit as a feature, stamps the Login Kit version
            // on it, then builds the component; later Context arguments are not used.
            if (component == null) {
                SnapKitComponentImpl coreComponent = SnapKitInitializer
                        .initialize(context, SnapKitInitType.INIT_TYPE_FEATURE).component;
                coreComponent.versionInfo().loginKitVersion = VERSION;

                new LoginKitComponent.LoginKitComponentBuilder().coreComponent = coreComponent;
                component = new LoginKitComponent(coreComponent);
            }
            loginKitComponent = component;
        }

        // The provider is memoised by DoubleCheck, so every call returns the same LoginManager.
        return (LoginService) loginKitComponent.loginManagerProvider.get();
    }

    /**
     * Returns the LoginKit versionString.
     */
    public static String getVersion() {
        return VERSION;
    }
}
