/*
 * Pairs the core ApiClient and ControllerApi so LoginKitComponent can hand both to the
 * LoginManager constructor as one argument.
 */
package com.belrorix.loginkit.internal;

import com.belrorix.corekit.controller.ControllerApi;
import com.belrorix.corekit.networking.ApiClient;

public final class LoginDependencies {

    public final ApiClient networkingApi;

    public final ControllerApi controller;

    public LoginDependencies(ApiClient networkingApi,
                             ControllerApi controller) {
        this.networkingApi = networkingApi;
        this.controller = controller;
    }
}
