package com.lanrebex.hoya.activity;

import static com.lanrebex.hoya.HoyaTestSupport.click;
import static com.lanrebex.hoya.HoyaTestSupport.idleUntil;
import static com.lanrebex.hoya.HoyaTestSupport.nextStarted;
import static com.lanrebex.hoya.HoyaTestSupport.starts;
import static com.lanrebex.hoya.ProfilesTestSupport.api;
import static com.lanrebex.hoya.ProfilesTestSupport.me;
import static com.lanrebex.hoya.ProfilesTestSupport.person;
import static com.lanrebex.hoya.ProfilesTestSupport.row;
import static com.lanrebex.hoya.ProfilesTestSupport.uid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanrebex.hoya.HoyaTestSupport;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.fragment.FollowListFragment;
import com.lanrebex.hoya.fragment.FollowerListFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** Job 65: the following and followers lists of a profile, with their follow buttons. */
@RunWith(RobolectricTestRunner.class)
public class FollowListActivityTest {

    @After
    public void tearDown() {
        HoyaTestSupport.reset();
    }

    /** Opens the lists with the extras the profile's counts pass. */
    private static FollowListActivity lists(JsonObject owner, int tab) {
        return Robolectric.buildActivity(FollowListActivity.class, new Intent().putExtra("selectPosition", tab)
                .putExtra("pronoun", "She").putExtra("uid", uid(owner))).setup().get();
    }

    private static boolean follows(JsonObject who, JsonObject whom) {
        return api(who, "/api/v2/userinfo/getUserInfo/" + uid(whom), null).getAsJsonObject("result").get("followedFlag").getAsBoolean();
    }

    @Test
    public void listsShowTheTotalsTheFollowButtonTogglesAndARowOpensTheProfile() {
        JsonObject me = me("5553101", "Milo");
        JsonObject ann = person("5553102", "Ann");
        JsonObject bob = person("5553103", "Bob");
        JsonObject cat = person("5553104", "Cat");
        api(ann, "/api/follow/addFollow/" + uid(bob), null);
        api(ann, "/api/follow/addFollow/" + uid(cat), null);
        api(cat, "/api/follow/addFollow/" + uid(ann), null);
        FollowListActivity activity = lists(ann, 0);
        FollowListFragment following = (FollowListFragment) ((androidx.fragment.app.FragmentPagerAdapter) activity.vpFollowList.getAdapter()).getItem(0);
        FollowerListFragment followers = (FollowerListFragment) ((androidx.fragment.app.FragmentPagerAdapter) activity.vpFollowList.getAdapter()).getItem(1);
        idleUntil(() -> following.adapter.getData().size() == 2 && followers.adapter.getData().size() == 1);
        assertEquals("She · Following (2)", following.tvFollowerListTitle.getText().toString());
        assertEquals("She · Followers (1)", followers.tvFollowerListTitle.getText().toString());

        TextView button = row(following.rvFollowerList, 0).findViewById(R.id.tv_follow_button);
        assertEquals("Follow", button.getText().toString());
        click(button);
        idleUntil(() -> "Following".contentEquals(button.getText()));
        assertTrue(follows(me, bob));
        click(button);
        idleUntil(() -> "Follow".contentEquals(button.getText()));
        assertEquals(false, follows(me, bob));

        click(row(followers.rvFollowerList, 0));
        Intent profile = nextStarted();
        assertTrue(starts(profile, PersonalHomepageActivity.class));
        assertEquals(uid(cat), profile.getStringExtra("uid"));
    }

    // Job 65, an empty list
    @Test
    public void emptyListShowsTheEmptyView() {
        me("5553105", "Milo");
        FollowListActivity activity = lists(person("5553106", "Dee"), 1);
        FollowListFragment following = (FollowListFragment) ((androidx.fragment.app.FragmentPagerAdapter) activity.vpFollowList.getAdapter()).getItem(0);
        idleUntil(() -> following.llFollowerListEmpty.getVisibility() == View.VISIBLE);
        assertEquals(1, activity.vpFollowList.getCurrentItem());
    }
}
