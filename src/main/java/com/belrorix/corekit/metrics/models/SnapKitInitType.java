package com.belrorix.corekit.metrics.models;

/**
 * Who started the kit: the app at launch (deferred) or a feature kit on first use.
 */
public enum SnapKitInitType {
    INIT_TYPE_DEFERRED,
    INIT_TYPE_FEATURE
}
