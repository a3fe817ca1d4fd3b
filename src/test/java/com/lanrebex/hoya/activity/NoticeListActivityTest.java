package com.lanrebex.hoya.activity;

import static com.lanrebex.hoya.ExploreTestSupport.call;
import static com.lanrebex.hoya.ExploreTestSupport.me;
import static com.lanrebex.hoya.ExploreTestSupport.other;
import static com.lanrebex.hoya.ExploreTestSupport.posts;
import static com.lanrebex.hoya.ExploreTestSupport.row;
import static com.lanrebex.hoya.ExploreTestSupport.uid;
import static com.lanrebex.hoya.HoyaTestSupport.click;
import static com.lanrebex.hoya.HoyaTestSupport.idleUntil;
import static com.lanrebex.hoya.HoyaTestSupport.nextStarted;
import static com.lanrebex.hoya.HoyaTestSupport.starts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanrebex.hoya.HoyaTestSupport;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.net.bean.NoticeInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** Job 43: the notices on my posts, opening their post and their sender. */
@RunWith(RobolectricTestRunner.class)
public class NoticeListActivityTest {

    @After
    public void tearDown() {
        HoyaTestSupport.reset();
    }

    @Test
    public void noticesOpenTheirPostAndSender() {
        JsonObject me = me("5553101", "Noted");
        NoticeListActivity empty = Robolectric.buildActivity(NoticeListActivity.class).setup().get();
        idleUntil(() -> empty.llNoticeListEmpty.getVisibility() == View.VISIBLE);

        JsonObject fan = other("5553102", "Fan");
        String id = posts(me, "noticed");
        call(fan, "/api/sns/updateLike", Map.of("articleId", id, "islike", "1"));
        call(fan, "/api/sns/insertComment", Map.of("articleId", id, "commentContent", "lovely", "toUid", uid(me)));
        NoticeListActivity notices = Robolectric.buildActivity(NoticeListActivity.class).setup().get();
        idleUntil(() -> notices.adapter.getData().size() == 2);
        assertEquals(View.GONE, notices.llNoticeListEmpty.getVisibility());
        assertEquals(0, call(me, "/api/sns/getUnReadNum", null).get("result").getAsInt());
        int at = ((NoticeInfo) notices.adapter.getData().get(0)).getArticleNoticeType() == 0 ? 0 : 1;
        View comment = row(notices.rvNoticeList, at);
        assertEquals("lovely", ((TextView) comment.findViewById(R.id.tv_notice_context_text)).getText().toString());
        assertEquals("Fan", ((TextView) comment.findViewById(R.id.tv_notice_nickname)).getText().toString());

        click(comment);
        Intent post = nextStarted();
        assertTrue(starts(post, PostDetailActivity.class));
        assertEquals(id, post.getStringExtra("articleId"));
        click(comment.findViewById(R.id.iv_notice_user_photo));
        Intent sender = nextStarted();
        assertTrue(starts(sender, PersonalHomepageActivity.class));
        assertEquals(uid(fan), sender.getStringExtra("uid"));
    }
}
