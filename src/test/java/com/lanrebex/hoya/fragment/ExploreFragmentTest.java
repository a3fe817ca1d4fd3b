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
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.lanrebex.hoya.ExploreTestSupport;
import com.lanrebex.hoya.HoyaTestSupport;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.activity.MainActivity;
import com.lanrebex.hoya.activity.PostDetailActivity;
import com.lanrebex.hoya.net.bean.PostInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        android.content.Intent detail = nextStarted();
        assertTrue(starts(detail, PostDetailActivity.class));
        assertEquals(((PostInfo) follow.postAdapter.getData().get(0)).getArticleId(), detail.getStringExtra("articleId"));
    }
}
