package com.lanrebex.hoya;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanrebex.hoya.listener.ActionCallback;
import com.lanrebex.hoya.utils.SPUtil;

import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import backend.BackendServer;

/** Steps shared by the settings tests (jobs 96-104). */
public final class SettingsTestSupport {

    private SettingsTestSupport() {
    }

    /** A tap: the click, then the main looper runs, which re-arms ButterKnife's debounced listeners. */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the button that shows this text in the dialog shown last. */
    public static void tapInDialog(String text) {
        View button = HoyaTestSupport.labelled(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        assertNotNull(text, button);
        tap(button);
    }

    /** Types the SMS code into the code boxes, one digit a box. */
    public static void typeCode(ViewGroup codeBoxes, String code) {
        for (int i = 0; i < code.length(); i++) {
            ((TextView) codeBoxes.getChildAt(i)).setText(code.substring(i, i + 1));
        }
    }

    /** Like HoyaTestSupport.loggedIn, for a user who signed up with Google alone (no phone number). */
    public static JsonObject loggedInWithGoogle(String googleId) {
        BackendServer.start();
        Map<String, Object> body = new HashMap<>();
        body.put("idToken", "id-token-" + googleId);
        body.put("userId", googleId);
        JsonObject login = BackendServer.call(null, "/api/google/signin", body).getAsJsonObject("result");
        SPUtil.getInstance().setAccessToken(login.get("accessToken").getAsString());
        SPUtil.getInstance().setTokenType(login.get("tokenType").getAsString());
        SPUtil.getInstance().setCookie(login.get("webId").getAsString());
        SPUtil.getInstance().setUid(login.get("uid").getAsString());
        return login;
    }

    /** Logs the user in to IM, as the app does once it has a login (see SplashActivity). */
    public static void imLoggedIn(String uid) {
        HoyaApp.login(uid, "sig-" + uid, null, null, null, false, new ActionCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure() {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The login forms the backend holds for the user of this token, as "form:identifier". */
    public static Set<String> logins(String token) {
        Set<String> logins = new HashSet<>();
        for (JsonElement auth : BackendServer.call(token, "/api/bingding/getUserAuth", null).getAsJsonArray("result")) {
            logins.add(auth.getAsJsonObject().get("loginForm").getAsInt() + ":" + auth.getAsJsonObject().get("identifier").getAsString());
        }
        return logins;
    }
}
