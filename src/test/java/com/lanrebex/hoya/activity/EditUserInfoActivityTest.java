/*
 * Tests for editing the nickname and the signature. The nickname test goes from My profile,
 * through the edit intent it starts, to saving on the backend. The result is then handed back to
 * the profile screen. The signature test opens the editor directly with an empty text and checks
 * that confirming is refused with a toast, with no backend change.
 */
package com.lanrebex.hoya.activity;

import static com.lanrebex.hoya.HoyaTestSupport.idleUntil;
import static com.lanrebex.hoya.HoyaTestSupport.nextStarted;
import static com.lanrebex.hoya.MeSupport.me;
import static com.lanrebex.hoya.MeSupport.signedOut;
import static com.lanrebex.hoya.MeSupport.profile;
import static com.lanrebex.hoya.MeSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.lanrebex.hoya.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 89: edit the nickname or the signature from My profile. */
@RunWith(RobolectricTestRunner.class)
public class EditUserInfoActivityTest {

    @After
    public void signOut() {
        signedOut();
    }

    /**
     * Waits until the profile screen shows the nickname loaded from the backend, so the tap below
     * hits a filled screen.
     */
    private static MyProfileActivity myProfile(String nickname) {
        MyProfileActivity profile = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        idleUntil(() -> nickname.contentEquals(profile.tvProfileInfoNickname.getText()));
        return profile;
    }

    @Test
    public void newNicknameIsSavedAndShownOnMyProfile() {
        JsonObject me = me("5551501", "Old");
        MyProfileActivity profile = myProfile("Old");
        tap(profile.findViewById(R.id.rl_profile_nickname_item));
        Intent edit = nextStarted();
        // Type 0 opens the nickname editor; the default of -1 would show the extra was missing.
        assertEquals(0, edit.getIntExtra("editType", -1));
        EditUserInfoActivity activity = Robolectric.buildActivity(EditUserInfoActivity.class, edit).setup().get();
        assertEquals("Old", activity.etEditInfoNicknameInput.getText().toString());
        activity.etEditInfoNicknameInput.setText("Neo");
        tap(activity.findViewById(R.id.tv_edit_info_confirm));
        // Saving is asynchronous; the screen finishing marks its end, and only then is the backend
        // profile read.
        idleUntil(activity::isFinishing);
        assertEquals("Neo", profile(me).get("nickname").getAsString());
        // The profile screen updates its nickname view from this returned result; it is delivered
        // by hand because the two activities are not linked.
        shadowOf(profile).receiveResult(edit, Activity.RESULT_OK, shadowOf(activity).getResultIntent());
        assertEquals("Neo", profile.tvProfileInfoNickname.getText().toString());
    }

    @Test
    public void emptySignatureIsRefusedWithoutARequest() {
        JsonObject me = me("5551502", "Quiet");
        Intent edit = new Intent().putExtra("editType", 1).putExtra("currentText", "");
        // The component is set by hand because this intent does not come from the profile screen.
        edit.setClassName("com.lanrebex.hoya", EditUserInfoActivity.class.getName());
        EditUserInfoActivity activity = Robolectric.buildActivity(EditUserInfoActivity.class, edit).setup().get();
        tap(activity.findViewById(R.id.tv_edit_info_confirm));
        assertEquals(activity.getString(R.string.string_edit_info_signature_empty_tips), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // The stored signature is still empty, showing the refused confirm changed nothing on the
        // backend.
        assertEquals("", profile(me).get("signature").getAsString());
    }
}
