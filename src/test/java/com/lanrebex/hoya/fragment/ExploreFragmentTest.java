/*
 * Robolectric tests of the Explore tab inside MainActivity. The tests cover its feeds (follow,
 * latest, trend), like and hide actions on post cards, the notice bell, and creating posts with
 * photos or a video. Each test makes users and posts through backend calls and opens a fresh
 * MainActivity on the Explore tab with main(). It then finds the child feed fragments with page()
 * and waits on adapter lists until the expected data arrives. The reset after each test clears
 * what the test left behind.
 */
package com.lanrebex.hoya.fragment;

import static com.lanrebex.hoya.ExploreTestSupport.*;
import static com.lanrebex.hoya.HoyaTestSupport.click;
import static com.lanrebex.hoya.HoyaTestSupport.idleUntil;
import static com.lanrebex.hoya.HoyaTestSupport.nextStarted;
import static com.lanrebex.hoya.HoyaTestSupport.starts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.lanrebex.hoya.HoyaTestSupport;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.activity.CreateAndEditPostActivity;
import com.lanrebex.hoya.activity.MainActivity;
import com.lanrebex.hoya.activity.NoticeListActivity;
import com.lanrebex.hoya.activity.PersonalHomepageActivity;
import com.lanrebex.hoya.activity.PostDetailActivity;
import com.lanrebex.hoya.dialog.ExploreBottomSheetDialog;
import com.lanrebex.hoya.net.bean.NoticeInfo;
import com.lanrebex.hoya.net.bean.PostInfo;
import com.lanrebex.hoya.utils.SPUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.Map;

/** Jobs 38-43: the Explore tab's feeds, likes and hiding on its cards, the bell and notices, a new post. */
@RunWith(RobolectricTestRunner.class)
public class ExploreFragmentTest {

    @After
    public void tearDown() {
        HoyaTestSupport.reset();
    }

    /**
     * Each call builds a new MainActivity, so calling it again makes fresh feed fragments that
     * reload from the backend.
     */
    private static ActivityController<MainActivity> main() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get().findViewById(R.id.rb_tab_explore));
        return main;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T page(ExploreFragment explore, Class<T> type) {
        idleUntil(() -> explore.getChildFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        return (T) explore.getChildFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get();
    }

    private static String title(List<?> posts, int i) {
        return ((PostInfo) posts.get(i)).getTitle();
    }

    /** A fresh user who follows these users. */
    private static JsonObject following(String phone, JsonObject... followed) {
        JsonObject me = me(phone, "Reader");
        for (JsonObject user : followed) {
            // Following these users first means their posts appear in the follow feed.
            call(me, "/api/follow/addFollow/" + uid(user), null);
        }
        return me;
    }

    @Test
    public void feedsLoadMoreRefreshAndOpenAPost() {
        JsonObject writer = other("5553002", "Writer");
        following("5553001", writer);
        // 21 posts is one more than the page size of 20, so the first page is full and one post is
        // left for load more.
        for (int i = 1; i <= 21; i++) {
            posts(writer, "w" + i, null);
        }
        ExploreFragment explore = main().get().exploreFragment;
        // The Explore pager opens on page 1 by default.
        assertEquals(1, explore.vpExplorePost.getCurrentItem());
        ExploreFollowFragment follow = page(explore, ExploreFollowFragment.class);
        ExploreLatestFragment latest = page(explore, ExploreLatestFragment.class);
        // The later waits read these same list objects as the feeds load more or refresh.
        List<?> shown = follow.postAdapter.getData(), newest = latest.postAdapter.getData();
        idleUntil(() -> shown.size() == 20 && newest.size() == 20);
        // The feeds are newest first, so the last post made is on top.
        assertEquals("w21", title(shown, 0));
        assertEquals("w21", title(newest, 0));
        // false asks for load more and true for refresh, the same as the other calls to pull.
        pull(follow.srlFollowRefresh, false);
        idleUntil(() -> shown.size() == 21);
        // The one post left over, the oldest, is added at the end as item 21.
        assertEquals("w1", title(shown, 20));
        pull(follow.srlFollowRefresh, false); // the end: an empty page turns load-more off
        pull(latest.srlLatestRefresh, false);
        pull(latest.srlLatestRefresh, false);

        posts(writer, "w22", null);
        pull(follow.srlFollowRefresh, true);
        idleUntil(() -> "w22".equals(title(shown, 0)));
        // A refresh goes back to one page of 20, now with the new post on top.
        assertEquals(20, shown.size());
        pull(follow.srlFollowRefresh, false); // a refresh turns it back on
        idleUntil(() -> shown.size() == 22);
        pull(latest.srlLatestRefresh, true);
        idleUntil(() -> "w22".equals(title(newest, 0)));
        pull(latest.srlLatestRefresh, false);
        idleUntil(() -> newest.size() == 22);
        // The trend feed is only checked for having some posts, not for their order.
        assertTrue(page(explore, ExploreTrendFragment.class).adapter.getData().size() > 0);

        click(row(follow.rvFollowList, 0));
        Intent detail = nextStarted();
        assertTrue(starts(detail, PostDetailActivity.class));
        // The detail screen gets the tapped post's articleId.
        assertEquals(((PostInfo) shown.get(0)).getArticleId(), detail.getStringExtra("articleId"));
    }

    @Test
    public void likeAndUnlikeFromACard() {
        JsonObject writer = other("5553004", "Liked");
        JsonObject me = following("5553003", writer);
        // posts() returns the new post's article id, which is used to read its like state from the
        // server.
        String id = posts(writer, "likeable", null);
        ExploreFollowFragment follow = page(main().get().exploreFragment, ExploreFollowFragment.class);
        idleUntil(() -> follow.postAdapter.getData().size() == 1);
        View card = row(follow.rvFollowList, 0);
        TextView count = card.findViewById(R.id.tv_post_like_count);
        click(card.findViewById(R.id.ll_post_like_layout));
        // The wait needs both the card's like count and the server's like state, so it checks that
        // the UI and the backend agree.
        idleUntil(() -> "1".contentEquals(count.getText()) && article(me, id).get("islike").getAsBoolean());
        click(card.findViewById(R.id.ll_post_like_layout));
        idleUntil(() -> "0".contentEquals(count.getText()) && !article(me, id).get("islike").getAsBoolean());

        call(me, "/api/follow/delFollow/" + uid(writer), null); // unfollowed elsewhere: a refresh keeps no stale post
        pull(follow.srlFollowRefresh, true);
        // After the unfollow, the refresh shows the empty view, not the post from before.
        idleUntil(() -> follow.llFollowListEmpty.getVisibility() == View.VISIBLE);
        assertEquals(0, follow.postAdapter.getData().size());
    }

    @Test
    public void hideAPostAnAuthorOrSickContent() {
        JsonObject a = other("5553006", "AuthorA");
        JsonObject b = other("5553007", "AuthorB");
        following("5553005", a, b);
        // A posts a1 and a2, and B posts b1 to b3, so the feed order is b3, b2, b1, a2, a1.
        for (String title : new String[]{"a1", "a2", "b1", "b2", "b3"}) {
            posts(title.startsWith("a") ? a : b, title, null);
        }
        ExploreFollowFragment follow = page(main().get().exploreFragment, ExploreFollowFragment.class);
        List<?> shown = follow.postAdapter.getData();
        idleUntil(() -> shown.size() == 5);
        // b3 b2 b1 a2 a1: b3 not interested, then b2 sick content, then a2's author
        int[] positions = {0, 0, 1};
        // Position 0 is used twice because hiding b3 moves b2 to the top. After b2 is hidden, a2
        // is at position 1. Disliking a2's author also hides a1, which leaves only b1.
        int[] actions = {R.id.tv_not_interested, R.id.tv_sick_content, R.id.tv_dislike_the_author};
        for (int i = 0; i < 3; i++) {
            row(follow.rvFollowList, positions[i]).performLongClick();
            click(dialogOf(ExploreBottomSheetDialog.class).findViewById(actions[i]));
        }
        assertEquals(1, shown.size());
        assertEquals("b1", title(shown, 0));
        // The three actions leave four entries in the hidden list stored in SPUtil.
        assertEquals(4, SPUtil.getInstance().getHiddenExploreList().size());

        // A new MainActivity reloads both feeds, and they still show b1 only. So the hiding
        // outlives the screen and applies to the latest feed too.
        ExploreFragment again = main().get().exploreFragment;
        ExploreFollowFragment reopened = page(again, ExploreFollowFragment.class);
        ExploreLatestFragment latest = page(again, ExploreLatestFragment.class);
        idleUntil(() -> reopened.postAdapter.getData().size() == 1 && !latest.postAdapter.getData().isEmpty());
        assertEquals("b1", title(latest.postAdapter.getData(), 0));
    }

    @Test
    public void bellCountsUnreadNoticesThatOpenTheirPostAndSender() {
        JsonObject me = me("5553008", "Belle");
        ExploreFragment explore = main().get().exploreFragment;
        ExploreFollowFragment follow = page(explore, ExploreFollowFragment.class);
        idleUntil(() -> follow.llFollowListEmpty.getVisibility() == View.VISIBLE);
        // A new user has no unread notices, so the bell count is hidden.
        assertEquals(View.GONE, explore.tvNoticeNumber.getVisibility());
        click(explore.getView().findViewById(R.id.rl_notice_button));
        NoticeListActivity none = Robolectric.buildActivity(NoticeListActivity.class, nextStarted()).setup().get();
        idleUntil(() -> none.llNoticeListEmpty.getVisibility() == View.VISIBLE);

        JsonObject fan = other("5553009", "Fan");
        String id = posts(me, "noticed", null);
        call(fan, "/api/sns/updateLike", Map.of("articleId", id, "islike", "1"));
        // One like and one comment by the other user make two unread notices on this user's post.
        call(fan, "/api/sns/insertComment", Map.of("articleId", id, "commentContent", "lovely", "toUid", uid(me)));
        // The count is read when a MainActivity is created, so a new one is built to see the two
        // new notices.
        ExploreFragment again = main().get().exploreFragment;
        idleUntil(() -> again.tvNoticeNumber.getVisibility() == View.VISIBLE);
        assertEquals("2", again.tvNoticeNumber.getText().toString());
        click(again.getView().findViewById(R.id.rl_notice_button));
        NoticeListActivity notices = Robolectric.buildActivity(NoticeListActivity.class, nextStarted()).setup().get();
        idleUntil(() -> notices.adapter.getData().size() == 2);
        // Opening the notice list marks every notice read, so the server's unread count drops to
        // 0.
        assertEquals(0, call(me, "/api/sns/getUnReadNum", null).get("result").getAsInt());
        // The order of the two notices is not fixed. A notice type of 0 marks the comment here, so
        // the comment's row is the first if the first notice has type 0, otherwise the second.
        int at = ((NoticeInfo) notices.adapter.getData().get(0)).getArticleNoticeType() == 0 ? 0 : 1;
        View comment = row(notices.rvNoticeList, at);
        assertEquals("lovely", ((TextView) comment.findViewById(R.id.tv_notice_context_text)).getText().toString());
        click(comment);
        assertEquals(id, nextStarted().getStringExtra("articleId"));
        // The sender's photo opens their profile, while the rest of the row opens the post.
        click(comment.findViewById(R.id.iv_notice_user_photo));
        Intent sender = nextStarted();
        assertTrue(starts(sender, PersonalHomepageActivity.class));
        assertEquals(uid(fan), sender.getStringExtra("uid"));
    }

    @Test
    public void createAPostWithImagesOrAVideo() {
        JsonObject me = me("5553010", "Maker");
        ActivityController<MainActivity> main = main();
        ExploreFragment explore = main.get().exploreFragment;
        click(explore.ivCreatePost);
        // Picks two JPEG files, and the create screen starts with them as its media.
        picks("image/jpeg", jpeg("one"), jpeg("two"));
        Intent intent = nextStarted();
        assertTrue(starts(intent, CreateAndEditPostActivity.class));
        CreateAndEditPostActivity create = Robolectric.buildActivity(CreateAndEditPostActivity.class, intent).setup().get();
        // Confirm needs the upload client, so the test waits for it before tapping.
        idleUntil(() -> create.transferUtility != null);
        click(create.findViewById(R.id.tv_create_post_confirm));
        // The first confirm has no title, so it only shows the missing-title toast and posts
        // nothing.
        assertEquals(create.getString(R.string.string_create_post_no_title_tips), ShadowToast.getTextOfLatestToast());
        create.etPostTitleInput.setText("two photos");
        click(create.findViewById(R.id.tv_create_post_confirm));
        idleUntil(create::isFinishing);
        JsonObject post = byUid(me, uid(me)).get(0).getAsJsonObject();
        assertEquals(2, post.getAsJsonArray("imgs").size());
        // The newest post comes first. Its two photos were uploaded and are served from the
        // explore image path.
        assertTrue(post.getAsJsonArray("imgs").get(0).getAsJsonObject().get("url").getAsString().contains("/static/explore_img/"));
        main.pause().resume();
        // Pausing and resuming after posting puts the Explore pager on page 0.
        assertEquals(0, explore.vpExplorePost.getCurrentItem());

        click(explore.ivCreatePost);
        // The MIME type decides the media kind, so a JPEG file picked as video/mp4 is posted as a
        // video.
        picks("video/mp4", jpeg("clip"));
        CreateAndEditPostActivity video = Robolectric.buildActivity(CreateAndEditPostActivity.class, nextStarted()).setup().get();
        idleUntil(() -> video.transferUtility != null);
        video.etPostTitleInput.setText("a clip");
        click(video.findViewById(R.id.tv_create_post_confirm));
        idleUntil(video::isFinishing);
        post = byUid(me, uid(me)).get(0).getAsJsonObject();
        // A video post has articleType 1, a media URL on the video path, and a .jpg cover image.
        assertEquals(1, post.get("articleType").getAsInt());
        assertTrue(post.get("mediaUrl").getAsString().contains("/static/explore_video/"));
        assertTrue(post.getAsJsonObject("mediaImg").get("url").getAsString().endsWith(".jpg"));

        // a picked photo deleted before confirm was never counted, so the post never went and the loading dialog stayed
        click(explore.ivCreatePost);
        File gone = jpeg("gone");
        picks("image/jpeg", gone);
        CreateAndEditPostActivity missing = Robolectric.buildActivity(CreateAndEditPostActivity.class, nextStarted()).setup().get();
        missing.etPostTitleInput.setText("gone");
        // The file is deleted after it was picked but before confirm, which is the case the
        // comment above describes.
        assertTrue(gone.delete());
        click(missing.findViewById(R.id.tv_create_post_confirm));
        assertEquals(missing.getString(R.string.string_create_post_no_media_tips), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // an upload that fails closes the loading dialog and says so
        click(explore.ivCreatePost);
        picks("image/jpeg", jpeg("lost"));
        CreateAndEditPostActivity failing = Robolectric.buildActivity(CreateAndEditPostActivity.class, nextStarted()).setup().get();
        idleUntil(() -> failing.transferUtility != null);
        failing.etPostTitleInput.setText("lost");
        // Sets the local upload folder to a file, so the upload fails. The property is cleared in
        // finally so later uploads work again.
        System.setProperty("s3.local.dir", jpeg("not-a-folder").getPath());
        try {
            click(failing.findViewById(R.id.tv_create_post_confirm));
        } finally {
            System.clearProperty("s3.local.dir");
        }
        assertEquals(failing.getString(R.string.string_network_error), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // signed out on another device, the upload credentials never come: confirm says so instead of crashing
        click(explore.ivCreatePost);
        picks("image/jpeg", jpeg("late"));
        // Logs out on the server before the create screen is built, so its request for upload
        // credentials fails.
        call(me, "/api/account/logOut", null);
        CreateAndEditPostActivity late = Robolectric.buildActivity(CreateAndEditPostActivity.class, nextStarted()).setup().get();
        late.etPostTitleInput.setText("late");
        // The upload failure above left a toast with the same text, so toasts are reset to make
        // sure this one comes from this confirm.
        ShadowToast.reset();
        click(late.findViewById(R.id.tv_create_post_confirm));
        assertEquals(late.getString(R.string.string_network_error), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
