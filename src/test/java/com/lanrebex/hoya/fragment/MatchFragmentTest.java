/*
 * Robolectric tests of the Match tab on the main screen. Each test seeds the logged-in user and
 * others on the backend server, stores match filters in preferences, and opens MainActivity
 * through open(). It then swipes and taps the card deck and checks dialogs, started intents and
 * preferences. open() waits until the deck has cards or the empty view shows, and names() lists
 * the deck's nicknames in adapter order, index 0 being the top card. Features that are free once
 * are checked in three steps: the free use, then the Plus paywall, then use after buying Plus.
 */
package com.lanrebex.hoya.fragment;

import static com.lanrebex.hoya.HoyaTestSupport.idleUntil;
import static com.lanrebex.hoya.HoyaTestSupport.loggedIn;
import static com.lanrebex.hoya.HoyaTestSupport.nextStarted;
import static com.lanrebex.hoya.HoyaTestSupport.starts;
import static com.lanrebex.hoya.MatchTestSupport.api;
import static com.lanrebex.hoya.MatchTestSupport.assertPlusPaywall;
import static com.lanrebex.hoya.MatchTestSupport.buyPlusInApp;
import static com.lanrebex.hoya.MatchTestSupport.buysPlus;
import static com.lanrebex.hoya.MatchTestSupport.born;
import static com.lanrebex.hoya.MatchTestSupport.click;
import static com.lanrebex.hoya.MatchTestSupport.defaultFilters;
import static com.lanrebex.hoya.MatchTestSupport.dialogOf;
import static com.lanrebex.hoya.MatchTestSupport.likes;
import static com.lanrebex.hoya.MatchTestSupport.other;
import static com.lanrebex.hoya.MatchTestSupport.profile;
import static com.lanrebex.hoya.MatchTestSupport.swipe;
import static com.lanrebex.hoya.MatchTestSupport.tap;
import static com.lanrebex.hoya.MatchTestSupport.text;
import static com.lanrebex.hoya.MatchTestSupport.topCard;
import static com.lanrebex.hoya.MatchTestSupport.uid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.lanrebex.hoya.HoyaTestSupport;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.activity.C2CChatActivity;
import com.lanrebex.hoya.activity.DiscoverySettingsActivity;
import com.lanrebex.hoya.activity.LikeMeListActivity;
import com.lanrebex.hoya.activity.LoginActivity;
import com.lanrebex.hoya.activity.MainActivity;
import com.lanrebex.hoya.activity.PersonalHomepageActivity;
import com.lanrebex.hoya.activity.SetSnapchatActivity;
import com.lanrebex.hoya.dialog.ArrivalLimitDialog;
import com.lanrebex.hoya.dialog.ConfirmDialog;
import com.lanrebex.hoya.dialog.InstantChatTipsDialog;
import com.lanrebex.hoya.dialog.MatchSuccessDialog;
import com.lanrebex.hoya.net.bean.MatchUserInfo;
import com.lanrebex.hoya.utils.SPUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import backend.BackendServer;

/** Jobs 23-34: the Match tab of the main screen, on the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MatchFragmentTest {

    /**
     * Runs after every test, even a failing one, so the shared support state is reset between
     * tests.
     */
    @After
    public void tearDown() {
        HoyaTestSupport.reset();
    }

    /** Opens the main screen (Match tab) and waits for the deck or the empty state. */
    private static MatchFragment open() {
        // setup() takes the activity through create, start and resume, so the deck can load while
        // idleUntil waits below.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MatchFragment match = main.matchFragment;
        // Either condition ends the wait, so a caller must check which of the two it got.
        idleUntil(() -> match.cardAdapter.getItemCount() > 0 || match.llMatchEmpty.getVisibility() == View.VISIBLE);
        return match;
    }

    private static List<String> names(MatchFragment match) {
        // Reads items straight from the adapter, so the list reflects refills, passes and rewinds
        // as they happen.
        return match.cardAdapter.items.stream().map(MatchUserInfo::getNickname).collect(Collectors.toList());
    }

    // Job 23
    @Test
    public void deckLoadsWithTheStoredFiltersAndRefillsBeforeItRunsOut() {
        loggedIn("5558700", "Milo", "male");
        // Seeds 22 women and one man, all aged 47. The filters below take only women aged exactly
        // 47, so the man never shows and the 22 split into a first batch of 20 and 2 more.
        for (int i = 0; i < 22; i++) {
            other("55601" + (10 + i), "W" + i, "female", born(47));
        }
        other("5558740", "Max", "male", born(47));
        defaultFilters();
        SPUtil.getInstance().setMatchConfigAgeMin(47);
        SPUtil.getInstance().setMatchConfigAgeMax(47);
        MatchFragment match = open();

        assertEquals("female", SPUtil.getInstance().getMatchConfigGender());
        assertEquals(20, match.cardAdapter.getItemCount());
        // The top card is W21, the last seeded, so W0 and W1, seeded first, are the two beyond the
        // first 20.
        assertEquals("W21", text(topCard(match.rvMatchCard), R.id.tv_nick_name));
        assertFalse(names(match).contains("Max"));
        // Passes cards until W0 arrives, checking before each swipe that at least 4 cards remain.
        // This proves the next batch is fetched before the deck drains.
        while (!names(match).contains("W0")) {
            assertTrue(match.cardAdapter.getItemCount() >= 4);
            swipe(match.rvMatchCard, false);
        }
        // Both leftover users arrive in the same batch.
        assertTrue(names(match).contains("W1"));
    }

    // Jobs 23 (empty deck) and 34
    @Test
    public void emptyDeckAndTitleOpenMatchSettings() {
        loggedIn("5558701", "Milo", "male");
        defaultFilters();
        // No seeded user is 59, so the deck comes back empty.
        SPUtil.getInstance().setMatchConfigAgeMin(59);
        SPUtil.getInstance().setMatchConfigAgeMax(59);
        MatchFragment match = open();
        assertEquals(View.VISIBLE, match.llMatchEmpty.getVisibility());
        // Both the empty view and the title lead to the discovery settings screen.
        click(match.llMatchEmpty);
        assertTrue(starts(nextStarted(), DiscoverySettingsActivity.class));
        click(match.tvMatchTitle);
        assertTrue(starts(nextStarted(), DiscoverySettingsActivity.class));
    }

    // Job 23, returnCode 1003
    @Test
    public void rejectedTokenClearsTheLoginAndOpensLogin() {
        loggedIn("5558702", "Milo", "male");
        defaultFilters();
        // The server rejects this token, so the first deck request fails with it.
        SPUtil.getInstance().setAccessToken("expired");
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent next;
        // Other activities may start before the login screen, so started intents are skipped until
        // LoginActivity appears.
        do {
            next = nextStarted();
        } while (!starts(next, LoginActivity.class));
        // The token is cleared to the empty string, not to null.
        assertEquals("", SPUtil.getInstance().getAccessToken());
    }

    // Job 24
    @Test
    public void mutualLikeShowsTheMatchAndOpensTheChat() {
        JsonObject me = loggedIn("5558703", "Milo", "male");
        JsonObject ann = other("5558704", "Ann", "female", born(26));
        // The other user already likes me, so my right swipe makes the match at once.
        likes(ann, me);
        defaultFilters();
        MatchFragment match = open();
        assertEquals("Ann", text(topCard(match.rvMatchCard), R.id.tv_nick_name));
        swipe(match.rvMatchCard, true);
        // Confirming the match dialog opens a one-to-one chat with chatType 1 and the other user's
        // uid as chatId.
        Dialog dialog = dialogOf(MatchSuccessDialog.class);
        click(dialog.findViewById(R.id.tv_match_success_dialog_confirm));
        Intent chat = nextStarted();
        assertTrue(starts(chat, C2CChatActivity.class));
        assertEquals(uid(ann), chat.getStringExtra("chatId"));
        assertEquals(1, chat.getIntExtra("chatType", 0));
    }

    // Job 24, returnCode 1010
    @Test
    public void likeOverTheDailyQuotaShowsTheOutOfLikesDialog() {
        JsonObject me = loggedIn("5558705", "Milo", "male");
        for (int i = 0; i < 20; i++) {
            // Twenty likes are spent on other men before the tab opens, so the right swipe below
            // is the 21st like of the day.
            likes(me, other("55602" + (10 + i), "M" + i, "male", born(30)));
        }
        other("5558706", "Bea", "female", born(26));
        defaultFilters();
        MatchFragment match = open();
        swipe(match.rvMatchCard, true);
        Dialog dialog = dialogOf(ArrivalLimitDialog.class);
        assertTrue(dialog.isShowing());
        // the Gold plans at the prices the billing stand-in lists
        View plans = dialog.getWindow().getDecorView();
        assertEquals("$9.99", text(plans, R.id.tv_arrival_limit_level_month_price));
        assertEquals("$29.99", text(plans, R.id.tv_arrival_limit_level_quarter_price));
        assertEquals("$99.99", text(plans, R.id.tv_arrival_limit_level_year_price));
    }

    // Jobs 25 and 26
    @Test
    public void passShowsTheMissedReminderAndRewindIsFreeOnceThenPlus() {
        JsonObject me = loggedIn("5558707", "Milo", "male");
        other("5558708", "Dee", "female", born(27));
        // Seeded last, this user is the top card, and she already likes me.
        JsonObject cat = other("5558709", "Cat", "female", born(26));
        likes(cat, me);
        defaultFilters();
        MatchFragment match = open();
        assertEquals("Cat", text(topCard(match.rvMatchCard), R.id.tv_nick_name));
        // Passing a user who likes me brings up the missed reminder under the snackbar root.
        swipe(match.rvMatchCard, false);
        idleUntil(() -> match.clSnackbarRoot.getRootView().findViewById(R.id.tv_missed_reminder_title) != null);
        // The server's own deck no longer holds the passed user. The uid is wrapped in quotes so
        // it must match a whole JSON string, not part of a longer value.
        JsonObject deck = api(me, "/api/v4/match/getmatchuserList", Map.of("gender", "female", "pageSize", 20));
        assertFalse(deck.toString().contains("\"" + uid(cat) + "\""));
        // Tapping the reminder puts the passed card back at index 0.
        click(match.clSnackbarRoot.getRootView().findViewById(R.id.rl_missed_reminder_layout));
        assertEquals("Cat", names(match).get(0));
        swipe(match.rvMatchCard, false);
        // After the second pass, rewind shows the Plus paywall and leaves the card out. After
        // buyPlusInApp, the same button brings it back to index 0.
        click(match.getView().findViewById(R.id.iv_revoke_button));
        assertPlusPaywall("Rewind");
        assertFalse(names(match).contains("Cat"));

        buyPlusInApp((MainActivity) match.getActivity());
        click(match.getView().findViewById(R.id.iv_revoke_button));
        assertEquals("Cat", names(match).get(0));
    }

    // Job 27
    @Test
    public void directChatIsFreeOnceThenPlusWithItsDailyQuota() {
        loggedIn("5558711", "Milo", "male");
        JsonObject eve = other("5558712", "Eve", "female", born(26));
        defaultFilters();
        MatchFragment match = open();
        // The chat button view is kept and tapped repeatedly. Each tap targets the current top
        // card.
        View chatButton = match.getView().findViewById(R.id.iv_chat_button);
        click(chatButton);
        Intent chat = nextStarted();
        assertTrue(starts(chat, C2CChatActivity.class));
        assertEquals(uid(eve), chat.getStringExtra("chatId"));
        // The first direct chat was free, so this second tap meets the paywall.
        click(chatButton);
        assertPlusPaywall("Direct Chat");

        buyPlusInApp((MainActivity) match.getActivity());
        // With Plus, five more taps each open a chat. The sixth tap shows the tips dialog instead.
        for (int i = 0; i < 5; i++) {
            click(chatButton);
            assertTrue(starts(nextStarted(), C2CChatActivity.class));
        }
        click(chatButton);
        assertTrue(dialogOf(InstantChatTipsDialog.class).isShowing());
    }

    // Job 28
    @Test
    public void addOnSnapchatNeedsOwnNameThenIsFreeOnceThenPlus() {
        JsonObject me = loggedIn("5558713", "Milo", "male");
        JsonObject fay = other("5558714", "Fay", "female", born(26));
        api(fay, "/api/v4/userinfo/setSnapchat", Map.of("snapchat", "fay.snaps"));
        defaultFilters();
        MatchFragment match = open();
        assertEquals(View.VISIBLE, match.ivSnapchatButton.getVisibility());
        click(match.ivSnapchatButton);
        // tap presses the confirm dialog's button whose text is the set-Snapchat confirm label,
        // which opens the set screen in edit mode.
        tap(dialogOf(ConfirmDialog.class).getWindow().getDecorView(), match.getString(R.string.string_set_snapchat_tips_confirm_button));
        Intent edit = nextStarted();
        assertTrue(starts(edit, SetSnapchatActivity.class));
        assertTrue(edit.getBooleanExtra("isEdit", false));

        // The own name is set on the server and in preferences before the next tap.
        api(me, "/api/v4/userinfo/setSnapchat", Map.of("snapchat", "milo.snaps"));
        SPUtil.getInstance().setSnapchatAccount("milo.snaps");
        click(match.ivSnapchatButton);
        // The link is the add URL followed by the name the other user set above.
        assertEquals("https://www.snapchat.com/add/fay.snaps", nextStarted().getDataString());
        click(match.ivSnapchatButton);
        assertPlusPaywall("Snapchat Access");

        buyPlusInApp((MainActivity) match.getActivity());
        click(match.ivSnapchatButton);
        assertEquals("https://www.snapchat.com/add/fay.snaps", nextStarted().getDataString());
    }

    // Jobs 30 and 33
    @Test
    public void nicknameOpensTheProfileAndTheLikesYouTipOpensWhoLikesMe() {
        JsonObject me = loggedIn("5558715", "Milo", "male");
        JsonObject gia = other("5558716", "Gia", "female", born(26));
        likes(gia, me);
        defaultFilters();
        MatchFragment match = open();
        // The card view is kept so the tip layout on the same card can be checked after the
        // profile opens.
        View card = topCard(match.rvMatchCard);
        click(card.findViewById(R.id.tv_nick_name));
        Intent profile = nextStarted();
        assertTrue(starts(profile, PersonalHomepageActivity.class));
        assertEquals(uid(gia), profile.getStringExtra("uid"));

        // The likes-you tip shows because this card's user likes me, and it leads to the list of
        // who likes me.
        assertEquals(View.VISIBLE, card.findViewById(R.id.rl_tips_layout).getVisibility());
        click(card.findViewById(R.id.rl_tips_layout));
        assertTrue(starts(nextStarted(), LikeMeListActivity.class));
    }

    // Job 29
    @Test
    public void cardPagesThroughVideoPhotosAndTagsAfterItsGuideAndAsksForMorePhotos() {
        loggedIn("5558721", "Milo", "male");
        JsonObject jo = other("5558722", "Jo", "female", born(26));
        // Three photos, a video and two tags make the five pager pages asserted below.
        api(jo, "/api/userinfo/updateImgs", Map.of("imgs", List.of("https://example.invalid/1.jpg",
                "https://example.invalid/2.jpg", "https://example.invalid/3.jpg")));
        api(jo, "/api/v4/userinfo/uploadVideo", Map.of("videoUrl", "https://www.tiktok.com/@jo/video/1"));
        api(jo, "/api/userinfo/updateTags", Map.of("tags", List.of(Map.of("tagId", 1), Map.of("tagId", 2))));
        profile(jo);
        defaultFilters();
        // With the click guide flag on and a swipe count of 2, the guide shows on open. Clicking
        // its button clears the flag.
        SPUtil.getInstance().setIsShowClickGuide(true);
        SPUtil.getInstance().setSwipedCount(2);
        MatchFragment match = open();
        View guide = match.getActivity().findViewById(R.id.tv_match_click_guide_button);
        click(guide);
        assertFalse(SPUtil.getInstance().isShowClickGuide());

        ViewPager pager = topCard(match.rvMatchCard).findViewById(R.id.cvp_match_card);
        assertEquals(5, pager.getAdapter().getCount());
        // The volume button shows on item 0 and hides on item 1, so the video comes first.
        assertEquals(View.VISIBLE, match.rlVolumeButton.getVisibility());
        boolean sound = SPUtil.getInstance().getMatchCardIsOpenVolume();
        // The click toggles the stored volume setting, so the check compares it with the value
        // read just before.
        click(match.rlVolumeButton);
        assertEquals(!sound, SPUtil.getInstance().getMatchCardIsOpenVolume());
        // The right and left tap zones move the pager one page forward or back.
        View right = pager.findViewById(R.id.top_right_click), left = pager.findViewById(R.id.top_left_click);
        click(right);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.GONE, match.rlVolumeButton.getVisibility());
        click(right);
        // On item 2, the pager's third child holds the tag list with both tags.
        RecyclerView labels = pager.getChildAt(2).findViewById(R.id.rv_label_list);
        assertEquals(2, labels.getAdapter().getItemCount());
        // The third right tap reaches item 3. The fourth leaves the pager there and shows the
        // upload-more-photos dialog, whose confirm opens my profile.
        click(right);
        click(right);
        assertEquals(3, pager.getCurrentItem());
        click(dialogOf(com.lanrebex.hoya.dialog.UploadMorePhotosDialog.class).findViewById(R.id.tv_upload_more_photos_confirm));
        assertTrue(starts(nextStarted(), com.lanrebex.hoya.activity.MyProfileActivity.class));
        // Three left taps go back from item 3 to the video page at item 0.
        for (int i = 0; i < 3; i++) {
            click(left);
        }
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.VISIBLE, match.rlVolumeButton.getVisibility());
    }

    // Job 29, a card without photos
    @Test
    public void cardWithTagsButNoPhotosShows() {
        // the tag page went after the first photo, read from an empty photo list: binding the card crashed
        loggedIn("5558723", "Milo", "male");
        JsonObject kim = other("5558724", "Kim", "female", born(26));
        // This user has one tag but an explicitly empty photo list. The card must still bind and
        // show the nickname.
        api(kim, "/api/userinfo/updateImgs", Map.of("imgs", List.of()));
        api(kim, "/api/userinfo/updateTags", Map.of("tags", List.of(Map.of("tagId", 1))));
        defaultFilters();
        MatchFragment match = open();
        assertEquals("Kim", text(topCard(match.rvMatchCard), R.id.tv_nick_name));
    }

    // Jobs 23, 27, 28 and 29
    @Test
    public void cardOfTheNextBatchUnderTheTopCardLeavesItsButtons() {
        // a card of the next batch, bound under the top card, took over its Chat, Snapchat and volume buttons
        // and its video flag
        loggedIn("5558725", "Milo", "male");
        // This user is 30 at first, outside the age maximum of 26 set below.
        JsonObject zoe = other("5558726", "Zoe", "female", born(30));
        JsonObject amy = other("5558727", "Amy", "female", born(26));
        api(amy, "/api/v4/userinfo/setSnapchat", Map.of("snapchat", "amy.snaps"));
        api(amy, "/api/v4/userinfo/uploadVideo", Map.of("videoUrl", "https://www.tiktok.com/@amy/video/1"));
        profile(amy);
        // The last seeded user is the top card of the first deck and the one passed below.
        other("5558728", "Bea", "female", born(26));
        defaultFilters();
        SPUtil.getInstance().setMatchConfigAgeMax(26);
        MatchFragment match = open();
        // Zoe comes into the age range only now, so the next batch brings her in while one card is left: into the stack
        api(zoe, "/api/userinfo/updateBirthday", Map.of("birthday", born(26)));
        swipe(match.rvMatchCard, false);
        idleUntil(() -> names(match).equals(List.of("Amy", "Zoe")));
        // The Snapchat and volume buttons follow the top card, whose user has both a name and a
        // video.
        assertEquals(View.VISIBLE, match.ivSnapchatButton.getVisibility());
        assertEquals(View.VISIBLE, match.rlVolumeButton.getVisibility());
        // Moving the top card off its video page hides the volume button. The chat button then
        // still opens a chat with the top card's user.
        click(topCard(match.rvMatchCard).findViewById(R.id.top_right_click));
        assertEquals(View.GONE, match.rlVolumeButton.getVisibility());
        click(match.getView().findViewById(R.id.iv_chat_button));
        assertEquals(uid(amy), nextStarted().getStringExtra("chatId"));
    }

    // Job 32
    @Test
    public void vipBadgeOfACardOpensThePlusPlans() {
        loggedIn("5558717", "Milo", "male");
        JsonObject hal = other("5558718", "Hal", "female", born(26));
        // The other user buys Plus, so her card carries the VIP badge.
        buysPlus(hal);
        defaultFilters();
        MatchFragment match = open();
        View badge = topCard(match.rvMatchCard).findViewById(R.id.iv_vip_mark);
        assertEquals(View.VISIBLE, badge.getVisibility());
        click(badge);
        assertPlusPaywall("Premium Badge");
    }

    // Job 31
    @Test
    public void verifiedBadgeLeadsToOwnVerification() {
        JsonObject me = loggedIn("5558719", "Milo", "male");
        JsonObject ivy = other("5558720", "Ivy", "female", born(26));
        // Approving the other user's verification makes the verified badge show on her card.
        BackendServer.approveVerification(uid(ivy));
        defaultFilters();
        MatchFragment match = open();
        // Waits for the fragment's transferUtility to exist before the verification flow starts.
        idleUntil(() -> match.transferUtility != null);
        View badge = topCard(match.rvMatchCard).findViewById(R.id.iv_verified_mark);
        assertEquals(View.VISIBLE, badge.getVisibility());
        click(badge);
        Dialog dialog = dialogOf(com.lanrebex.hoya.dialog.GetVerifiedDialog.class);
        // The steps are confirm, confirm the example, pick through MeSupport, then confirm again.
        // Together they submit my own verification.
        click(dialog.findViewById(R.id.tv_verified_dialog_confirm));
        click(dialog.findViewById(R.id.tv_verified_dialog_example_confirm));
        com.lanrebex.hoya.MeSupport.picks();
        click(dialog.findViewById(R.id.tv_verified_dialog_confirm));
        // The local and the server verified state both become 2. After that, tapping the badge
        // shows the verifying toast instead of the dialog.
        idleUntil(() -> SPUtil.getInstance().getUserVerified() == 2);
        assertEquals(2, profile(me).get("verified").getAsInt());
        click(badge);
        assertEquals(match.getString(R.string.string_verifing_tips), ShadowToast.getTextOfLatestToast());
    }
}
