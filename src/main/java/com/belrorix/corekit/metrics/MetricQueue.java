package com.belrorix.corekit.metrics;

import java.util.ArrayDeque;

/**
 * Holds a kit's metrics in arrival order. Only the newest MAX_SIZE are kept.
 */
public class MetricQueue<T> {

    private static final int MAX_SIZE = 100;

    private final ArrayDeque<T> metrics = new ArrayDeque<>();

    public synchronized void push(T metric) {
        if (metrics.size() == MAX_SIZE) {
            metrics.removeFirst();
        }
        metrics.addLast(metric);
    }
}
