/*
 * Robolectric tests drive MainActivity's Me tab (MineFragment) and its like-me and visitors pages
 * against a backend reached through the MeSupport helpers. Each test first sets up accounts with
 * me and other and acts for them with likes, visits and call. It then opens the tab and uses
 * idleUntil to wait until the views show that server state. Assertions read counts, badges, tab
 * titles, the Intent each tap starts, and the dialog ShadowDialog last recorded. meTab can only
 * finish once the account with the awaited nickname exists, and the @After hook calls signedOut
 * after every test.
 */
package com.lanrebex.hoya.fragment;

import static com.lanrebex.hoya.HoyaTestSupport.idleUntil;
import static com.lanrebex.hoya.HoyaTestSupport.nextStarted;
import static com.lanrebex.hoya.HoyaTestSupport.starts;
import static com.lanrebex.hoya.MeSupport.buysMonth;
import static com.lanrebex.hoya.MeSupport.call;
import static com.lanrebex.hoya.MeSupport.likes;
import static com.lanrebex.hoya.MeSupport.me;
import static com.lanrebex.hoya.MeSupport.signedOut;
import static com.lanrebex.hoya.MeSupport.other;
import static com.lanrebex.hoya.MeSupport.picks;
import static com.lanrebex.hoya.MeSupport.profile;
import static com.lanrebex.hoya.MeSupport.row;
import static com.lanrebex.hoya.MeSupport.tap;
import static com.lanrebex.hoya.MeSupport.uid;
import static com.lanrebex.hoya.MeSupport.visits;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.activity.FollowListActivity;
import com.lanrebex.hoya.activity.LikeMeListActivity;
import com.lanrebex.hoya.activity.MainActivity;
import com.lanrebex.hoya.activity.MyProfileActivity;
import com.lanrebex.hoya.activity.PostListActivity;
import com.lanrebex.hoya.activity.PremiumMemberActivity;
import com.lanrebex.hoya.activity.SettingsActivity;
import com.lanrebex.hoya.activity.VisitorsActivity;
import com.lanrebex.hoya.dialog.GetVerifiedDialog;
import com.lanrebex.hoya.dialog.VipDialog;
import com.lanrebex.hoya.dialog.VipDialog2;
import com.lanrebex.hoya.utils.SPUtil;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Jobs 82-85 and the Me tab's like-me and visitors pages (80, 81). */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    /**
     * Runs after every test, whether it passed or failed.
     */
    @After
    public void signOut() {
        signedOut();
    }

    /**
     * Builds a fresh MainActivity through setup and opens its Me tab; tests that need the
     * ActivityController, for pause and resume, use the two-argument form instead.
     */
    private static MineFragment meTab(String nickname) {
        return meTab(Robolectric.buildActivity(MainActivity.class).setup().get(), nickname);
    }

    /**
     * Clicks the Me tab radio button and waits for two things in turn. The nickname view must
     * exist and show the given nickname, which shows the profile has loaded. Then come the extra
     * idle rounds below.
     */
    private static MineFragment meTab(MainActivity main, String nickname) {
        main.findViewById(R.id.rb_tab_me).performClick();
        MineFragment mine = main.mineFragment;
        idleUntil(() -> mine.tvMineNickname != null && nickname.contentEquals(mine.tvMineNickname.getText()));
        // The counter sits in a one-element array because a lambda can only capture effectively
        // final locals. Each check raises it, so the condition first holds on the eleventh check
        // (11 > 10), whatever state the app is in.
        int[] rounds = {0};
        idleUntil(() -> ++rounds[0] > 10); // the tab's later reloads of the same profile land before the test taps
        return mine;
    }

    /**
     * Reads the title from tab index's custom view. In these tests tab 0 is the like-me list and
     * tab 1 the visitors list, and a count shows as a "(n)" suffix.
     */
    private static String tabTitle(MineFragment mine, int index) {
        return ((TextView) mine.tlMineTab.getTabAt(index).getCustomView().findViewById(R.id.tv_custom_mine_tab_title))
                .getText().toString();
    }

    /**
     * The latest dialog Robolectric recorded may already be dismissed, which is why some tests
     * also check isShowing.
     */
    private static Dialog latest() {
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void dashboardShowsCountsBadgesAndCompleteness() {
        JsonObject me = me("5551401", "Dash");
        JsonObject fan = other("5551402", "Fan");
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        MineFragment mine = meTab(app.get(), "Dash");
        MainActivity main = app.get();
        // Loading the tab's own lists marks likes and visits as seen: once both show empty, what comes stays new.
        idleUntil(() -> mine.likeMeFragment.llMineLikeMeListEmpty.getVisibility() == View.VISIBLE
                && mine.visitorsFragment.llMineVisitorsListEmpty.getVisibility() == View.VISIBLE);
        // Four server-side actions feed the counts asserted below: the fan likes, visits and
        // follows this account, and the account posts one article.
        likes(fan, me);
        visits(fan, me);
        call(fan, "/api/follow/addFollow/" + uid(me), null);
        call(me, "/api/sns/insertArticle", Map.of("title", "hello"));
        app.pause().resume(); // back in the app: the tab reloads the profile
        // Only the post count is waited on. The other counts are read at once, so they must arrive
        // in the same reload.
        idleUntil(() -> "1".contentEquals(mine.tvMinePostNum.getText()));
        assertEquals("1", mine.tvMineFollowerNum.getText().toString());
        assertEquals(View.VISIBLE, mine.tvMineFollowerUnread.getVisibility());
        assertTrue(tabTitle(mine, 0).endsWith("(1)"));
        assertTrue(tabTitle(mine, 1).endsWith("(1)"));
        // The 3 is one each for the like, the visit and the new follower. Tapping the follower row
        // below drops it to 2.
        assertEquals("3", main.tvUnreadNum.getText().toString());
        assertTrue(mine.tvMineInformationPerfection.getText().toString().contains("%"));
        assertEquals("Dash", SPUtil.getInstance().getNickname());

        tap(main.findViewById(R.id.rl_mine_follower));
        assertEquals("2", main.tvUnreadNum.getText().toString());
        Intent follow = nextStarted();
        assertTrue(starts(follow, FollowListActivity.class));
        // The follower row opens the follow list with selectPosition 1; the default of -1 would
        // show that the extra was missing.
        assertEquals(1, follow.getIntExtra("selectPosition", -1));

        call(me, "/api/account/logOut", null); // signed out on another device: the refresh fails and still ends
        // autoRefresh returns true when it starts a refresh. Waiting for RefreshState.None proves
        // that the failed reload still ends the refresh.
        assertTrue(mine.srlMineRefresh.autoRefresh());
        idleUntil(() -> mine.srlMineRefresh.getState() == RefreshState.None);
    }

    @Test
    public void linksOpenTheirScreens() {
        me("5551403", "Links");
        MineFragment mine = meTab("Links");
        View root = mine.getView();
        // Each row pairs a view id with the activity its tap must start. Every tap takes the next
        // started Intent in turn, so each Intent is checked against its own row.
        Object[][] links = {
                {R.id.iv_mine_settings, SettingsActivity.class},
                {R.id.iv_mine_edit_info, MyProfileActivity.class},
                {R.id.rl_mine_follow, FollowListActivity.class},
                {R.id.rl_mine_visitors, VisitorsActivity.class},
                {R.id.rl_mine_like, LikeMeListActivity.class},
                {R.id.rl_mine_post, PostListActivity.class},
        };
        for (Object[] link : links) {
            tap(root.findViewById((Integer) link[0]));
            assertTrue(starts(nextStarted(), (Class) link[1]));
        }
        tap(root.findViewById(R.id.cl_mine_vip_tips));
        Intent premium = nextStarted();
        assertTrue(starts(premium, PremiumMemberActivity.class));
        // The VIP tips banner hands PremiumMemberActivity the tab's photo and both expiry extras.
        // Asserting false against a default of true proves each flag was put, and put as false,
        // for this account.
        assertEquals(mine.photo, premium.getStringExtra("photo"));
        assertTrue(premium.hasExtra("vipExpire") && premium.hasExtra("whoLikesMeExpire"));
        assertEquals(false, premium.getBooleanExtra("isPlusVip", true));
        assertEquals(false, premium.getBooleanExtra("isGoldVip", true));
    }

    @Test
    public void vipUpsellSellsTheQuarterPlanAndTabUnlocksOpenTheirDialogs() {
        JsonObject me = me("5551404", "Upsell");
        MineFragment mine = meTab("Upsell");
        // With tab 0 selected the unlock button opens VipDialog. After tab 1 is selected it opens
        // VipDialog2 on page 3 of the description pager, while the tips content opens it on page
        // 0.
        tap(mine.getView().findViewById(R.id.tv_mine_unlock_button));
        assertTrue(latest() instanceof VipDialog);
        latest().dismiss();
        mine.tlMineTab.getTabAt(1).select();
        tap(mine.getView().findViewById(R.id.tv_mine_unlock_button));
        assertTrue(latest() instanceof VipDialog2);
        assertEquals(3, ((ViewPager) latest().findViewById(R.id.vp_vip_dialog_desc)).getCurrentItem());
        latest().dismiss();

        tap(mine.getView().findViewById(R.id.rl_mine_vip_tips_content));
        assertTrue(latest() instanceof VipDialog2);
        assertEquals(0, ((ViewPager) latest().findViewById(R.id.vp_vip_dialog_desc)).getCurrentItem());
        // The token from approveNextPurchaseForTest is also recorded on the backend as a purchase
        // of the three-month product, with the order id "GPA." + token. That way the purchase the
        // continue button starts has a matching server record.
        String token = com.android.billingclient.api.BillingClient.approveNextPurchaseForTest();
        backend.BackendServer.recordPurchase("3_months_hoyaplus_subscription", "GPA." + token, token);
        latest().findViewById(R.id.tv_vip_dialog_continue).performClick();
        // A completed purchase shows as the tips banner gone and the VIP flag visible, and the
        // server profile's vipExpire then lies in the future.
        idleUntil(() -> mine.clMineVipTips.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, mine.ivMineVipFlag.getVisibility());
        assertTrue(profile(me).get("vipExpire").getAsLong() > System.currentTimeMillis());
    }

    @Test
    public void getVerifiedUploadsASelfieAndAppliesThenSaysVerifying() {
        JsonObject me = me("5551405", "Selfie");
        // The property points s3.local.dir at the backend's static directory, and it is set before
        // meTab creates the tab.
        System.setProperty("s3.local.dir", backend.BackendServer.staticDir().getPath());
        MineFragment mine = meTab("Selfie");
        // The verify flag is only tapped once the tab holds a transferUtility, which the selfie
        // upload below goes through.
        idleUntil(() -> mine.transferUtility != null);
        tap(mine.ivMineVerifiedFlag);
        Dialog dialog = latest();
        assertTrue(dialog instanceof GetVerifiedDialog);
        // These are the dialog's steps in order: confirm, confirm the example, pick a selfie with
        // picks, then confirm again to upload and apply.
        dialog.findViewById(R.id.tv_verified_dialog_confirm).performClick();
        dialog.findViewById(R.id.tv_verified_dialog_example_confirm).performClick();
        picks();
        dialog.findViewById(R.id.tv_verified_dialog_confirm).performClick();
        // Status 2 is checked locally and on the server. A new showing dialog replaces the first
        // one, and a later tap on the flag only shows the verifying toast.
        idleUntil(() -> mine.verifiedStatus == 2);
        assertEquals(2, profile(me).get("verified").getAsInt());
        assertTrue(latest() != dialog && latest().isShowing());
        tap(mine.ivMineVerifiedFlag);
        assertEquals(mine.getString(R.string.string_verifing_tips), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void selfiePickedWithoutUploadCredentialsShowsTheNetworkError() {
        JsonObject me = me("5551409", "NoSts");
        call(me, "/api/account/logOut", null); // signed out on another device: the credentials request fails
        // This test opens the tab without meTab, since the account was logged out on the server
        // first and meTab's wait on the nickname may never be met.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.rb_tab_me));
        MineFragment mine = main.mineFragment;
        tap(mine.ivMineVerifiedFlag);
        Dialog dialog = latest();
        dialog.findViewById(R.id.tv_verified_dialog_confirm).performClick();
        dialog.findViewById(R.id.tv_verified_dialog_example_confirm).performClick();
        picks();
        dialog.findViewById(R.id.tv_verified_dialog_confirm).performClick();
        // The failed credentials request ends in the network error toast, and the latest dialog is
        // then no longer showing.
        assertEquals(mine.getString(R.string.string_network_error), ShadowToast.getTextOfLatestToast());
        assertFalse(latest().isShowing());
    }

    @Test
    public void likeMePageBlursLikersAndGatesLoadMoreWithTheGoldDialog() {
        JsonObject me = me("5551406", "Popular");
        // This makes 21 likers, with uids 5551410 to 5551430, one more than the 20 the first page
        // holds, so another page exists to load.
        for (int i = 0; i < 21; i++) {
            likes(other("55514" + (10 + i), "Fan" + i), me);
        }
        MineFragment mine = meTab("Popular");
        MineLikeMeFragment likeMe = mine.likeMeFragment;
        idleUntil(() -> likeMe.likeMeAdapter.getData().size() == 20);
        // While the account has no gold membership, the liker's nickname stays hidden in the row.
        View item = row(likeMe.rvMineLikeMeList, 0);
        assertEquals(View.GONE, item.findViewById(R.id.tv_like_me_item_nickname).getVisibility());
        // Binding row 19, the last of the 20 loaded, triggers load more. That shows VipDialog
        // instead of fetching, so the list stays at 20.
        row(likeMe.rvMineLikeMeList, 19);
        assertTrue(latest() instanceof VipDialog);
        latest().dismiss();
        item.performClick();
        assertTrue(latest() instanceof VipDialog);
        assertEquals(20, likeMe.likeMeAdapter.getData().size());
    }

    @Test
    public void visitorsPageHidesVisitorsFromNonPlusUsers() {
        JsonObject me = me("5551407", "Visited");
        visits(other("5551408", "Guest"), me);
        MineFragment mine = meTab("Visited");
        mine.tlMineTab.getTabAt(1).select();
        MineVisitorsFragment visitors = mine.visitorsFragment;
        // There is a single visitor, and the adapter has a header layout, so that visitor's row
        // sits at position 1, not 0.
        idleUntil(() -> visitors.adapter.getData().size() == 1);
        assertTrue(visitors.adapter.hasHeaderLayout());
        View item = row(visitors.rvMineVisitorsList, 1);
        assertEquals(View.GONE, item.findViewById(R.id.tv_visitors_nickname).getVisibility());
        assertEquals(View.VISIBLE, item.findViewById(R.id.iv_visitors_blur_nickname).getVisibility());
        item.performClick();
        assertTrue(latest() instanceof VipDialog2);
    }
}
