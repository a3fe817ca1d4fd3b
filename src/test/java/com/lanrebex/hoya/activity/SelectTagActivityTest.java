/*
 * Robolectric test of editing the user's tags, starting from the profile screen. The profile's
 * tags row starts the tag picker in edit mode. Rows in the picker are toggled and confirmed, and
 * the test checks the tags stored on the server and the picker's result. That result is then
 * handed back to the profile, which shows the tags.
 */
package com.lanrebex.hoya.activity;

import static com.lanrebex.hoya.HoyaTestSupport.idleUntil;
import static com.lanrebex.hoya.HoyaTestSupport.nextStarted;
import static com.lanrebex.hoya.MeSupport.call;
import static com.lanrebex.hoya.MeSupport.me;
import static com.lanrebex.hoya.MeSupport.signedOut;
import static com.lanrebex.hoya.MeSupport.profile;
import static com.lanrebex.hoya.MeSupport.row;
import static com.lanrebex.hoya.MeSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lanrebex.hoya.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

/** Job 91: edit my tags from My profile. */
@RunWith(RobolectricTestRunner.class)
public class SelectTagActivityTest {

    @After
    public void signOut() {
        signedOut();
    }

    @Test
    public void pickedAndUntickedTagsAreSavedAndShownOnMyProfile() {
        JsonObject me = me("5552301", "Tagged");
        // Two tags are saved before either screen opens, so the picker starts with them already
        // ticked.
        call(me, "/api/userinfo/updateTags", Map.of("tags", List.of(Map.of("tagId", 2), Map.of("tagId", 3))));
        MyProfileActivity profile = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        idleUntil(() -> "Tagged".contentEquals(profile.tvProfileInfoNickname.getText()));
        tap(profile.findViewById(R.id.rl_profile_tags_item));
        Intent edit = nextStarted();
        assertTrue(edit.getBooleanExtra("isEdit", false));
        SelectTagActivity activity = Robolectric.buildActivity(SelectTagActivity.class, edit).setup().get();
        // The picker loads its tags asynchronously, so rows can be read only once the adapter has
        // items.
        idleUntil(() -> activity.tagAdapter.getItemCount() > 0);
        // The outer list's first row holds a nested RecyclerView, and the tag options are rows of
        // that inner list.
        RecyclerView tags = row(activity.rvLabelList, 0).findViewById(R.id.nrv_label);
        TextView tag = row(tags, 0).findViewById(R.id.tv_option_item);
        // Ticks the first row, which was not saved. Its text is joined into the profile's tag line
        // checked at the end.
        row(tags, 0).findViewById(R.id.ll_option).performClick();
        // the first of the two saved tags is unticked, the second kept
        row(tags, 1).findViewById(R.id.ll_option).performClick();
        // The third row holds the saved tag that stays ticked. Its text is read now so it can be
        // compared with the profile's tag line.
        String kept = ((TextView) row(tags, 2).findViewById(R.id.tv_option_item)).getText().toString();
        tap(activity.findViewById(R.id.tv_select_tag_confirm));
        idleUntil(activity::isFinishing);
        // One tag added and one removed leaves the count at 2 + 1 - 1 = 2.
        assertEquals(2, profile(me).getAsJsonArray("tags").size());
        Intent result = shadowOf(activity).getResultIntent();
        assertTrue(result.getBooleanExtra("hasTag", false));
        // Hands the picker's result to the profile as the system would, so the profile updates
        // from the hasTag result.
        shadowOf(profile).receiveResult(edit, Activity.RESULT_OK, result);
        // The kept tag comes first and the newly picked one second, joined by a comma with no
        // space.
        assertEquals(kept + "," + tag.getText(), profile.tvProfileInfoTags.getText().toString());
    }
}
