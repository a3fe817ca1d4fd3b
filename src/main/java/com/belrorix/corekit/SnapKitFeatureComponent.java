package com.belrorix.corekit;

/**
 * The component of a feature kit built on the core component.
 */
public interface SnapKitFeatureComponent {

    SnapKitAppLifecycleObserver getAppLifecycleObserver();
}
