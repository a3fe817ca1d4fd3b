/*
 * Checks the other-user profile screen end to end. Each test seeds users and their data with api
 * calls, opens PersonalHomepageActivity, clicks its views, and asserts both what the screen shows
 * and what BackendServer then holds. Data from the server arrives asynchronously, so it is awaited
 * with idleUntil. Intents started by a click are read back in order with nextStarted, and dialogs
 * are found with dialogOf. Several tests count actions against daily quotas, so the number of
 * likes or opens made before the last click decides the result.
 */
package com.lanrebex.hoya.activity;

import static com.lanrebex.hoya.HoyaTestSupport.click;
import static com.lanrebex.hoya.HoyaTestSupport.idleUntil;
import static com.lanrebex.hoya.HoyaTestSupport.nextStarted;
import static com.lanrebex.hoya.HoyaTestSupport.starts;
import static com.lanrebex.hoya.ProfilesTestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lanrebex.hoya.HoyaTestSupport;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.dialog.ArrivalLimitDialog;
import com.lanrebex.hoya.dialog.InstantChatTipsDialog;
import com.lanrebex.hoya.dialog.MoreDialog;
import com.lanrebex.hoya.utils.SPUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import backend.BackendServer;
import cc.shinichi.library.view.ImagePreviewActivity;

/** Jobs 57-64: another user's profile, on the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PersonalHomepageActivityTest {

    @After
    public void tearDown() {
        HoyaTestSupport.reset();
    }

    /**
     * Returns the text as a String so assertEquals can compare it with a literal; the CharSequence
     * from getText may be a span type that never equals a String.
     */
    private static String text(TextView view) {
        return view.getText().toString();
    }

    // Jobs 57 (opened from a list: the tag page; my own profile) and 63
    @Test
    public void profileShowsTheListRowAtOnceThenMediaCountsPagedPostsAndATagThatOpensItsPageAndRecordsTheVisit() {
        JsonObject me = me("5557001", "Milo");
        JsonObject ann = person("5557002", "Ann");
        // Gives the owner a tag, a handle, a signature and a video so each section of the profile
        // has data. The tag id "1" matches the tagId the tag page is opened with below, which puts
        // the owner in that page's list.
        api(ann, "/api/userinfo/updateTags", Map.of("tags", List.of(Map.of("tagId", "1", "tagName", "Music"))));
        api(ann, "/api/v4/userinfo/setSnapchat", Map.of("snapchat", "annsnaps"));
        api(ann, "/api/userinfo/updateSignature", Map.of("signature", "Hi there"));
        api(ann, "/api/v4/userinfo/uploadVideo", Map.of("videoUrl", "https://www.tiktok.com/@ann/video/1"));
        // Twenty posts fill the first page exactly, so the list must reach 20 before the scroll
        // step asks for more.
        for (int i = 0; i < 20; i++) {
            api(ann, "/api/sns/insertArticle", Map.of("title", "post " + i, "articleType", 0));
        }
        // A third user follows the owner and the owner follows the viewer, which makes both the
        // follow count and the follower count 1.
        api(person("5557003", "Bea"), "/api/follow/addFollow/" + uid(ann), null);
        api(ann, "/api/follow/addFollow/" + uid(me), null);
        TagAggregationActivity tagPage = Robolectric.buildActivity(TagAggregationActivity.class,
                new Intent().putExtra("tagId", 1)).setup().get();
        idleUntil(() -> !tagPage.tagAdapter.getData().isEmpty());
        // The profile below is built from the intent this row click started, so it gets the row's
        // data instead of being opened directly.
        click(row(tagPage.rvTagAggregationList, 0));

        PersonalHomepageActivity profile = Robolectric.buildActivity(PersonalHomepageActivity.class, nextStarted()).setup().get();
        // This is checked before any wait, so the title must come from the intent at once rather
        // than from a later load.
        assertEquals("Ann", text(profile.tvPersonalTitle));
        idleUntil(() -> profile.postAdapter.getData().size() == 20);
        assertEquals(2, profile.thumbnailAdapter.getData().size());
        assertEquals("1", text(profile.followNumText));
        assertEquals("1", text(profile.followerNumText));
        // The handle is masked: its first three characters are kept and four asterisks are added,
        // so "annsnaps" shows as "ann****".
        assertEquals("ann****", text(profile.snapchatNameText));
        assertEquals("Hi there", text(profile.signatureText));
        click(row(profile.tagRecyclerView, 0));
        // The tag row must pass the tag id as an int extra and the tag name as a string extra.
        Intent tag = nextStarted();
        assertTrue(starts(tag, TagAggregationActivity.class));
        assertEquals(1, tag.getIntExtra("tagId", 0));
        assertEquals("Music", tag.getStringExtra("tagName"));

        // Scrolling to the last row is what asks for a further page; the test expects the list to
        // grow from 20 to 21 items.
        profile.rvPersonalHomepagePostList.scrollToPosition(profile.postAdapter.getItemCount() - 1);
        idleUntil(() -> profile.postAdapter.getData().size() == 21);
        // The visit is checked in the owner's own visitor list, where the viewer's name must
        // appear once the profile has been opened.
        assertTrue(api(ann, "/api/visitor/visitorMeList", Map.of("offset", 0, "limit", 20)).toString().contains("Milo"));

        // On the viewer's own profile the bottom button layout and the more icon are both hidden.
        api(me, "/api/sns/insertArticle", Map.of("title", "mine", "articleType", 0));
        PersonalHomepageActivity own = profile(me);
        assertEquals(View.GONE, own.rlPersonalHomepageBottomButtonLayout.getVisibility());
        assertEquals(View.GONE, own.ivMore.getVisibility());
    }

    // Job 57, a video that failed
    @Test
    public void photoTappedInTheBannerOpensItselfWhenTheVideoFailed() {
        // the failed video has no banner page yet was counted before the photos, so the photo before it opened
        me("5557071", "Milo");
        // The profile has two photos and a video that cannot be played. The video is counted ahead
        // of the photos yet gets no banner page, so it must not shift the index of the photo that
        // opens.
        JsonObject kay = person("5557072", "Kay");
        api(kay, "/api/userinfo/updateImgs", Map.of("imgs", List.of("https://example.invalid/k1.jpg", "https://example.invalid/k2.jpg")));
        api(kay, "/api/v4/userinfo/uploadVideo", Map.of("videoUrl", "https://example.invalid/k.mp4"));
        PersonalHomepageActivity profile = profile(kay);
        click(row(profile.rvPersonalHomepageThumbnailList, 1));
        // The banner's first child is its paging RecyclerView; tapping its row 1 must open the
        // preview at index 1, which is the same photo.
        click(row((RecyclerView) profile.personalHomepageBanner.getChildAt(0), 1));
        assertEquals(1, nextStarted().getIntExtra(ImagePreviewActivity.EXTRA_INDEX, -1));
    }

    // Job 58, returnCode 1010
    @Test
    public void likeShowsLikedAMatchHidesTheButtonAndTheDailyQuotaShowsTheLimitDialog() {
        JsonObject me = me("5557011", "Milo");
        PersonalHomepageActivity bea = profile(person("5557012", "Bea"));
        click(bea.llPersonalHomepageLikeButton);
        // likeType 0 is the state after a like; -1, asserted at the end, is the state with no
        // like.
        idleUntil(() -> bea.likeType == 0);
        assertEquals("Liked", text(bea.tvPersonalHomepageLikeText));
        JsonObject cat = person("5557013", "Cat");
        // The other user liked the viewer first, so this like makes a match and the like button is
        // hidden instead of showing "Liked".
        likes(cat, me);
        PersonalHomepageActivity catProfile = profile(cat);
        click(catProfile.llPersonalHomepageLikeButton);
        idleUntil(() -> catProfile.llPersonalHomepageLikeButton.getVisibility() == View.GONE);

        // Seeds users 5557120 to 5557137 and likes each of them. With the two likes above, that
        // makes twenty for the day, so the like on the next profile is refused with the limit
        // dialog and likeType stays -1.
        for (int i = 0; i < 18; i++) {
            likes(me, BackendServer.seedUser("55571" + (20 + i), "U" + i, "female", "1998-01-01"));
        }
        PersonalHomepageActivity dee = profile(person("5557014", "Dee"));
        click(dee.llPersonalHomepageLikeButton);
        assertTrue(dialogOf(ArrivalLimitDialog.class).isShowing());
        assertEquals(-1, dee.likeType);
    }

    // Job 59
    @Test
    public void chatOpensForAMatchAndOtherwiseOnlyAfterBuyingPlus() {
        JsonObject me = me("5557021", "Milo");
        JsonObject eve = person("5557022", "Eve");
        // Likes in both directions make a match, so the chat opens directly with the other user's
        // uid as chatId.
        likes(eve, me);
        likes(me, eve);
        click(profile(eve).findViewById(R.id.ll_personal_homepage_chat_button));
        Intent chat = nextStarted();
        assertTrue(starts(chat, C2CChatActivity.class));
        assertEquals(uid(eve), chat.getStringExtra("chatId"));

        JsonObject fay = person("5557023", "Fay");
        // The button is kept so the same screen is clicked again after the purchase; the profile
        // is not reopened between the paywall and the chat.
        View chatButton = profile(fay).findViewById(R.id.ll_personal_homepage_chat_button);
        click(chatButton);
        assertPlusPaywall("Direct Chat");
        buysPlus();
        click(chatButton);
        assertEquals(uid(fay), nextStarted().getStringExtra("chatId"));
    }

    // Jobs 60 and 61
    @Test
    public void followThenUnfollowAndTheCountsOpenTheFollowLists() {
        JsonObject me = me("5557031", "Milo");
        JsonObject gia = person("5557032", "Gia");
        PersonalHomepageActivity profile = profile(gia);
        click(profile.addFollowLayout);
        // Following shows the unfollow text, and unfollowing shows the follow layout again. Each
        // state is awaited on screen and then checked against the backend.
        idleUntil(() -> profile.cancelFollowText.getVisibility() == View.VISIBLE);
        assertTrue(follows(me, gia));
        click(profile.cancelFollowText);
        idleUntil(() -> profile.addFollowLayout.getVisibility() == View.VISIBLE);
        assertFalse(follows(me, gia));

        // The follow count opens the list on tab 0 and the follower count opens it on tab 1, both
        // for the profile owner's uid.
        click(profile.followLayout);
        Intent follows = nextStarted();
        assertTrue(starts(follows, FollowListActivity.class));
        assertEquals(0, follows.getIntExtra("selectPosition", -1));
        assertEquals(uid(gia), follows.getStringExtra("uid"));
        assertEquals("She", follows.getStringExtra("pronoun"));
        click(profile.followerLayout);
        assertEquals(1, nextStarted().getIntExtra("selectPosition", -1));
    }

    // Job 62, returnCode 1010
    @Test
    public void addOnSnapchatNeedsOwnNameThenIsFreeOnceThenPlusWithItsDailyQuota() {
        me("5557041", "Milo");
        JsonObject hal = person("5557042", "Hal");
        api(hal, "/api/v4/userinfo/setSnapchat", Map.of("snapchat", "halsnaps"));
        PersonalHomepageActivity profile = profile(hal);
        // The viewer has no handle of their own stored yet, so the tap asks to add one and then
        // opens SetSnapchatActivity in edit mode.
        click(profile.addSnapchatLayout);
        confirm("Add Snapchat");
        Intent edit = nextStarted();
        assertTrue(starts(edit, SetSnapchatActivity.class));
        assertTrue(edit.getBooleanExtra("isEdit", false));

        // Once the viewer's own handle is stored, one tap opens the owner's add link without
        // payment, and the next tap hits the paywall.
        SPUtil.getInstance().setSnapchatAccount("milo.snaps");
        click(profile.addSnapchatLayout);
        assertEquals("https://www.snapchat.com/add/halsnaps", nextStarted().getDataString());
        click(profile.addSnapchatLayout);
        assertPlusPaywall("Snapchat Access");
        buysPlus();
        // After the purchase, five further taps open the link and the sixth shows
        // InstantChatTipsDialog instead.
        for (int i = 0; i < 5; i++) {
            click(profile.addSnapchatLayout);
            assertEquals("https://www.snapchat.com/add/halsnaps", nextStarted().getDataString());
        }
        click(profile.addSnapchatLayout);
        assertTrue(dialogOf(InstantChatTipsDialog.class).isShowing());
    }

    // Jobs 64 and 59
    @Test
    public void moreMenuUnmatchesReportsSharesAndBlocks() throws IOException {
        JsonObject me = me("5557061", "Milo");
        JsonObject ivy = person("5557062", "Ivy");
        // Writes a 4 by 4 PNG into the server's static folder so that the photo URL set on the
        // profile resolves. The URL is built by joining BackendServer.start()'s return value with
        // the static path.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", new File(BackendServer.staticDir(), "ivy.png"));
        api(ivy, "/api/userinfo/updateImgs", Map.of("imgs", List.of(BackendServer.start() + "/static/ivy.png")));
        likes(ivy, me);
        likes(me, ivy);
        PersonalHomepageActivity profile = profile(ivy);
        click(profile.ivMore);
        click(dialogOf(MoreDialog.class).findViewById(R.id.ll_more_un_match_layout));
        // Unmatching brings back the like button and resets the viewer's likeType for the owner to
        // -1, so chat falls back to the paywall.
        confirm("Yes");
        idleUntil(() -> profile.llPersonalHomepageLikeButton.getVisibility() == View.VISIBLE);
        assertEquals(-1, seenBy(me, ivy).get("likeType").getAsInt());
        click(profile.findViewById(R.id.ll_personal_homepage_chat_button));
        assertPlusPaywall("Direct Chat");

        click(profile.ivMore);
        click(dialogOf(MoreDialog.class).findViewById(R.id.tv_more_report));
        Intent report = nextStarted();
        assertTrue(starts(report, ReportActivity.class));
        // Reporting a user passes type 1 and the owner's uid.
        assertEquals(1, report.getIntExtra("type", 0));
        assertEquals(uid(ivy), report.getStringExtra("uid"));

        click(profile.ivMore);
        click(dialogOf(MoreDialog.class).findViewById(R.id.tv_more_share));
        // Share starts a chooser whose EXTRA_INTENT holds the real share intent. That intent's
        // image is stored in the media store, and its text ends with the owner's share link.
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://share.example/share/user?id=" + uid(ivy)));

        click(profile.ivMore);
        click(dialogOf(MoreDialog.class).findViewById(R.id.tv_more_block));
        confirm("Yes");
        // The block is confirmed by a toast and then checked in the viewer's blacklist.
        idleUntil(() -> "User blocked".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(api(me, "/api/blacklist/list", null).toString().contains("Ivy"));

        // Without a match, the more menu hides the unmatch row.
        click(profile(person("5557063", "Jay")).ivMore);
        assertEquals(View.GONE, dialogOf(MoreDialog.class).findViewById(R.id.ll_more_un_match_layout).getVisibility());
    }
}
