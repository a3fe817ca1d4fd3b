package com.belrorix.corekit;

import android.content.Context;

import com.belrorix.corekit.metrics.models.SnapKitInitType;

/**
 * Starts the core kit once per process and keeps its component.
 */
public final class SnapKitInitializer {

    public static SnapKitInitializer instance;

    public final SnapKitComponentImpl component;

    private SnapKitInitializer(SnapKitComponentImpl component) {
        this.component = component;
    }

    /**
     * Both init types build the same component; the first call builds it and later calls return
     * it.
     */
    public static synchronized SnapKitInitializer initialize(Context context, SnapKitInitType initType) {
        if (instance == null) {
            instance = new SnapKitInitializer(new SnapKitComponentImpl(context));
        }
        return instance;
    }

    /**
     * Base URL of the Snap API (me-query and token endpoints). The system property "snapkit.baseUrl"
     * points it elsewhere, e.g. at the sign-in stand-in on this machine.
     */
    public static String getApiBaseUrl() {
        return System.getProperty("snapkit.baseUrl", "https://us-central1-gcp.api.snapchat.com");
    }
}
