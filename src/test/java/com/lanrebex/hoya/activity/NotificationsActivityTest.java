/*
 * A single Robolectric test drives NotificationsActivity for a logged-in user. It switches on
 * mute, picks a quiet-hours start time, switches off the who-likes-me notice, and reads every
 * change back from BackendServer through saved(). forgetLogin clears the stored login afterwards.
 */
package com.lanrebex.hoya.activity;

import static com.lanrebex.hoya.HoyaTestSupport.idleUntil;
import static com.lanrebex.hoya.HoyaTestSupport.loggedIn;
import static com.lanrebex.hoya.SettingsTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.google.gson.JsonObject;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.utils.SPUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/** Job 100: notification settings with quiet hours. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsActivityTest {

    /** SPUtil outlives the test's application: the next test starts without this login. */
    @After
    public void forgetLogin() {
        SPUtil.getInstance().clearLoginInfo();
    }

    @Test
    public void quietHoursAndSwitchesAreSaved() {
        JsonObject login = loggedIn("5552001", "Nia", "female");
        NotificationsActivity notifications = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        // firstLoad is cleared once the settings have been fetched, so the checks below see server
        // values, not the layout's defaults.
        idleUntil(() -> !notifications.firstLoad);
        assertEquals("22:00", notifications.tvStartTime.getText().toString());
        // The start time can only be edited while mute is on; switching mute on below enables it.
        assertFalse(notifications.tvStartTime.isEnabled());
        assertTrue(notifications.switchWhoLikesMe.isChecked());

        tap(notifications.switchNotificationsMute);
        // Switching mute on is saved as notification 1.
        idleUntil(() -> saved(login).get("notification").getAsInt() == 1);
        assertTrue(notifications.tvStartTime.isEnabled());

        tap(notifications.tvStartTime);
        Dialog picker = ShadowDialog.getLatestDialog();
        // Reads the wheels as the picker opens and formats them as HH:mm, e.g. 22 and 0 become
        // "22:00". Confirming without a change must save exactly this.
        String picked = String.format("%02d:%02d", wheel(picker, 0), wheel(picker, 1));
        tap(picker.findViewById(R.id.tv_finish));
        idleUntil(() -> picked.equals(saved(login).get("beginTime").getAsString()));
        idleUntil(() -> picked.contentEquals(notifications.tvStartTime.getText()));

        tap(notifications.switchWhoLikesMe);
        idleUntil(() -> saved(login).get("whoLikesMe").getAsInt() == 0);
        // Other settings must survive the later saves: notification stays 1, newFollow stays 1 and
        // endTime stays 08:00.
        JsonObject settings = saved(login);
        assertEquals(1, settings.get("notification").getAsInt());
        assertEquals(1, settings.get("newFollow").getAsInt());
        assertEquals("08:00", settings.get("endTime").getAsString());
    }

    /** The value that the picker's n-th wheel shows (0 hours, 1 minutes). */
    private static int wheel(Dialog picker, int n) {
        // Walks from the dialog's content view to its first child, whose second child holds the
        // wheels in order: hours, then minutes.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        return ((NumberPicker) ((ViewGroup) root.getChildAt(1)).getChildAt(n)).getValue();
    }

    private static JsonObject saved(JsonObject login) {
        // Fetches the user's stored settings with their own token and uid, and returns the result
        // object.
        return BackendServer.call(login.get("accessToken").getAsString(),
                "/api/usernotificationsettings/getUserNotificationSettings/" + login.get("uid").getAsString(), null)
                .getAsJsonObject("result");
    }
}
