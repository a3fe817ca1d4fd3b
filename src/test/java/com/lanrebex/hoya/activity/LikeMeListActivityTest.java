/*
 * Tests for the list of users who liked me, gated by Gold. Without Gold, likers show without
 * nicknames, and tapping a row or its like icon raises a dialog. Gold is bought from the unlock
 * button on one screen, and a fresh screen then shows the liker. Liking back reveals the chat
 * icon, which opens a chat with the liker's uid, while the row opens their homepage. No likers
 * shows the empty view.
 */
package com.lanrebex.hoya.activity;

import static com.lanrebex.hoya.HoyaTestSupport.idleUntil;
import static com.lanrebex.hoya.HoyaTestSupport.nextStarted;
import static com.lanrebex.hoya.HoyaTestSupport.starts;
import static com.lanrebex.hoya.MeSupport.buysMonth;
import static com.lanrebex.hoya.MeSupport.likes;
import static com.lanrebex.hoya.MeSupport.me;
import static com.lanrebex.hoya.MeSupport.signedOut;
import static com.lanrebex.hoya.MeSupport.other;
import static com.lanrebex.hoya.MeSupport.row;
import static com.lanrebex.hoya.MeSupport.tap;
import static com.lanrebex.hoya.MeSupport.uid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.dialog.VipDialog;
import com.lanrebex.hoya.utils.SPUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 80: who liked me, behind the Gold paywall. */
@RunWith(RobolectricTestRunner.class)
public class LikeMeListActivityTest {

    @After
    public void signOut() {
        // Signing out after each test keeps one test's user from leaking into the next.
        signedOut();
    }

    /**
     * Waits until the list holds exactly the expected number of rows, since it loads
     * asynchronously.
     */
    private static LikeMeListActivity open(int rows) {
        LikeMeListActivity activity = Robolectric.buildActivity(LikeMeListActivity.class).setup().get();
        idleUntil(() -> activity.adapter.getItemCount() == rows);
        return activity;
    }

    @Test
    public void nonGoldSeesBlurredLikersAndTheGoldDialog() {
        JsonObject me = me("5551301", "Me");
        likes(other("5551302", "Liker"), me);
        LikeMeListActivity activity = open(1);
        View item = row(activity.rvLikeMeList, 0);
        assertEquals(View.GONE, item.findViewById(R.id.tv_like_me_item_nickname).getVisibility());
        // Hidden nicknames and the visible unlock layout are the non-Gold state.
        assertEquals(View.VISIBLE, activity.rlUnlockButtonLayout.getVisibility());
        item.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof VipDialog);
        ShadowDialog.getLatestDialog().dismiss();
        item.findViewById(R.id.iv_like_me_item_like).performClick();
        // The first dialog was dismissed, so a showing dialog here is a new one raised by the like
        // icon.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void goldBoughtFromUnlockShowsLikersLikesBackAndChats() {
        JsonObject me = me("5551303", "Me");
        JsonObject liker = other("5551304", "Liker");
        likes(liker, me);
        // The purchase starts from the unlock button; buysMonth completes it for the monthly Gold
        // product.
        tap(open(1).findViewById(R.id.tv_like_me_unlock_button));
        buysMonth("1_month_hoyagold_subscription");
        idleUntil(() -> SPUtil.getInstance().getIsGoldVipUser());

        // A new screen is opened after the purchase so it is built with Gold already stored.
        LikeMeListActivity activity = open(1);
        View item = row(activity.rvLikeMeList, 0);
        assertEquals(View.VISIBLE, item.findViewById(R.id.tv_like_me_item_nickname).getVisibility());
        item.findViewById(R.id.iv_like_me_item_like).performClick();
        // Liking back makes the chat icon appear; the row is looked up again each time because its
        // view may be rebound after the change.
        idleUntil(() -> row(activity.rvLikeMeList, 0).findViewById(R.id.iv_like_me_item_chat).getVisibility() == View.VISIBLE);
        row(activity.rvLikeMeList, 0).findViewById(R.id.iv_like_me_item_chat).performClick();
        Intent chat = nextStarted();
        assertTrue(starts(chat, C2CChatActivity.class));
        // The chat opens with the liker's uid as its id.
        assertEquals(uid(liker), chat.getStringExtra("chatId"));
        row(activity.rvLikeMeList, 0).performClick();
        assertTrue(starts(nextStarted(), PersonalHomepageActivity.class));
    }

    @Test
    public void noLikersShowsTheEmptyView() {
        me("5551305", "Me");
        LikeMeListActivity activity = Robolectric.buildActivity(LikeMeListActivity.class).setup().get();
        // With no likers the screen should show its empty view instead of rows.
        idleUntil(() -> activity.llLikeMeListEmpty.getVisibility() == View.VISIBLE);
    }
}
