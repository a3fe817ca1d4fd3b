/*
 * Robolectric tests of the kit's session handling against local servers. Each test resets the
 * kit's static singletons, points the kit at a server through the snapkit.baseUrl system property,
 * and registers the shared callback and listener. One test grants a token, refreshes the session,
 * and shows that the server accepts the new token. The other replays 401 answers with different
 * bodies and expiry times, and checks whether the access token is cleared and a logout is
 * reported. The loggedOut flag is the only state the callbacks share with the checks.
 */
package com.belrorix.corekit.networking;

import static com.belrorix.loginkit.SnapLoginKitTest.authorize;
import static com.belrorix.loginkit.SnapLoginKitTest.awaitOnMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.belrorix.corekit.SnapKitInitializer;
import com.belrorix.corekit.controller.AuthController;
import com.belrorix.loginkit.LoginService;
import com.belrorix.loginkit.LoginStateListener;
import com.belrorix.loginkit.MeQuery;
import com.belrorix.loginkit.SnapLoginCallback;
import com.belrorix.loginkit.SnapLoginProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import authmodels.AuthorizationError;
import loginmodels.AuthorizationResult;
import loginmodels.LoginError;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import snapsignin.SnapSignInServer;

@RunWith(RobolectricTestRunner.class)
public class TokenRefreshInterceptorTest {

    /**
     * The callback's onLogout sets this, and each 401 round resets it first, so a round reads only
     * its own logout.
     */
    private final AtomicBoolean loggedOut = new AtomicBoolean();

    /** Held here: the kit keeps its listener and callbacks only weakly. */
    private final LoginStateListener listener = new LoginStateListener() {
        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(String accessToken) {
        }

        @Override
        public void onError(LoginError loginError) {
        }
    };

    private final SnapLoginCallback callback = new SnapLoginCallback() {
        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(String accessToken) {
        }

        @Override
        public void onError(LoginError loginError) {
        }

        @Override
        public void onLogout() {
            loggedOut.set(true);
        }
    };

    @After
    public void resetKit() {
        System.clearProperty("snapkit.baseUrl");
        // Nulling the singletons means no later test finds this kit's component.
        SnapKitInitializer.instance = null;
        SnapLoginProvider.component = null;
    }

    /** Job 106: requests carry the bearer token, and refreshSession swaps it for a new one. */
    @Test
    public void requestsCarryTheBearerTokenAndRefreshSessionRenewsIt() throws Exception {
        SnapSignInServer server = new SnapSignInServer();
        try {
            LoginService service = startKit(server.url());
            server.putUser("token-1", "refresh-1", "Ann", "ext-1", "id-1");
            AuthController auth = authController();
            // Grants token-1 directly with a one-hour lifetime (3600 s), skipping the sign-in
            // page.
            auth.onTokenGranted("token-1", "refresh-1", 3600);
            assertTrue(authorize(service, new MeQuery.MeQueryBuilder().build()) instanceof AuthorizationResult);

            final AtomicReference<String> refreshed = new AtomicReference<>();
            auth.addRefreshListener(new SessionRefreshListener() {
                @Override
                public void onSuccess(String accessToken) {
                    refreshed.set(accessToken);
                }

                @Override
                public void onError(SessionRefreshError error) {
                    refreshed.set("error " + error);
                }
            });
            // The refresh answers through the listener, so the next line spins the main looper
            // until refreshed is set.
            auth.refreshSession();
            awaitOnMainLooper(refreshed);
            assertNotEquals("token-1", refreshed.get());
            assertEquals(refreshed.get(), auth.getAccessToken());
            // The server no longer takes token-1, so this answer proves the new token was sent.
            assertTrue(authorize(service, new MeQuery.MeQueryBuilder().build()) instanceof AuthorizationResult);
        } finally {
            server.stop();
        }
    }

    /**
     * A 401 clears the token and logs out on invalid_token while the token is thought valid, or on
     * force_logout; invalid_token for an expired token that can be refreshed, or another 401, keeps it.
     */
    @Test
    public void answer401ClearsTheTokenOnlyForInvalidTokenOrForcedLogout() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        try {
            LoginService service = startKit(server.url("/").toString().replaceAll("/$", ""));

            // The first round also checks, from the recorded request, that the bearer header was
            // sent.
            assertTrue(answer401(server, service, 3600, "{\"error\":\"invalid_token\"}"));
            assertEquals("Bearer token-a", server.takeRequest().getHeader("authorization"));
            // With zero expiry, the INVALID_TOKEN answer leaves the token in place and reports no
            // logout.
            assertFalse(answer401(server, service, 0, "{\"error\":\"INVALID_TOKEN\"}"));
            assertTrue(answer401(server, service, 0, "{\"error\":\"force_logout\"}"));
            assertFalse(answer401(server, service, 3600, "{\"error\":\"insufficient_scope\"}"));
        } finally {
            server.shutdown();
        }
    }

    /** Signs in with a token that expires in the given seconds, answers 401 with the body; true if logged out. */
    private boolean answer401(MockWebServer server, LoginService service, long expiresIn, String body) {
        AuthController auth = authController();
        auth.onTokenGranted("token-a", "refresh-a", expiresIn);
        // Drains whatever the grant posted before loggedOut is reset, so only the 401 below can
        // set it.
        shadowOf(Looper.getMainLooper()).idle();
        loggedOut.set(false);
        // The queued 401 answers the next request, the MeQuery below.
        server.enqueue(new MockResponse().setResponseCode(401).setBody(body));
        assertTrue(authorize(service, new MeQuery.MeQueryBuilder().build()) instanceof AuthorizationError);
        // Logout handling may be posted; idling lets it run before the token is read.
        shadowOf(Looper.getMainLooper()).idle();
        boolean cleared = auth.getAccessToken() == null;
        // A cleared token must come with a logout callback, and a kept token must come without
        // one.
        assertEquals(cleared, loggedOut.get());
        return cleared;
    }

    private LoginService startKit(String baseUrl) {
        // Set before SnapLoginProvider.get builds the kit, so the kit is given this server's URL.
        System.setProperty("snapkit.baseUrl", baseUrl);
        SnapKitInitializer.instance = null;
        SnapLoginProvider.component = null;
        LoginService service = SnapLoginProvider.get(RuntimeEnvironment.getApplication());
        service.addCallback(callback);
        service.setLoginListener(listener);
        return service;
    }

    private static AuthController authController() {
        // Casts the session API to AuthController to reach onTokenGranted, refreshSession and the
        // refresh listener.
        return (AuthController) SnapKitInitializer.instance.component.sessionApi();
    }
}
