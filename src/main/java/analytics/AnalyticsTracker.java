package analytics;

import android.os.Build;

import com.flurry.android.FlurryAgent;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Records analytics events (names from AnalyticsKey) through Flurry. Parameter values are sent as
 * strings; the other method names are the same call.
 */
public final class AnalyticsTracker {

    private AnalyticsTracker() {
    }

    /** Start-up settings that HoyaApp hands to FlurryAgent.Builder. */
    public static final class Config {
        public boolean logEnabled;
        public int logLevel;
        public boolean captureExceptions;
        public boolean includeBackgroundSessions;
        public int performanceMetrics;
        public boolean sslPinningEnabled;
        public boolean reportLocation;
        /** Pause after which a new session starts; Flurry's default is 10 s. */
        public long continueSessionMillis = 10000L;
    }

    /** The Flurry agent runs on Android 4.1 (API 16) and later. */
    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    public static void logEvent(String event) {
        logEvent(event, Collections.<String, Object>emptyMap());
    }

    public static void logEvent(String event, Map<String, ?> params) {
        Map<String, String> values = new HashMap<>();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                values.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        FlurryAgent.logEvent(event, values);
    }

    public static void logEventWithParams(String event, Map<String, ?> params) {
        logEvent(event, params);
    }

    public static void track(String event) {
        logEvent(event);
    }

    public static void track(String event, Map<String, ?> params) {
        logEvent(event, params);
    }

    public static void trackEvent(String event) {
        logEvent(event);
    }

    public static void trackEvent(String event, Map<String, ?> params) {
        logEvent(event, params);
    }

    public static void trackEventWithParams(String event, Map<String, ?> params) {
        logEvent(event, params);
    }
}
