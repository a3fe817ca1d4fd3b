package com.lanrebex.hoya.activity;

import static com.lanrebex.hoya.HoyaTestSupport.click;
import static com.lanrebex.hoya.HoyaTestSupport.idleUntil;
import static com.lanrebex.hoya.HoyaTestSupport.nextStarted;
import static com.lanrebex.hoya.ProfilesTestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.lanrebex.hoya.HoyaTestSupport;
import com.lanrebex.hoya.net.bean.MatchUserInfo;
import com.lanrebex.hoya.utils.SPUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

/** Jobs 66 and 67: the page of a tag, with its users and the button that puts the tag on my profile. */
@RunWith(RobolectricTestRunner.class)
public class TagAggregationActivityTest {

    @After
    public void tearDown() {
        HoyaTestSupport.reset();
    }

    /** Opens the tag page with the extras a profile's tag passes. */
    private static TagAggregationActivity page(int tagId, String tagName) {
        return Robolectric.buildActivity(TagAggregationActivity.class, new Intent().putExtra("tagId", tagId)
                .putExtra("tagName", tagName)).setup().get();
    }

    // Job 66, with load more and pull to refresh
    @Test
    public void tagPageShowsItsUsersPagedWithTheTotalAndARowOpensTheProfile() {
        me("5557201", "Milo");
        // users of an age no other test uses, so that the stored age filter leaves only them
        SPUtil.getInstance().setMatchConfigAgeMin(88);
        JsonObject newest = null;
        for (int i = 0; i < 21; i++) {
            newest = BackendServer.seedUser("55572" + (10 + i), "T" + i, "female", LocalDate.now().minusYears(88).minusDays(9).toString());
            api(newest, "/api/userinfo/updateTags", Map.of("tags", List.of(Map.of("tagId", "2", "tagName", "Movies"))));
        }
        TagAggregationActivity page = page(2, "Movies");
        idleUntil(() -> page.tagAdapter.getData().size() == 20);
        assertEquals("21", page.tvTagAggregationNumber.getText().toString());
        assertEquals("Movies", page.tvTagAggregationName.getText().toString());
        pulls(page.srlTagAggregationRefresh, true);
        idleUntil(() -> page.tagAdapter.getData().size() == 21);
        pulls(page.srlTagAggregationRefresh, false);
        idleUntil(() -> page.tagAdapter.getData().size() == 20);
        assertEquals("T20", ((MatchUserInfo) page.tagAdapter.getData().get(0)).getNickname());

        click(row(page.rvTagAggregationList, 0));
        assertEquals(uid(newest), nextStarted().getStringExtra("uid"));
    }

    // Jobs 66 (no users) and 67
    @Test
    public void tagWithNoUsersShowsTheEmptyViewAndTheButtonAddsAndRemovesTheTag() {
        JsonObject me = me("5557202", "Milo");
        SPUtil.getInstance().setMatchConfigAgeMin(99);
        TagAggregationActivity page = page(3, "Travel");
        // the tag's details land too before the tap, or their late reply would undo the tap's result
        idleUntil(() -> page.llTagAggregationListEmpty.getVisibility() == View.VISIBLE && page.tagExt != null);
        assertEquals("Add", page.tvTagAggregationButton.getText().toString());
        click(page.tvTagAggregationButton);
        idleUntil(() -> page.isTagAdded);
        assertEquals("Remove", page.tvTagAggregationButton.getText().toString());
        assertTrue(onMyProfile(me, 3));
        click(page.tvTagAggregationButton);
        idleUntil(() -> !page.isTagAdded);
        assertFalse(onMyProfile(me, 3));
    }

    private static boolean onMyProfile(JsonObject me, int tagId) {
        return api(me, "/api/userinfo/getTag", Map.of("tagId", String.valueOf(tagId))).getAsJsonObject("result").get("add").getAsBoolean();
    }
}
