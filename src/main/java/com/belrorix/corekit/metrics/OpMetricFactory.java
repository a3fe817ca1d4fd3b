/*
 * Stamps a new OpMetric with the given name and the current wall-clock time in milliseconds.
 */
package com.belrorix.corekit.metrics;

import com.belrorix.corekit.metrics.models.OpMetric;

public final class OpMetricFactory {

    private OpMetricFactory() {
    }

    public static OpMetric createMetric(String name) {
        return new OpMetric(name, System.currentTimeMillis());
    }
}
