/*
 * Exercises BlackListActivity against the local BackendServer. Users are seeded and blocked
 * through the blacklist API before the activity is built. Each test then waits on the adapter's
 * item count and, where it matters, checks the backend's list after a UI action. The tests cover
 * unblocking from the swipe menu, opening a blocked user's profile, a refresh that drops a row
 * unblocked elsewhere, paging with load-more, and the empty view. Each test uses its own phone
 * numbers, and forgetLogin clears the stored login afterwards.
 */
package com.lanrebex.hoya.activity;

import static com.lanrebex.hoya.HoyaTestSupport.idleUntil;
import static com.lanrebex.hoya.HoyaTestSupport.loggedIn;
import static com.lanrebex.hoya.HoyaTestSupport.nextStarted;
import static com.lanrebex.hoya.HoyaTestSupport.starts;
import static com.lanrebex.hoya.HoyaTestSupport.labelled;
import static com.lanrebex.hoya.SettingsTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.lanrebex.hoya.R;
import com.lanrebex.hoya.utils.SPUtil;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** Job 101: blocked users: list, unblock with the swipe menu, open a profile. */
@RunWith(RobolectricTestRunner.class)
public class BlackListActivityTest {

    /** SPUtil outlives the test's application: the next test starts without this login. */
    @After
    public void forgetLogin() {
        SPUtil.getInstance().clearLoginInfo();
    }

    @Test
    public void unblockWithTheSwipeMenuAndOpenAProfile() {
        // Two users to block; their uids are kept so the test can tell which row survives and
        // which profile opens.
        String first = BackendServer.seedUser("5552101", "Ben", "male", "1990-01-01").get("uid").getAsString();
        String second = BackendServer.seedUser("5552102", "Cal", "male", "1991-01-01").get("uid").getAsString();
        String token = loggedIn("5552103", "Dee", "female").get("accessToken").getAsString();
        // After row 0 is deleted, the remaining row is expected to be second, so this order of
        // blocking puts first at row 0.
        BackendServer.call(token, "/api/blacklist/addBlacklist/" + first, null);
        BackendServer.call(token, "/api/blacklist/addBlacklist/" + second, null);

        BlackListActivity blacklist = Robolectric.buildActivity(BlackListActivity.class).setup().get();
        // Both rows appear only once the list request has come back.
        idleUntil(() -> blacklist.adapter.getItemCount() == 2);

        // The swipe menu's Delete item: its text sits in the clickable menu item.
        tap((View) labelled(blacklist.rvBlacklist.getChildAt(0), blacklist.getString(R.string.string_delete)).getParent());
        idleUntil(() -> blacklist.adapter.getItemCount() == 1);
        // Deleting the row also unblocks that user on the backend: its pageInfo list drops from 2
        // entries to 1.
        assertEquals(1, BackendServer.call(token, "/api/blacklist/list", null).getAsJsonObject("result")
                .getAsJsonObject("pageInfo").getAsJsonArray("list").size());

        // The first child of swipe_content is the row body. Tapping it starts
        // PersonalHomepageActivity with the row's uid as the "uid" extra.
        tap(((ViewGroup) blacklist.rvBlacklist.getChildAt(0).findViewById(R.id.swipe_content)).getChildAt(0));
        Intent profile = nextStarted();
        assertTrue(starts(profile, PersonalHomepageActivity.class));
        assertEquals(second, profile.getStringExtra("uid"));

        BackendServer.call(token, "/api/blacklist/delBlacklist/" + second, null); // unblocked elsewhere: a refresh keeps no stale row
        // Asserted true so the test fails if no refresh started. The reload finds no rows and must
        // show the empty view, not keep the old row.
        assertTrue(blacklist.srlBlacklistRefresh.autoRefresh());
        idleUntil(() -> blacklist.llBlacklistEmpty.getVisibility() == View.VISIBLE);
        assertEquals(0, blacklist.adapter.getItemCount());
    }

    @Test
    public void loadMoreBringsTheNextPage() {
        String token = loggedIn("5552105", "Fay", "female").get("accessToken").getAsString();
        // i runs from 10 to 30, which seeds 21 blocked users numbered 5552210 to 5552230. The
        // first page shows 20 of them and leaves one for load-more.
        for (int i = 10; i < 31; i++) {
            BackendServer.call(token, "/api/blacklist/addBlacklist/"
                    + BackendServer.seedUser("55522" + i, "Blocked" + i, "male", "1990-01-01").get("uid").getAsString(), null);
        }
        BlackListActivity blacklist = Robolectric.buildActivity(BlackListActivity.class).setup().get();
        idleUntil(() -> blacklist.adapter.getItemCount() == 20);

        // The load-more counts as done when the layout returns to RefreshState.None; the 20 rows
        // plus the 1 left over make 21.
        assertTrue(blacklist.srlBlacklistRefresh.autoLoadMore());
        idleUntil(() -> blacklist.srlBlacklistRefresh.getState() == RefreshState.None);
        assertEquals(21, blacklist.adapter.getItemCount());
    }

    @Test
    public void noBlockedUsersShowsTheEmptyView() {
        // A login with nothing blocked: the first load ends empty and shows the empty layout.
        loggedIn("5552104", "Eve", "female");
        BlackListActivity blacklist = Robolectric.buildActivity(BlackListActivity.class).setup().get();
        idleUntil(() -> blacklist.llBlacklistEmpty.getVisibility() == View.VISIBLE);
        assertEquals(0, blacklist.adapter.getItemCount());
    }
}
