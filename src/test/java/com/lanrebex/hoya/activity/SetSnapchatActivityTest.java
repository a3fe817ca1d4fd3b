/*
 * Robolectric test of setting the Snapchat account from the profile. The profile's Snapchat row
 * starts the editing screen. The test types a name and continues, then checks three places: the
 * name saved on the server, the copy kept in SPUtil, and the profile's label once it gets the
 * result.
 */
package com.lanrebex.hoya.activity;

import static com.lanrebex.hoya.HoyaTestSupport.idleUntil;
import static com.lanrebex.hoya.HoyaTestSupport.nextStarted;
import static com.lanrebex.hoya.MeSupport.me;
import static com.lanrebex.hoya.MeSupport.signedOut;
import static com.lanrebex.hoya.MeSupport.profile;
import static com.lanrebex.hoya.MeSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.utils.SPUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 92: edit the Snapchat account from My profile. */
@RunWith(RobolectricTestRunner.class)
public class SetSnapchatActivityTest {

    @After
    public void signOut() {
        signedOut();
    }

    @Test
    public void snapchatIsSavedCachedAndShownOnMyProfile() {
        JsonObject me = me("5552201", "Snappy");
        MyProfileActivity profile = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        idleUntil(() -> "Snappy".contentEquals(profile.tvProfileInfoNickname.getText()));
        tap(profile.findViewById(R.id.rl_profile_snapchat_item));
        Intent edit = nextStarted();
        // Built from the intent the profile started, so the screen runs as it does when opened
        // from the profile.
        SetSnapchatActivity activity = Robolectric.buildActivity(SetSnapchatActivity.class, edit).setup().get();
        // When opened from the profile the skip action is hidden.
        assertEquals(View.GONE, activity.tvSetSnapchatSkip.getVisibility());
        activity.etSnapchatInput.setText("neo_snap");
        tap(activity.tvSetSnapchatContinue);
        idleUntil(activity::isFinishing);
        // The server copy and the local SPUtil copy must both hold the new name.
        assertEquals("neo_snap", profile(me).get("snapchat").getAsString());
        assertEquals("neo_snap", SPUtil.getInstance().getSnapchatAccount());
        // Passes the result intent back to the profile, which sets its Snapchat label from it.
        shadowOf(profile).receiveResult(edit, Activity.RESULT_OK, shadowOf(activity).getResultIntent());
        assertEquals("neo_snap", profile.tvProfileInfoSnapchat.getText().toString());
    }
}
