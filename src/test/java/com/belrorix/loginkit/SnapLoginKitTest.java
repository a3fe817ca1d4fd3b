/*
 * Robolectric tests of the login kit's sign-in flow and me-query against a local sign-in server.
 * Before each test the server is fresh, the kit singletons are null, and the server URL is in
 * snapkit.baseUrl; after each test the server is stopped and both are cleared again. The static
 * helpers authorize and awaitOnMainLooper turn the kit's callback answers into return values by
 * idling the main looper until an AtomicReference fills. The token refresh test imports both
 * helpers.
 */
package com.belrorix.loginkit;

import static com.lanrebex.hoya.HoyaTestSupport.idleUntil;
import static com.lanrebex.hoya.HoyaTestSupport.snapConsent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.belrorix.corekit.SnapKitInitializer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import authmodels.AuthorizationError;
import loginmodels.AuthorizationResult;
import loginmodels.LoginError;
import loginmodels.SnapUser;
import snapsignin.SnapSignInServer;

@RunWith(RobolectricTestRunner.class)
public class SnapLoginKitTest {

    private SnapSignInServer server;

    @Before
    public void startKit() throws Exception {
        // Started before the property is set, so the kit built later in the test points at this
        // server.
        server = new SnapSignInServer();
        System.setProperty("snapkit.baseUrl", server.url());
        SnapKitInitializer.instance = null;
        SnapLoginProvider.component = null;
    }

    @After
    public void stopKit() {
        server.stop();
        System.clearProperty("snapkit.baseUrl");
        SnapKitInitializer.instance = null;
        SnapLoginProvider.component = null;
    }

    /**
     * Job 105: the login listener hears the login through the consent page's redirect, and a spent code fails it;
     * then authorize fetches the signed-in user.
     */
    @Test
    public void loginListenerHearsTheLoginAndAuthorizeFetchesTheUser() throws Exception {
        // Registers a user whose tokens, display name, external ID and ID token the checks below
        // expect.
        server.putUser("token-1", "refresh-1", "Ann", "ext-1", "id-1");
        LoginService service = SnapLoginProvider.get(RuntimeEnvironment.getApplication());
        final List<String> events = new ArrayList<>();
        LoginStateListener listener = new LoginStateListener() {
            @Override
            public void onStart() {
                events.add("start");
            }

            @Override
            public void onSuccess(String accessToken) {
                events.add("success " + accessToken);
            }

            @Override
            public void onError(LoginError loginError) {
                events.add("error " + loginError.errorType);
            }
        };
        service.setLoginListener(listener);

        // snapConsent hands the page's redirect to RedirectActivity once, and the start and
        // success events follow.
        service.startTokenGrant();
        Intent redirect = snapConsent();
        idleUntil(() -> events.size() == 2);
        // Replays the same redirect in a second RedirectActivity; its code is already spent, so
        // the third event is an authorization failure.
        Robolectric.buildActivity(RedirectActivity.class, redirect).setup();
        idleUntil(() -> events.size() == 3);
        assertEquals(Arrays.asList("start", "success token-1", "error AUTHORIZATION_FAILURE"), events);

        MeQuery.MeQueryBuilder builder = new MeQuery.MeQueryBuilder();
        // Selects all three fields explicitly, unlike the empty builder in the second test.
        builder.displayName = true;
        builder.externalId = true;
        builder.idToken = true;
        SnapUser me = ((AuthorizationResult) authorize(service, builder.build())).getData().getMe();
        assertEquals("Ann", me.getDisplayName());
        assertEquals("ext-1", me.getExternalId());
        assertEquals("id-1", me.getIdToken());
    }

    /** A MeQuery brings only the fields it selects; with none selected it brings all of them. */
    @Test
    public void meQueryBringsTheSelectedFieldsOrAllWhenNoneIsSelected() throws Exception {
        server.putUser("token-1", "refresh-1", "Ann", "ext-1", "id-1");
        LoginService service = SnapLoginProvider.get(RuntimeEnvironment.getApplication());
        service.startTokenGrant();
        snapConsent();
        // With no listener set here, the test waits on the session API's access token instead.
        idleUntil(() -> SnapKitInitializer.instance.component.sessionApi().getAccessToken() != null);

        MeQuery.MeQueryBuilder onlyExternalId = new MeQuery.MeQueryBuilder();
        onlyExternalId.externalId = true;
        SnapUser me = ((AuthorizationResult) authorize(service, onlyExternalId.build())).getData().getMe();
        assertEquals("ext-1", me.getExternalId());
        assertNull(me.getDisplayName());
        assertNull(me.getIdToken());

        me = ((AuthorizationResult) authorize(service, new MeQuery.MeQueryBuilder().build())).getData().getMe();
        assertEquals("Ann", me.getDisplayName());
        assertEquals("ext-1", me.getExternalId());
        assertEquals("id-1", me.getIdToken());
    }

    /** Returns what the callback got: the result, or the error. */
    public static Object authorize(LoginService service, MeQuery query) {
        // Filled by whichever callback answers; either a result or an error ends the wait.
        final AtomicReference<Object> outcome = new AtomicReference<>();
        service.authorize(query, new AuthorizationCallback() {
            @Override
            public void onAuthorized(AuthorizationResult result) {
                outcome.set(result);
            }

            @Override
            public void onAuthorizationError(AuthorizationError error) {
                outcome.set(error);
            }
        });
        awaitOnMainLooper(outcome);
        return outcome.get();
    }

    public static void awaitOnMainLooper(AtomicReference<?> outcome) {
        // At most 500 rounds of idling plus a 10 ms sleep, so about five seconds plus idling time
        // for an answer to arrive.
        for (int i = 0; i < 500 && outcome.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Sleeps only while the reference is still empty, so a filled reference ends the loop
            // at once.
            if (outcome.get() == null) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    // An interruption fails the test instead of being swallowed.
                    throw new AssertionError(e);
                }
            }
        }
        // A reference still null after the last round fails the test with this message.
        assertTrue("no answer in time", outcome.get() != null);
    }
}
