/*
 * Checks account deletion end to end: a user is logged in to the backend and to IM before the
 * screen is built, so the screen works on a live session. The delete button is enabled only while
 * both a non-empty reason and the ticked confirmation box are present. The final tap must lead to
 * the login screen, clear the stored token and IM session, and leave the old token refused by the
 * backend.
 */
package com.lanrebex.hoya.activity;

import static com.lanrebex.hoya.HoyaTestSupport.loggedIn;
import static com.lanrebex.hoya.HoyaTestSupport.nextStarted;
import static com.lanrebex.hoya.HoyaTestSupport.starts;
import static com.lanrebex.hoya.SettingsTestSupport.imLoggedIn;
import static com.lanrebex.hoya.SettingsTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.lanrebex.hoya.utils.SPUtil;
import com.tencent.qcloud.tuicore.TUILogin;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** Job 102: delete the account with a reason. */
@RunWith(RobolectricTestRunner.class)
public class DeleteAccountActivityTest {

    /** SPUtil outlives the test's application: the next test starts without this login. */
    @After
    public void forgetLogin() {
        SPUtil.getInstance().clearLoginInfo();
    }

    @Test
    public void deleteWithAReasonAfterConfirming() {
        JsonObject login = loggedIn("5552201", "Del", "male");
        imLoggedIn(login.get("uid").getAsString());
        DeleteAccountActivity delete = Robolectric.buildActivity(DeleteAccountActivity.class).setup().get();
        assertFalse(delete.tvDeleteAccountButton.isEnabled());
        delete.etDeleteAccountReasonInput.setText("Met someone");
        // A reason alone is not enough: the confirmation box still has to be ticked.
        assertFalse(delete.tvDeleteAccountButton.isEnabled());
        tap(delete.cbDeleteAccount);
        assertTrue(delete.tvDeleteAccountButton.isEnabled());
        // Emptying the reason while the box stays ticked turns the button off again, so the check
        // runs on every text change and not only on the tick.
        delete.etDeleteAccountReasonInput.setText("");
        assertFalse(delete.tvDeleteAccountButton.isEnabled());
        delete.etDeleteAccountReasonInput.setText("Met someone");

        tap(delete.tvDeleteAccountButton);
        assertTrue(starts(nextStarted(), LoginActivity.class));
        assertEquals("", SPUtil.getInstance().getAccessToken());
        assertFalse(TUILogin.isUserLogined());
        // The old access token is sent straight to the backend, so this proves deletion on the
        // server, not just a local logout.
        assertEquals(BackendServer.BAD_TOKEN, BackendServer.call(login.get("accessToken").getAsString(), "/api/bingding/getUserAuth", null)
                .get("returnCode").getAsString());
    }
}
