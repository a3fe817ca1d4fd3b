package com.lanrebex.hoya.activity;

import static com.lanrebex.hoya.HoyaTestSupport.idleUntil;
import static com.lanrebex.hoya.HoyaTestSupport.loggedIn;
import static com.lanrebex.hoya.HoyaTestSupport.nextStarted;
import static com.lanrebex.hoya.HoyaTestSupport.settle;
import static com.lanrebex.hoya.HoyaTestSupport.snapConsent;
import static com.lanrebex.hoya.HoyaTestSupport.starts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.lanrebex.hoya.activity.OnboardingTestSupport.click;
import static com.lanrebex.hoya.activity.OnboardingTestSupport.startedForResult;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.belrorix.corekit.SnapKitInitializer;
import com.belrorix.loginkit.SnapLoginProvider;
import com.blankj.utilcode.util.DeviceUtils;
import com.facebook.AccessToken;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.gson.JsonObject;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.utils.SPUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import backend.BackendServer;
import snapsignin.SnapSignInServer;

/** Jobs 3 and 8-11: the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private SnapSignInServer snap;

    @After
    public void resetSignIns() {
        settle();
        SPUtil.getInstance().clearLoginInfo();
        GoogleSignIn.setTestAccount(null);
        com.facebook.login.LoginManager.setTestAccessToken(null);
        if (snap != null) {
            snap.stop();
            System.clearProperty("snapkit.baseUrl");
            SnapKitInitializer.instance = null;
            SnapLoginProvider.component = null;
        }
    }

    private static LoginActivity open() {
        BackendServer.start();
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Hands the sign-in screen's answer back to the login screen that started it for a result. */
    private static void answer(LoginActivity login) {
        Intent request = startedForResult(login);
        shadowOf(login).receiveResult(request, Activity.RESULT_OK, new Intent());
    }

    /** Job 3: opening the login screen reports the device and client to the backend. */
    @Test
    public void openingReportsTheDeviceClient() {
        open();
        idleUntil(() -> BackendServer.clientReport(DeviceUtils.getAndroidID()) != null);
        JsonObject report = BackendServer.clientReport(DeviceUtils.getAndroidID());
        assertEquals("google Store", report.get("channel").getAsString());
        assertEquals("android", report.get("platform").getAsString());
    }

    /** Job 8: the terms and privacy links open their pages in WebActivity. */
    @Test
    public void termsAndPrivacyLinksOpenTheirPages() {
        LoginActivity login = open();
        TextView links = login.findViewById(R.id.tv_privacy_policy);
        Map<String, String> opened = new HashMap<>();
        for (ClickableSpan span : ((Spanned) links.getText()).getSpans(0, links.length(), ClickableSpan.class)) {
            span.onClick(links);
            Intent web = nextStarted();
            assertTrue(starts(web, WebActivity.class));
            WebActivity page = Robolectric.buildActivity(WebActivity.class, web).setup().get();
            opened.put(page.tvWebTitle.getText().toString(),
                    shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        }
        assertEquals("https://hoya.example/privacy", opened.get("Privacy Policy"));
        assertEquals("https://hoya.example/terms", opened.get(login.getString(R.string.service_terms_title)));
    }

    /** Job 9: a first Google login has no profile yet and goes on to the photo step. */
    @Test
    public void googleLoginOfNewUserGoesToPhotoSetup() {
        GoogleSignIn.setTestAccount(new GoogleSignInAccount("google-5550901", "id-token-5550901"));
        LoginActivity login = open();
        click(login.findViewById(R.id.google_login_button));
        answer(login);
        assertTrue(starts(nextStarted(), SetPhotoActivity.class));
        assertFalse(SPUtil.getInstance().isFinishedRegister());
        assertFalse(SPUtil.getInstance().getAccessToken().isEmpty());
    }

    /** A finished user whose Facebook account is bound logs in with it here; returns the user's first LoginData. */
    private static JsonObject facebookLogin(String phone, String nickname) {
        JsonObject user = loggedIn(phone, nickname, "female");
        BackendServer.call(user.get("accessToken").getAsString(), "/api/bingding/facebook",
                Map.of("token", "fb-token", "userId", "fb-" + phone));
        SPUtil.getInstance().setAccessToken("");
        com.facebook.login.LoginManager.setTestAccessToken(new AccessToken("fb-token", "fb-" + phone));
        LoginActivity login = open();
        click(login.findViewById(R.id.facebook_login_button));
        answer(login);
        return user;
    }

    /** Job 10: a Facebook login of a user with a finished profile logs in to IM and lands on the main screen. */
    @Test
    public void facebookLoginOfFinishedUserGoesToMain() {
        JsonObject user = facebookLogin("5550902", "Fay");
        assertTrue(starts(nextStarted(), MainActivity.class));
        assertEquals(user.get("uid").getAsString(), SPUtil.getInstance().getUid());
        assertTrue(com.tencent.qcloud.tuicore.TUILogin.isUserLogined());
    }

    /** Job 10: when the IM signature is refused (signed out elsewhere meanwhile), the login still goes on to the main screen. */
    @Test
    public void loginWhoseImSignatureFailsStillGoesToMain() throws InterruptedException {
        JsonObject user = facebookLogin("5550905", "Fin");
        Thread.sleep(500); // the login's reply waits on the main thread, which the test holds
        BackendServer.call(user.get("accessToken").getAsString(), "/api/account/logOut", null);
        assertTrue(starts(nextStarted(), MainActivity.class));
    }

    /** Job 11: the Snapchat button opens the consent page; its redirect leads through the me-query to the app login. */
    @Test
    public void snapchatLoginStartsTheKitAndLogsInWithTheSnapUser() throws Exception {
        snap = new SnapSignInServer();
        System.setProperty("snapkit.baseUrl", snap.url());
        SnapKitInitializer.instance = null;
        SnapLoginProvider.component = null;
        snap.putUser("snap-token-5550903", "snap-refresh", "Sam", "snap-5550903", "snap-id");
        LoginActivity login = open();
        click(login.findViewById(R.id.snapchat_login_button));
        assertTrue("the login began", ShadowDialog.getLatestDialog().isShowing());
        snapConsent();
        assertTrue(starts(nextStarted(), SetPhotoActivity.class));
        String token = SPUtil.getInstance().getAccessToken();
        JsonObject auths = BackendServer.call(token, "/api/bingding/getUserAuth", null);
        assertEquals("snap-5550903", auths.getAsJsonArray("result").get(0).getAsJsonObject()
                .get("identifier").getAsString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** A sign-in that the backend refuses keeps the user here and shows its message. */
    @Test
    public void refusedLoginStaysAndShowsTheMessage() {
        GoogleSignIn.setTestAccount(new GoogleSignInAccount("google-5550904", ""));
        LoginActivity login = open();
        click(login.findViewById(R.id.google_login_button));
        answer(login);
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("idToken is required", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }
}
