package com.belrorix.corekit.metrics.models;

/**
 * One operational event of a kit, with the time it happened.
 */
public final class OpMetric {

    public final String name;
    public final long timestamp;

    public OpMetric(String name, long timestamp) {
        this.name = name;
        this.timestamp = timestamp;
    }
}
