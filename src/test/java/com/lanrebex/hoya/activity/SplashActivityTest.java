/*
 * Robolectric tests of the launch screen's routing. It goes to login without a token and to the
 * photo setup step while registration is unfinished. Otherwise it signs in to IM and goes to the
 * main screen. When the backend rejects the token, it clears the login and opens only the login
 * screen. Each test sets SPUtil state before building the activity and reads the next started
 * intent from the application.
 */
package com.lanrebex.hoya.activity;

import static com.lanrebex.hoya.HoyaTestSupport.idleUntil;
import static com.lanrebex.hoya.HoyaTestSupport.loggedIn;
import static com.lanrebex.hoya.HoyaTestSupport.nextStarted;
import static com.lanrebex.hoya.HoyaTestSupport.starts;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lanrebex.hoya.utils.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Job 1: launch and route. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Builds the splash and then moves the main looper 3 seconds forward, past the splash's delay,
     * so its routing has run.
     */
    private void launch() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void withoutTokenRoutesToLogin() {
        SPUtil.getInstance().clearLoginInfo();
        launch();
        assertTrue(starts(nextStarted(), LoginActivity.class));
    }

    @Test
    public void finishedUserLogsInToImAndRoutesToMain() {
        loggedIn("5550101", "Alex", "male");
        launch();
        // A complete login with a finished registration goes to the main screen, after signing in
        // to IM.
        assertTrue(starts(nextStarted(), MainActivity.class));
        assertTrue(com.tencent.qcloud.tuicore.TUILogin.isUserLogined());
    }

    @Test
    public void unfinishedRegistrationRoutesToPhotoSetup() {
        loggedIn("5550102", "Bo", "female");
        SPUtil.getInstance().setIsFinishedRegister(false);
        launch();
        assertTrue(starts(nextStarted(), SetPhotoActivity.class));
    }

    @Test
    public void rejectedTokenClearsTheLoginAndRoutesToLogin() {
        loggedIn("5550103", "Cy", "male");
        // Replaces the real token with one the backend does not know, so the token check on launch
        // is refused.
        SPUtil.getInstance().setAccessToken("stale");
        Robolectric.buildActivity(SplashActivity.class).setup();
        // the rejection lands within the splash's delay, as it does on a phone: the clock waits for it
        idleUntil(() -> SPUtil.getInstance().getAccessToken().isEmpty(), Duration.ZERO);
        assertTrue(starts(nextStarted(), LoginActivity.class));
    }

    /** A rejected token on an unfinished registration opens login only, not the photo step as well. */
    @Test
    public void rejectedTokenOfUnfinishedRegistrationRoutesOnlyToLogin() {
        loggedIn("5550104", "Di", "female");
        SPUtil.getInstance().setIsFinishedRegister(false);
        SPUtil.getInstance().setAccessToken("stale");
        Robolectric.buildActivity(SplashActivity.class).setup();
        idleUntil(() -> SPUtil.getInstance().getAccessToken().isEmpty(), Duration.ZERO);
        assertTrue(starts(nextStarted(), LoginActivity.class));
        // No second screen was queued after login, so the photo step did not open as well.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Leaving the splash within its delay opens nothing. */
    @Test
    public void leftSplashOpensNoScreen() {
        SPUtil.getInstance().clearLoginInfo();
        // The activity is destroyed before its delay ends. The later 3 second idle then shows the
        // delayed routing does not fire.
        Robolectric.buildActivity(SplashActivity.class).setup().pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
