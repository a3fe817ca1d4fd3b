package com.belrorix.corekit;

import androidx.lifecycle.LifecycleObserver;

/**
 * Observes the app's process lifecycle for a kit.
 */
public interface SnapKitAppLifecycleObserver extends LifecycleObserver {
}
