/*
 * Robolectric tests of the settings screen. The first test covers logging out through the confirm
 * dialog. It checks that the session ends locally, for instant messaging, and on the backend. The
 * second test walks through the smaller rows: cache size and clearing, the about screen, the terms
 * page, the feedback mail, and the invite share. Each row's started intent is taken with
 * nextStarted() and its extras are checked.
 */
package com.lanrebex.hoya.activity;

import static com.lanrebex.hoya.HoyaTestSupport.loggedIn;
import static com.lanrebex.hoya.HoyaTestSupport.nextStarted;
import static com.lanrebex.hoya.HoyaTestSupport.settle;
import static com.lanrebex.hoya.HoyaTestSupport.starts;
import static com.lanrebex.hoya.SettingsTestSupport.imLoggedIn;
import static com.lanrebex.hoya.SettingsTestSupport.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.utils.SPUtil;
import com.tencent.qcloud.tuicore.TUILogin;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import backend.BackendServer;

/** Jobs 103 (log out) and 104 (small settings). */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /** SPUtil outlives the test's application: the next test starts without this login. */
    @After
    public void forgetLogin() {
        // Work still pending from the test is run before the login is cleared.
        settle();
        SPUtil.getInstance().clearLoginInfo();
    }

    @Test
    public void logOutEndsTheSessionAndOpensLogin() {
        JsonObject login = loggedIn("5551401", "Lou", "male");
        // Also signs in to instant messaging, so the logout has an IM session to end, which
        // TUILogin checks later.
        imLoggedIn(login.get("uid").getAsString());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        tap(settings.findViewById(R.id.tv_logout_button));
        // The logout row only opens a confirm dialog, and the real logout runs from its yes
        // button.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        tap(dialog.findViewById(R.id.tv_logout_yes));
        assertTrue(starts(nextStarted(), LoginActivity.class));
        assertEquals("", SPUtil.getInstance().getAccessToken());
        assertFalse(TUILogin.isUserLogined());
        // The old token is now refused by the backend with BAD_TOKEN. This shows the logout
        // reached the server as well as clearing the local token.
        assertEquals(BackendServer.BAD_TOKEN, BackendServer.call(login.get("accessToken").getAsString(), "/api/bingding/getUserAuth", null)
                .get("returnCode").getAsString());
    }

    @Test
    public void smallSettingsClearCacheShowVersionTermsFeedbackAndInvite() throws Exception {
        loggedIn("5551402", "Sam", "female");
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img.tmp");
        // 2048 zero bytes in the cache dir make exactly 2 KB, which is shown as "2KB".
        Files.write(cached.toPath(), new byte[2048]);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("2KB", settings.tvCacheSize.getText().toString());

        tap(settings.findViewById(R.id.rl_clear_cache));
        assertFalse(cached.exists());
        // After clearing, the size label is empty rather than "0KB".
        assertEquals("", settings.tvCacheSize.getText().toString());
        assertEquals(settings.getString(R.string.string_clear_cache_tips), ShadowToast.getTextOfLatestToast());

        tap(settings.findViewById(R.id.rl_about_us));
        Intent about = nextStarted();
        assertTrue(starts(about, AboutActivity.class));
        AboutActivity aboutActivity = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        // The about screen formats the version string with "1.0" as the app version.
        assertEquals(settings.getString(R.string.string_about_app_version, "1.0"),
                ((TextView) aboutActivity.findViewById(R.id.tv_about_app_version)).getText().toString());

        tap(settings.findViewById(R.id.rl_service_term));
        Intent terms = nextStarted();
        assertTrue(starts(terms, WebActivity.class));
        // The terms row opens the web screen with the terms URL in the "targetUrl" extra.
        assertEquals(settings.getString(R.string.service_terms_url), terms.getStringExtra("targetUrl"));

        tap(settings.findViewById(R.id.rl_feedback));
        // The feedback and invite rows start a chooser. The mail or share intent is inside it
        // under EXTRA_INTENT.
        Intent mail = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[]{"support@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        tap(settings.findViewById(R.id.rl_invite_friends));
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(settings.getString(R.string.setting_invite_friends_share_content), share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
