/*
 * Lists the shared core objects a feature kit asks for; in SnapKitComponentImpl, sessionApi and
 * controllerApi return the same AuthController, and apiClient and clientFactory return the same
 * ClientFactory, so every kit sees one session and one HTTP setup.
 */
package com.belrorix.corekit;

import android.content.Context;

import com.belrorix.corekit.controller.ControllerApi;
import com.belrorix.corekit.controller.LoginStateController;
import com.belrorix.corekit.metrics.MetricQueue;
import com.belrorix.corekit.metrics.models.OpMetric;
import com.belrorix.corekit.networking.ApiClient;
import com.belrorix.corekit.networking.ClientFactory;
import com.belrorix.corekit.networking.SessionApi;

/**
 * The core objects that the feature kits are built from.
 */
public interface SnapKitComponent {

    Context context();

    SessionApi sessionApi();

    LoginStateController loginStateController();

    MetricQueue<OpMetric> metricQueue();

    ApiClient apiClient();

    ControllerApi controllerApi();

    ClientFactory clientFactory();
}
