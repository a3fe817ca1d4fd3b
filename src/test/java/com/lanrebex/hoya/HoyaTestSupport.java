package com.lanrebex.hoya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrorix.loginkit.RedirectActivity;
import com.google.gson.JsonObject;
import com.lanrebex.hoya.utils.SPUtil;
import com.lanrebex.okhttp.OkHttpManager;
import com.luck.picture.lib.utils.DoubleUtils;
import com.permissionx.guolindev.request.PermissionBuilder;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import butterknife.internal.DebouncingOnClickListener;

/** Shared steps of the app's tests: the backend stand-in, a stored login, and waiting for the app's replies. */
public final class HoyaTestSupport {

    private HoyaTestSupport() {
    }

    /**
     * Registers a user with a finished profile on the backend stand-in and stores its login the way the app's
     * login listeners do. Returns the LoginData.
     */
    public static JsonObject loggedIn(String phone, String nickname, String gender) {
        BackendServer.start();
        JsonObject login = BackendServer.seedUser(phone, nickname, gender, "1995-05-20");
        SPUtil.getInstance().setAccessToken(login.get("accessToken").getAsString());
        SPUtil.getInstance().setTokenType(login.get("tokenType").getAsString());
        SPUtil.getInstance().setCookie(login.get("webId").getAsString());
        SPUtil.getInstance().setUid(login.get("uid").getAsString());
        SPUtil.getInstance().setIsFinishedRegister(true);
        return login;
    }

    /**
     * Runs the main looper (HTTP replies arrive on it from OkHttp's threads), moving its clock on by 100 ms a
     * round so that the app's delayed steps run, until the condition holds.
     */
    public static void idleUntil(BooleanSupplier condition) {
        idleUntil(condition, Duration.ofMillis(100));
    }

    /** As above, with the clock moved on by this step each round; a zero step holds it, for a reply due within a delay. */
    public static void idleUntil(BooleanSupplier condition, Duration step) {
        boolean held = condition.getAsBoolean();
        for (int i = 0; i < 500 && !held; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(step);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            held = condition.getAsBoolean();
        }
        assertTrue("timed out", held);
    }

    /**
     * Waits for the next screen that the app starts and returns its intent. The system's permission dialogs, which
     * the main screen asks for at its own pace, are passed over.
     */
    public static Intent nextStarted() {
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next[0].getAction()));
        return next[0];
    }

    /**
     * Plays the browser's part in the Snap sign-in: opens the page that the app started on the sign-in stand-in and
     * hands the page's redirect to the activity that the manifest resolves it to, as the system does. Returns the
     * redirect.
     */
    public static Intent snapConsent() throws IOException {
        Intent page = nextStarted();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        HttpURLConnection authorize = (HttpURLConnection) new URL(page.getDataString()).openConnection();
        authorize.setInstanceFollowRedirects(false);
        Intent redirect = new Intent(Intent.ACTION_VIEW, Uri.parse(authorize.getHeaderField("Location")))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        assertEquals(RedirectActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(redirect, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name);
        Robolectric.buildActivity(RedirectActivity.class, redirect).setup();
        return redirect;
    }

    public static boolean starts(Intent intent, Class<? extends Activity> type) {
        return intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName());
    }

    /**
     * Leaves nothing for the next test of the JVM: SPUtil outlives each test's application, ButterKnife's click
     * guard re-arms on a looper that a later test never runs, the picture selector keeps its last tap time, and the
     * backend stand-in its users.
     */
    public static void reset() {
        settle();
        SPUtil.getInstance().clearAllPreferences();
        BackendServer.clear();
        openTapGuards();
        noPermissionRequestOpen();
    }

    /**
     * Lets the replies to the app's requests still out land in this test: one landing in the next test's setup, before
     * its application exists, fails that test (a toast has no application to show in).
     */
    public static void settle() {
        idleUntil(() -> OkHttpManager.getClient().dispatcher().runningCallsCount()
                + OkHttpManager.getClient().dispatcher().queuedCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** PermissionX asks nothing while its static flag says a request is open, as an earlier test's screen leaves it. */
    public static void noPermissionRequestOpen() {
        try {
            Field inFlow = PermissionBuilder.class.getDeclaredField("inRequestFlow");
            inFlow.setAccessible(true);
            inFlow.setBoolean(null, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps a view, its click guards open, and runs what the tap posts. */
    public static void click(View view) {
        openTapGuards();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens ButterKnife's click guard and the picture selector's double-tap guard. */
    public static void openTapGuards() {
        try {
            Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
            debounce.setAccessible(true);
            debounce.set(null, true);
            Field lastTap = DoubleUtils.class.getDeclaredField("lastClickTime");
            lastTap.setAccessible(true);
            lastTap.set(null, Long.MIN_VALUE / 2);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The text view under this root that shows this label, or null. */
    public static View labelled(View view, String label) {
        if (view instanceof TextView && view.isShown() && label.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = labelled(((ViewGroup) view).getChildAt(i), label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
