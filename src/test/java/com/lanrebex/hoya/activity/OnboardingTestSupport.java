package com.lanrebex.hoya.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.lanrebex.hoya.utils.SPUtil;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

/** Shared steps of the login and onboarding tests. */
public final class OnboardingTestSupport {

    private OnboardingTestSupport() {
    }

    /**
     * Taps a view. ButterKnife's click guard is let go first: it re-arms on a main-looper post, which an earlier
     * test that ended right after a tap leaves unrun.
     */
    static void click(View view) {
        try {
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen that the activity started for a result; it is taken off the list of started activities. */
    static Intent startedForResult(Activity activity) {
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).getNextStartedActivity();
        return request;
    }

    /** Logs a new phone user in through the backend stand-in (no profile yet) and stores the login as the app does. */
    static JsonObject newUser(String phone) {
        BackendServer.start();
        BackendServer.call(null, "/api/account/sendCode", Map.of("account", phone, "region", "1"));
        JsonObject login = BackendServer.call(null, "/api/account/login", Map.of("account", phone, "region", "1",
                "smsCode", BackendServer.sentCode("1", phone))).getAsJsonObject("result");
        SPUtil.getInstance().setAccessToken(login.get("accessToken").getAsString());
        SPUtil.getInstance().setTokenType(login.get("tokenType").getAsString());
        SPUtil.getInstance().setCookie(login.get("webId").getAsString());
        SPUtil.getInstance().setUid(login.get("uid").getAsString());
        SPUtil.getInstance().setIsFinishedRegister(false);
        return login;
    }

    /** A geocoder that knows the addresses a test gives it (Robolectric's answers only the instance it was given). */
    @Implements(Geocoder.class)
    public static class ShadowKnownGeocoder {
        static List<Address> addresses = List.of();

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return addresses;
        }
    }
}
