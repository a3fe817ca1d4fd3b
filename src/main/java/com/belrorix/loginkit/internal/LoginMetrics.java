/*
 * Sends login events to the core metric queue, each named by version tag and event; with
 * VERSION_TAG "2_1_0", event "success" becomes "2_1_0:login:success".
 */
package com.belrorix.loginkit.internal;

import com.belrorix.corekit.metrics.MetricQueue;
import com.belrorix.corekit.metrics.OpMetricFactory;
import com.belrorix.corekit.metrics.models.OpMetric;

public class LoginMetrics {

    public static final String VERSION_TAG = "2.1.0".replace('.', '_');

    public final MetricQueue metricsLogger;

    public LoginMetrics(MetricQueue<OpMetric> metricsLogger) {
        this.metricsLogger = metricsLogger;
    }

    /**
     * Synchronized, so pushes from several threads go one at a time.
     */
    public final synchronized void logLoginEvent(String event) {
        metricsLogger.push(OpMetricFactory.createMetric(String.format("%s:login:%s", VERSION_TAG, event)));
    }
}
