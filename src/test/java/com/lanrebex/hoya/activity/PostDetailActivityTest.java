package com.lanrebex.hoya.activity;

import static com.lanrebex.hoya.ExploreTestSupport.article;
import static com.lanrebex.hoya.ExploreTestSupport.byUid;
import static com.lanrebex.hoya.ExploreTestSupport.call;
import static com.lanrebex.hoya.ExploreTestSupport.dialogOf;
import static com.lanrebex.hoya.ExploreTestSupport.laidOut;
import static com.lanrebex.hoya.ExploreTestSupport.me;
import static com.lanrebex.hoya.ExploreTestSupport.other;
import static com.lanrebex.hoya.ExploreTestSupport.posts;
import static com.lanrebex.hoya.ExploreTestSupport.row;
import static com.lanrebex.hoya.ExploreTestSupport.served;
import static com.lanrebex.hoya.ExploreTestSupport.tap;
import static com.lanrebex.hoya.ExploreTestSupport.uid;
import static com.lanrebex.hoya.HoyaTestSupport.click;
import static com.lanrebex.hoya.HoyaTestSupport.idleUntil;
import static com.lanrebex.hoya.HoyaTestSupport.nextStarted;
import static com.lanrebex.hoya.HoyaTestSupport.starts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.lanrebex.hoya.ExploreTestSupport;
import com.lanrebex.hoya.HoyaTestSupport;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.dialog.ConfirmDialog;
import com.lanrebex.hoya.dialog.ExploreBottomSheetDialog;
import com.lanrebex.hoya.dialog.PostDetailMoreDialog;
import com.lanrebex.hoya.dialog.VipDialog2;
import com.lanrebex.hoya.net.bean.PostInfo;
import com.lanrebex.hoya.utils.SPUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import cc.shinichi.library.view.ImagePreviewActivity;

/** Jobs 44-52, 55, 56: a post's detail screen. */
@RunWith(RobolectricTestRunner.class)
public class PostDetailActivityTest {

    @After
    public void tearDown() {
        HoyaTestSupport.reset();
    }

    /** The detail screen as a notice opens it (the feeds pass the parcelled post too). */
    private static PostDetailActivity detail(String articleId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostDetailActivity.class)
                .putExtra("articleId", articleId).putExtra("articleType", 0);
        PostDetailActivity detail = Robolectric.buildActivity(PostDetailActivity.class, intent).setup().get();
        idleUntil(() -> detail.postInfo != null || detail.isFinishing());
        return detail;
    }

    private static int indexOf(List<?> posts, String articleId) {
        for (int i = 0; i < posts.size(); i++) {
            if (articleId.equals(((PostInfo) posts.get(i)).getArticleId())) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void showsThePostItsImagesCommentsAndRelatedPosts() {
        JsonObject me = me("5553201", "Viewer");
        JsonObject writer = other("5553202", "Writer");
        JsonObject third = other("5553203", "Third");
        String one = served("detail1"), two = served("detail2");
        String id = posts(writer, "two views", null, one, two);
        call(writer, "/api/sns/insertComment", Map.of("articleId", id, "commentContent", "first"));
        String thirds = posts(third, "by third", null, one);
        String writers = posts(writer, "by writer", null, two);
        String writersOther = posts(writer, "by writer too", null, two);

        PostDetailActivity detail = detail(id);
        assertEquals("two views", detail.tvPostTitle.getText().toString());
        assertEquals("Writer", detail.tvPostDetailNickname.getText().toString());
        idleUntil(() -> detail.getResources().getQuantityString(R.plurals.string_comment_quantity, 1, 1)
                .contentEquals(detail.tvPostDetailCommentCount.getText()));
        List<?> related = detail.postAdapter.getData();
        idleUntil(() -> indexOf(related, writersOther) >= 0);

        laidOut(detail);
        click(detail.postDetailBanner.findViewById(R.id.iv_banner_img));
        Intent preview = nextStarted();
        assertTrue(starts(preview, ImagePreviewActivity.class));
        assertEquals(List.of(one, two), preview.getStringArrayListExtra(ImagePreviewActivity.EXTRA_IMAGES));

        click(row(detail.rvRelatedPostList, indexOf(related, thirds)));
        Intent opened = nextStarted();
        assertTrue(starts(opened, PostDetailActivity.class));
        assertEquals(thirds, opened.getStringExtra("articleId"));

        row(detail.rvRelatedPostList, indexOf(related, thirds)).performLongClick();
        click(dialogOf(ExploreBottomSheetDialog.class).findViewById(R.id.tv_not_interested));
        assertEquals(-1, indexOf(related, thirds));
        row(detail.rvRelatedPostList, indexOf(related, writers)).performLongClick();
        click(dialogOf(ExploreBottomSheetDialog.class).findViewById(R.id.tv_dislike_the_author));
        assertEquals(-1, indexOf(related, writers));
        assertEquals(-1, indexOf(related, writersOther));
        assertTrue(SPUtil.getInstance().getHiddenExploreList().containsAll(List.of(thirds, writers, writersOther)));

        call(writer, "/api/sns/deleteArticle", Map.of("articleId", writers));
        PostDetailActivity gone = detail(writers);
        assertTrue(gone.isFinishing());
        assertEquals(gone.getString(R.string.string_post_detail_post_not_available), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void likeFollowAndOpenTheAuthor() {
        JsonObject me = me("5553204", "Fan");
        JsonObject writer = other("5553205", "Star");
        String id = posts(writer, "likeable", null, served("like"));
        PostDetailActivity detail = detail(id);
        click(detail.findViewById(R.id.ll_post_detail_like_layout));
        assertEquals("1", detail.tvPostDetailLikeCount.getText().toString());
        idleUntil(() -> article(me, id).get("islike").getAsBoolean());
        click(detail.findViewById(R.id.ll_post_detail_like_layout));
        assertEquals("0", detail.tvPostDetailLikeCount.getText().toString());
        idleUntil(() -> article(me, id).get("likeCount").getAsInt() == 0);

        click(detail.llPostDetailAddFollow);
        idleUntil(() -> detail.tvPostDetailCancelFollow.getVisibility() == View.VISIBLE);
        assertTrue(article(me, id).get("followedFlag").getAsBoolean());
        click(detail.tvPostDetailCancelFollow);
        idleUntil(() -> detail.llPostDetailAddFollow.getVisibility() == View.VISIBLE);
        assertFalse(article(me, id).get("followedFlag").getAsBoolean());

        click(detail.ivPostDetailPhoto);
        Intent profile = nextStarted();
        assertTrue(starts(profile, PersonalHomepageActivity.class));
        assertEquals(uid(writer), profile.getStringExtra("uid"));
    }

    @Test
    public void commentsAndShare() {
        me("5553206", "Sharer");
        JsonObject writer = other("5553207", "Shared");
        String id = posts(writer, "share me", null, served("share"));
        PostDetailActivity detail = detail(id);
        click(detail.findViewById(R.id.tv_post_detail_input_hint));
        Intent comments = nextStarted();
        assertTrue(starts(comments, CommentListActivity.class));
        assertEquals(id, comments.getStringExtra("articleId"));
        assertTrue(comments.getBooleanExtra("isFocusable", false));
        click(detail.findViewById(R.id.ll_post_detail_comment_layout));
        assertFalse(nextStarted().getBooleanExtra("isFocusable", true));

        ExploreTestSupport.Gallery gallery = ExploreTestSupport.Gallery.install();
        laidOut(detail);
        click(detail.findViewById(R.id.iv_post_detail_share));
        Intent chooser = nextStarted();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("share mehttps://share.social.example/share/feed?id=" + id, share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(1, gallery.images.size());
        assertTrue(gallery.images.get(0).length() > 0);
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().startsWith("content://media/"));
    }

    @Test
    public void moreMenuReportsBlocksOrDeletes() {
        JsonObject me = me("5553208", "Judge");
        JsonObject writer = other("5553209", "Blocked");
        String id = posts(writer, "reportable", null, served("report"));
        PostDetailActivity detail = detail(id);
        click(detail.findViewById(R.id.iv_more));
        Dialog more = dialogOf(PostDetailMoreDialog.class);
        assertEquals(View.GONE, more.findViewById(R.id.tv_post_detail_more_dialog_delete).getVisibility());
        click(more.findViewById(R.id.tv_post_detail_more_dialog_report));
        Intent report = nextStarted();
        assertTrue(starts(report, ReportActivity.class));
        assertEquals(0, report.getIntExtra("type", -1));
        assertEquals(id, report.getStringExtra("articleId"));

        click(detail.findViewById(R.id.iv_more));
        click(dialogOf(PostDetailMoreDialog.class).findViewById(R.id.tv_post_detail_more_dialog_block));
        tap(dialogOf(ConfirmDialog.class).getWindow().getDecorView(), detail.getString(R.string.string_block));
        idleUntil(detail::isFinishing);
        assertEquals("1004", call(me, "/api/sns/getArticleInfo", Map.of("articleId", id)).get("returnCode").getAsString());

        String mine = posts(me, "mine", null, served("mine"));
        PostDetailActivity own = detail(mine);
        click(own.findViewById(R.id.iv_more));
        more = dialogOf(PostDetailMoreDialog.class);
        click(more.findViewById(R.id.tv_post_detail_more_dialog_delete));
        tap(dialogOf(ConfirmDialog.class).getWindow().getDecorView(), own.getString(R.string.string_delete));
        idleUntil(() -> own.getString(R.string.string_post_detail_delete_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, byUid(me, uid(me)).size());
    }

    @Test
    public void chatWithTheAuthorNeedsPlusOrAMatch() {
        JsonObject me = me("5553210", "Chatty");
        JsonObject writer = other("5553211", "Quiet");
        String id = posts(writer, "talk", null, served("talk"));
        SPUtil.getInstance().setIsPlusVipUser(false);
        PostDetailActivity detail = detail(id);
        click(detail.findViewById(R.id.ll_post_detail_chat));
        dialogOf(VipDialog2.class);

        call(me, "/api/v2/like/addLike/" + uid(writer) + "/0", Map.of("uid", uid(me)));
        call(writer, "/api/v2/like/addLike/" + uid(me) + "/0", Map.of("uid", uid(writer)));
        PostDetailActivity matched = detail(id);
        click(matched.findViewById(R.id.ll_post_detail_chat));
        Intent chat = nextStarted();
        assertTrue(starts(chat, C2CChatActivity.class));
        assertEquals(uid(writer), chat.getStringExtra("chatId"));
    }

    @Test
    public void playsTheVideoFullScreen() {
        me("5553212", "Watcher");
        JsonObject writer = other("5553213", "Filmer");
        String video = System.getProperty("hoya.mediaBaseUrl") + "explore_video/clip.mp4";
        String cover = served("cover");
        PostDetailActivity detail = detail(posts(writer, "clip", video, cover));
        laidOut(detail);
        click(detail.postDetailBanner.findViewById(R.id.iv_banner_img));
        Intent play = nextStarted();
        assertTrue(starts(play, VideoPlayerActivity.class));
        assertEquals(cover, play.getStringExtra("videoThumbUrl"));
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, play).setup().get();
        assertEquals(video, player.videoUrl);
    }
}
