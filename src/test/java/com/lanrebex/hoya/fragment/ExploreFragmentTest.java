package com.lanrebex.hoya.fragment;

import static com.lanrebex.hoya.ExploreTestSupport.article;
import static com.lanrebex.hoya.ExploreTestSupport.call;
import static com.lanrebex.hoya.ExploreTestSupport.me;
import static com.lanrebex.hoya.ExploreTestSupport.other;
import static com.lanrebex.hoya.ExploreTestSupport.posts;
import static com.lanrebex.hoya.ExploreTestSupport.pull;
import static com.lanrebex.hoya.ExploreTestSupport.row;
import static com.lanrebex.hoya.ExploreTestSupport.uid;
import static com.lanrebex.hoya.HoyaTestSupport.click;
import static com.lanrebex.hoya.HoyaTestSupport.idleUntil;
import static com.lanrebex.hoya.HoyaTestSupport.nextStarted;
import static com.lanrebex.hoya.HoyaTestSupport.starts;
import static com.lanrebex.hoya.ExploreTestSupport.dialogOf;
import static com.lanrebex.hoya.ExploreTestSupport.byUid;
import static com.lanrebex.hoya.ExploreTestSupport.jpeg;
import static com.lanrebex.hoya.ExploreTestSupport.picks;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.lanrebex.hoya.ExploreTestSupport;
import com.lanrebex.hoya.HoyaTestSupport;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.activity.CreateAndEditPostActivity;
import com.lanrebex.hoya.activity.MainActivity;
import com.lanrebex.hoya.activity.NoticeListActivity;
import com.lanrebex.hoya.activity.PostDetailActivity;
import com.lanrebex.hoya.dialog.ExploreBottomSheetDialog;
import com.lanrebex.hoya.net.bean.PostInfo;
import com.lanrebex.hoya.utils.SPUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import java.util.List;
import java.util.Map;

/** Jobs 38-42: the Explore tab's feeds, likes and hiding on its cards, the bell and a new post. */
@RunWith(RobolectricTestRunner.class)
public class ExploreFragmentTest {

    @After
    public void tearDown() {
        HoyaTestSupport.reset();
        ExploreTestSupport.noPullers();
    }

    private static ExploreFragment exploreTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.rb_tab_explore));
        return main.exploreFragment;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T page(ExploreFragment explore, Class<T> type) {
        idleUntil(() -> explore.getChildFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        return (T) explore.getChildFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get();
    }

    private static String title(List<?> posts, int i) {
        return ((PostInfo) posts.get(i)).getTitle();
    }

    @Test
    public void feedsPageRefreshAndOpenAPost() {
        JsonObject me = me("5553001", "Reader");
        JsonObject writer = other("5553002", "Writer");
        call(me, "/api/follow/addFollow/" + uid(writer), null);
        for (int i = 1; i <= 21; i++) {
            posts(writer, "w" + i);
        }
        ExploreTestSupport.Puller.install();
        ExploreFragment explore = exploreTab();
        assertEquals(1, explore.vpExplorePost.getCurrentItem());
        ExploreFollowFragment follow = page(explore, ExploreFollowFragment.class);
        idleUntil(() -> follow.postAdapter.getData().size() == 20);
        assertEquals("w21", title(follow.postAdapter.getData(), 0));
        pull(follow.srlFollowRefresh, false);
        idleUntil(() -> follow.postAdapter.getData().size() == 21);
        assertEquals("w1", title(follow.postAdapter.getData(), 20));

        posts(writer, "w22");
        pull(follow.srlFollowRefresh, true);
        idleUntil(() -> "w22".equals(title(follow.postAdapter.getData(), 0)));
        assertEquals(20, follow.postAdapter.getData().size());

        ExploreLatestFragment latest = page(explore, ExploreLatestFragment.class);
        idleUntil(() -> !latest.postAdapter.getData().isEmpty());
        assertEquals("w21", title(latest.postAdapter.getData(), 0));
        pull(latest.srlLatestRefresh, true);
        idleUntil(() -> "w22".equals(title(latest.postAdapter.getData(), 0)));
        ExploreTrendFragment trend = page(explore, ExploreTrendFragment.class);
        idleUntil(() -> !trend.adapter.getData().isEmpty());

        click(row(follow.rvFollowList, 0));
        Intent detail = nextStarted();
        assertTrue(starts(detail, PostDetailActivity.class));
        assertEquals(((PostInfo) follow.postAdapter.getData().get(0)).getArticleId(), detail.getStringExtra("articleId"));
    }

    @Test
    public void likeAndUnlikeFromACard() {
        JsonObject me = me("5553003", "Liker");
        JsonObject writer = other("5553004", "Liked");
        call(me, "/api/follow/addFollow/" + uid(writer), null);
        String id = posts(writer, "likeable");
        ExploreFollowFragment follow = page(exploreTab(), ExploreFollowFragment.class);
        idleUntil(() -> follow.postAdapter.getData().size() == 1);
        View card = row(follow.rvFollowList, 0);
        TextView count = card.findViewById(R.id.tv_post_like_count);
        assertEquals("0", count.getText().toString());
        click(card.findViewById(R.id.ll_post_like_layout));
        idleUntil(() -> "1".contentEquals(count.getText()));
        assertEquals(1, article(writer, id).get("likeCount").getAsInt());
        click(card.findViewById(R.id.ll_post_like_layout));
        idleUntil(() -> "0".contentEquals(count.getText()));
        assertFalse(article(me, id).get("islike").getAsBoolean());
    }

    @Test
    public void hideAPostAnAuthorOrSickContent() {
        JsonObject me = me("5553005", "Hider");
        JsonObject a = other("5553006", "AuthorA");
        JsonObject b = other("5553007", "AuthorB");
        call(me, "/api/follow/addFollow/" + uid(a), null);
        call(me, "/api/follow/addFollow/" + uid(b), null);
        posts(a, "a1");
        posts(a, "a2");
        posts(b, "b1");
        posts(b, "b2");
        posts(b, "b3");
        ExploreFollowFragment follow = page(exploreTab(), ExploreFollowFragment.class);
        idleUntil(() -> follow.postAdapter.getData().size() == 5);
        List<?> shown = follow.postAdapter.getData();
        String[][] steps = {{"b3", "tv_not_interested"}, {"b2", "tv_sick_content"}, {"a2", "tv_dislike_the_author"}};
        for (String[] step : steps) {
            int at = 0;
            while (!step[0].equals(title(shown, at))) {
                at++;
            }
            row(follow.rvFollowList, at).performLongClick();
            Dialog sheet = dialogOf(ExploreBottomSheetDialog.class);
            click(sheet.findViewById(sheet.getContext().getResources().getIdentifier(step[1], "id", sheet.getContext().getPackageName())));
            assertFalse(sheet.isShowing());
        }
        assertEquals(1, shown.size());
        assertEquals("b1", title(shown, 0));
        assertEquals(4, SPUtil.getInstance().getHiddenExploreList().size());

        ExploreFragment again = exploreTab();
        ExploreFollowFragment reopened = page(again, ExploreFollowFragment.class);
        ExploreLatestFragment latest = page(again, ExploreLatestFragment.class);
        idleUntil(() -> reopened.postAdapter.getData().size() == 1 && !latest.postAdapter.getData().isEmpty());
        assertEquals("b1", title(latest.postAdapter.getData(), 0));
    }

    @Test
    public void bellShowsUnreadNoticesAndOpensThem() {
        JsonObject me = me("5553008", "Belle");
        JsonObject fan = other("5553009", "Fan");
        String id = posts(me, "noticed");
        ExploreFragment explore = exploreTab();
        idleUntil(() -> explore.tvNoticeNumber != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, explore.tvNoticeNumber.getVisibility());

        call(fan, "/api/sns/updateLike", Map.of("articleId", id, "islike", "1"));
        call(fan, "/api/sns/insertComment", Map.of("articleId", id, "commentContent", "nice", "toUid", uid(me)));
        ExploreFragment again = exploreTab();
        idleUntil(() -> again.tvNoticeNumber != null && again.tvNoticeNumber.getVisibility() == View.VISIBLE);
        assertEquals("2", again.tvNoticeNumber.getText().toString());
        click(again.getView().findViewById(R.id.rl_notice_button));
        assertTrue(starts(nextStarted(), NoticeListActivity.class));
    }

    @Test
    public void createAPostWithImagesOrAVideo() {
        JsonObject me = me("5553010", "Maker");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get().findViewById(R.id.rb_tab_explore));
        ExploreFragment explore = main.get().exploreFragment;
        click(explore.ivCreatePost);
        picks("image/jpeg", jpeg("one"), jpeg("two"));
        Intent intent = nextStarted();
        assertTrue(starts(intent, CreateAndEditPostActivity.class));
        CreateAndEditPostActivity create = Robolectric.buildActivity(CreateAndEditPostActivity.class, intent).setup().get();
        click(create.findViewById(R.id.tv_create_post_confirm));
        assertEquals(create.getString(R.string.string_create_post_no_title_tips), ShadowToast.getTextOfLatestToast());
        create.etPostTitleInput.setText("two photos");
        click(create.findViewById(R.id.tv_create_post_confirm));
        idleUntil(create::isFinishing);
        assertTrue(ExploreFragment.pendingFollowTabSelect);
        JsonObject post = byUid(me, uid(me)).get(0).getAsJsonObject();
        assertEquals("two photos", post.get("title").getAsString());
        assertEquals(0, post.get("articleType").getAsInt());
        assertEquals(2, post.getAsJsonArray("imgs").size());
        String url = post.getAsJsonArray("imgs").get(0).getAsJsonObject().get("url").getAsString();
        assertTrue(url, url.contains("/static/explore_img/"));

        main.pause().resume();
        assertEquals(0, explore.vpExplorePost.getCurrentItem());
        click(explore.ivCreatePost);
        picks("video/mp4", jpeg("clip"));
        create = Robolectric.buildActivity(CreateAndEditPostActivity.class, nextStarted()).setup().get();
        create.etPostTitleInput.setText("a clip");
        click(create.findViewById(R.id.tv_create_post_confirm));
        idleUntil(create::isFinishing);
        post = byUid(me, uid(me)).get(0).getAsJsonObject();
        assertEquals(1, post.get("articleType").getAsInt());
        assertTrue(post.get("mediaUrl").getAsString().contains("/static/explore_video/"));
        assertTrue(post.getAsJsonObject("mediaImg").get("url").getAsString().endsWith(".jpg"));
    }
}
