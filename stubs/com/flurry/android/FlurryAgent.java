// Stand-in for Flurry Analytics' FlurryAgent (com.flurry.android): no analytics service here; starting the agent checks
// its API key and settings and sends nothing.
package com.flurry.android;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

public final class FlurryAgent {

    private static final String TAG = "FlurryAgent";
    private static boolean initialized;

    private FlurryAgent() {
    }

    public static synchronized boolean isInitialized() {
        return initialized;
    }

    /** Events are only written to the log, and only once the agent is started. */
    public static void logEvent(String eventId, java.util.Map<String, String> parameters) {
        if (isInitialized()) {
            Log.d(TAG, eventId + " " + parameters);
        }
    }

    public static final class Builder {
        private boolean logEnabled;
        private int logLevel = Log.WARN;

        public Builder withLogEnabled(boolean logEnabled) {
            this.logEnabled = logEnabled;
            return this;
        }

        public Builder withLogLevel(int logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        /**
         * These five options are accepted and ignored here, whereas the Flurry SDK applies them to
         * crash capture, background session metrics, performance metrics, SSL pinning and session
         * timeout.
         */
        public Builder withCaptureUncaughtExceptions(boolean captureExceptions) {
            return this;
        }

        public Builder withIncludeBackgroundSessionsInMetrics(boolean includeBackgroundSessions) {
            return this;
        }

        public Builder withPerformanceMetrics(int performanceMetrics) {
            return this;
        }

        public Builder withSslPinningEnabled(boolean sslPinningEnabled) {
            return this;
        }

        public Builder withContinueSessionMillis(long continueSessionMillis) {
            return this;
        }

        public void build(Context context, String apiKey) {
            if (TextUtils.isEmpty(apiKey)) {
                throw new IllegalArgumentException("API key not specified");
            }
            synchronized (FlurryAgent.class) {
                if (initialized) {
                    log("Invalid call to Init. Flurry is already initialized");
                    return;
                }
                log("Initializing Flurry SDK");
                initialized = true;
            }
        }

        private void log(String message) {
            if (logEnabled) {
                Log.println(Math.max(logLevel, Log.VERBOSE), TAG, message);
            }
        }
    }
}
