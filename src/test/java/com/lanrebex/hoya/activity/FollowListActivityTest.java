/*
 * Robolectric tests for a profile's following and followers tabs, with users and follows created
 * through backend calls. The first test checks the tab titles and counts and toggles a follow
 * button against the backend. It also opens a profile from a row, shows the empty view for someone
 * who follows nobody, and checks that a pull-to-refresh clears a stale row and still ends after
 * failing. The second test rebuilds the screen as the system would and expects the following list
 * to load again.
 */
package com.lanrebex.hoya.activity;

import static com.lanrebex.hoya.HoyaTestSupport.click;
import static com.lanrebex.hoya.HoyaTestSupport.idleUntil;
import static com.lanrebex.hoya.HoyaTestSupport.nextStarted;
import static com.lanrebex.hoya.ProfilesTestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;

import com.google.gson.JsonObject;
import com.lanrebex.hoya.HoyaTestSupport;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.fragment.FollowListFragment;
import com.lanrebex.hoya.fragment.FollowerListFragment;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 65: the following and followers lists of a profile, with their follow buttons. */
@RunWith(RobolectricTestRunner.class)
public class FollowListActivityTest {

    @After
    public void tearDown() {
        // Shared test support state is reset after each test so the next one starts clean.
        HoyaTestSupport.reset();
    }

    /** Opens the lists with the extras the profile's counts pass; returns the tab's pager. */
    private static FragmentPagerAdapter lists(JsonObject owner, int tab) {
        return (FragmentPagerAdapter) Robolectric.buildActivity(FollowListActivity.class, new Intent()
                .putExtra("selectPosition", tab).putExtra("pronoun", "She").putExtra("uid", uid(owner)))
                .setup().get().vpFollowList.getAdapter();
    }

    @Test
    public void listsShowTheirTotalsTheButtonTogglesFollowARowOpensTheProfileAndNoneShowsTheEmptyView() {
        JsonObject me = me("5557101", "Milo");
        JsonObject ann = person("5557102", "Ann");
        JsonObject bob = person("5557103", "Bob");
        JsonObject cat = person("5557104", "Cat");
        api(ann, "/api/follow/addFollow/" + uid(bob), null);
        api(ann, "/api/follow/addFollow/" + uid(cat), null);
        api(cat, "/api/follow/addFollow/" + uid(ann), null);
        // After these calls Ann follows Bob and Cat and has one follower, Cat, giving counts of 2
        // and 1.
        api(cat, "/api/follow/addFollow/" + uid(me), null); // a follower I don't follow
        FragmentPagerAdapter tabs = lists(ann, 0);
        FollowListFragment following = (FollowListFragment) tabs.getItem(0);
        FollowerListFragment followers = (FollowerListFragment) tabs.getItem(1);
        idleUntil(() -> following.adapter.getData().size() == 2 && followers.adapter.getData().size() == 1);
        // Each title combines the pronoun extra with the list's total.
        assertEquals("She · Following (2)", following.tvFollowerListTitle.getText().toString());
        assertEquals("She · Followers (1)", followers.tvFollowerListTitle.getText().toString());

        // Row 0 of Ann's following list is Bob, whom the logged-in user does not yet follow.
        TextView button = row(following.rvFollowerList, 0).findViewById(R.id.tv_follow_button);
        assertEquals("Follow", button.getText().toString());
        click(button);
        idleUntil(() -> "Following".contentEquals(button.getText()));
        // The button text alone could change locally, so the follow is also checked on the
        // backend, both ways.
        assertTrue(follows(me, bob));
        click(button);
        idleUntil(() -> "Follow".contentEquals(button.getText()));
        assertFalse(follows(me, bob));

        assertEquals("Follow", ((TextView) row(followers.rvFollowerList, 0).findViewById(R.id.tv_follow_button)).getText().toString());
        // Row 0 of the followers list is Cat; tapping it starts her profile with her uid.
        click(row(followers.rvFollowerList, 0));
        assertEquals(uid(cat), nextStarted().getStringExtra("uid"));

        // Bob follows nobody, so his following tab shows the empty view.
        FollowListFragment none = (FollowListFragment) lists(bob, 0).getItem(0);
        idleUntil(() -> none.llFollowerListEmpty.getVisibility() == View.VISIBLE);

        api(cat, "/api/follow/delFollow/" + uid(ann), null); // her last follower leaves: the refresh keeps no stale row
        pulls(followers.srlFollowerListRefresh, false);
        idleUntil(() -> followers.llFollowerListEmpty.getVisibility() == View.VISIBLE);
        assertEquals(0, followers.adapter.getData().size());
        api(me, "/api/account/logOut", null); // signed out on another device: the refresh fails and still ends
        pulls(followers.srlFollowerListRefresh, false);
        // A state of None means the refresh finished even though its request failed.
        idleUntil(() -> followers.srlFollowerListRefresh.getState() == RefreshState.None);
    }

    @Test
    public void listsComeBackWhenTheSystemRecreatesTheScreen() {
        me("5557105", "Rae");
        JsonObject ann = person("5557106", "Ann");
        api(ann, "/api/follow/addFollow/" + uid(person("5557107", "Bob")), null);
        // With no selectPosition extra, recreate() destroys and rebuilds the activity as after a
        // configuration change.
        FollowListActivity screen = Robolectric.buildActivity(FollowListActivity.class, new Intent()
                .putExtra("pronoun", "She").putExtra("uid", uid(ann))).setup().recreate().get();
        // The fragment is taken from the fragment manager, which holds the instance restored after
        // recreation.
        FollowListFragment following = (FollowListFragment) screen.getSupportFragmentManager().getFragments().get(0);
        idleUntil(() -> following.adapter.getData().size() == 1);
        assertEquals("She · Following (1)", following.tvFollowerListTitle.getText().toString());
    }
}
