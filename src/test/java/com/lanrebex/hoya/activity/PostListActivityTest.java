/*
 * A Robolectric test of the screen that lists the signed-in user's own posts and the posts they
 * liked, shown as two fragment tabs. It creates one post for each side and a like through
 * MeSupport calls, then builds PostListActivity. It finds the two fragments by type among the
 * fragment manager's fragments and waits until each adapter holds one item. It then clicks a row
 * on each tab to check that the detail screen opens. signOut runs after each test so the login
 * does not leak.
 */
package com.lanrebex.hoya.activity;

import static com.lanrebex.hoya.HoyaTestSupport.idleUntil;
import static com.lanrebex.hoya.HoyaTestSupport.nextStarted;
import static com.lanrebex.hoya.HoyaTestSupport.starts;
import static com.lanrebex.hoya.MeSupport.call;
import static com.lanrebex.hoya.MeSupport.me;
import static com.lanrebex.hoya.MeSupport.signedOut;
import static com.lanrebex.hoya.MeSupport.other;
import static com.lanrebex.hoya.MeSupport.row;
import static com.lanrebex.hoya.MeSupport.uid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.lanrebex.hoya.fragment.MineLikedFragment;
import com.lanrebex.hoya.fragment.MinePostFragment;
import com.lanrebex.hoya.net.bean.PostInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.Map;

/** Job 86: my posts and the posts I liked. */
@RunWith(RobolectricTestRunner.class)
public class PostListActivityTest {

    @After
    public void signOut() {
        signedOut();
    }

    @Test
    public void myPostsAndLikedPostsListAndOpenTheirDetail() {
        JsonObject me = me("5552101", "Poster");
        JsonObject writer = other("5552102", "Writer");
        call(me, "/api/sns/insertArticle", Map.of("title", "mine"));
        call(writer, "/api/sns/insertArticle", Map.of("title", "theirs"));
        // The writer's only post is the first entry of their list, which gives the id the viewer
        // then likes.
        String theirs = call(writer, "/api/sns/getListByUid", Map.of("uid", uid(writer))).getAsJsonObject("result")
                .getAsJsonObject("pageInfo").getAsJsonArray("list").get(0).getAsJsonObject().get("articleId").getAsString();
        call(me, "/api/sns/updateLike", Map.of("articleId", theirs, "islike", "1"));

        PostListActivity activity = Robolectric.buildActivity(PostListActivity.class).setup().get();
        List<Fragment> pages = activity.getSupportFragmentManager().getFragments();
        // The fragments are found by type rather than by position in getFragments.
        MinePostFragment posts = (MinePostFragment) pages.stream().filter(f -> f instanceof MinePostFragment).findFirst().get();
        MineLikedFragment liked = (MineLikedFragment) pages.stream().filter(f -> f instanceof MineLikedFragment).findFirst().get();
        // Both tabs load asynchronously, so the test waits for both before reading either adapter.
        idleUntil(() -> posts.adapter.getData().size() == 1 && liked.postAdapter.getData().size() == 1);
        assertEquals("mine", ((PostInfo) posts.adapter.getData().get(0)).getTitle());
        assertEquals(theirs, ((PostInfo) liked.postAdapter.getData().get(0)).getArticleId());

        // Advances the main looper a full second, past the 500 ms shimmer, so the click lands on
        // the loaded row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the list shimmers for 500 ms after a load
        row(posts.rvMinePostList, 0).performClick();
        Intent detail = nextStarted();
        assertTrue(starts(detail, PostDetailActivity.class));
        // The liked tab is selected before its row is clicked, and the looper is advanced again
        // for that tab's shimmer.
        activity.tlPostTab.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row(liked.rvMineLikedList, 0).performClick();
        // The liked row opens the detail with the liked post's id.
        assertEquals(theirs, nextStarted().getStringExtra("articleId"));
    }
}
