package analytics;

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
