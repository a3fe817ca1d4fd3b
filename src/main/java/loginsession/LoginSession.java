/*
 * Immutable holder that passes a session API, a login state controller and login metrics around as
 * one object; the constructor stores each reference as given, nulls included.
 */
package loginsession;

import com.belrorix.corekit.controller.LoginStateController;
import com.belrorix.corekit.networking.SessionApi;
import com.belrorix.loginkit.internal.LoginMetrics;

/**
 * The session objects of one Login Kit component, kept together.
 */
public class LoginSession {

    public final SessionApi sessionApi;
    public final LoginStateController controller;
    public final LoginMetrics loginMetrics;

    public LoginSession(SessionApi sessionApi, LoginStateController controller, LoginMetrics loginMetrics) {
        this.sessionApi = sessionApi;
        this.controller = controller;
        this.loginMetrics = loginMetrics;
    }
}
