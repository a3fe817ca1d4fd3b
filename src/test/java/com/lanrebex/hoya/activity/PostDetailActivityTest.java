/*
 * Robolectric tests of the post detail screen and the screens it starts: the comment list, report
 * page, image preview, video player and chat. They run against the in-process BackendServer and
 * check both the views and what the backend stored. Each test signs a viewer in, creates posts and
 * comments through backend calls, and opens PostDetailActivity with only an article id. It then
 * clicks views and builds the next activity from each started intent. Replies arrive
 * asynchronously, so the tests wait on conditions with idleUntil rather than fixed delays, and
 * tearDown resets HoyaTestSupport after every test.
 */
package com.lanrebex.hoya.activity;

import static com.lanrebex.hoya.ExploreTestSupport.*;
import static com.lanrebex.hoya.HoyaTestSupport.click;
import static com.lanrebex.hoya.HoyaTestSupport.idleUntil;
import static com.lanrebex.hoya.HoyaTestSupport.nextStarted;
import static com.lanrebex.hoya.HoyaTestSupport.starts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.android.billingclient.api.BillingClient;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanrebex.hoya.HoyaTestSupport;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.dialog.CommentDeleteDialog;
import com.lanrebex.hoya.dialog.ConfirmDialog;
import com.lanrebex.hoya.dialog.ExploreBottomSheetDialog;
import com.lanrebex.hoya.dialog.PostDetailMoreDialog;
import com.lanrebex.hoya.dialog.VipDialog2;
import com.lanrebex.hoya.net.bean.CommentInfo;
import com.lanrebex.hoya.net.bean.PostInfo;
import com.lanrebex.hoya.utils.SPUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Map;

import backend.BackendServer;
import cc.shinichi.library.view.ImagePreviewActivity;

/** Jobs 44-56: a post's detail screen, its comments, report, video and images. */
@RunWith(RobolectricTestRunner.class)
public class PostDetailActivityTest {

    @After
    public void tearDown() {
        // Runs after each test, pass or fail, so state held by HoyaTestSupport from one test does
        // not carry into the next.
        HoyaTestSupport.reset();
    }

    /** The detail screen as a notice opens it (a card passes the parcelled post too). */
    private static PostDetailActivity detail(String articleId) {
        // Only the id and type are passed, with no parcelled postInfo, so the activity has to
        // fetch the post from the backend itself.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostDetailActivity.class)
                .putExtra("articleId", articleId).putExtra("articleType", 0);
        PostDetailActivity detail = Robolectric.buildActivity(PostDetailActivity.class, intent).setup().get();
        // The finishing branch covers a post that no longer exists; without it, waiting on a
        // deleted post would never meet the condition.
        idleUntil(() -> detail.postInfo != null || detail.isFinishing());
        return detail;
    }

    /** The position of the post or comment with this id or text in the list, or -1. */
    private static int indexOf(List<?> items, String key) {
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            // The list can mix post and comment items: a PostInfo is matched by article id, and
            // any other item is cast to CommentInfo and matched by its content. An item of a third
            // type would throw ClassCastException, and a null key throws NullPointerException
            // because the key is the receiver of equals.
            if (key.equals(item instanceof PostInfo ? ((PostInfo) item).getArticleId() : ((CommentInfo) item).getCommentContent())) {
                return i;
            }
        }
        // The tests assert -1 to prove that an item was removed from the list.
        return -1;
    }

    /** Types the text and presses the keyboard's action key, as the input sets it up for the keyboard. */
    private static void send(CommentListActivity comments, String text) {
        comments.etCommentInput.setText(text);
        // An empty EditorInfo is filled in by onCreateInputConnection with the options the
        // EditText declares, just as a real keyboard receives them.
        EditorInfo keyboard = new EditorInfo();
        InputConnection typing = comments.etCommentInput.onCreateInputConnection(keyboard);
        // With IME_FLAG_NO_ENTER_ACTION set, the keyboard would show a newline key instead of the
        // action, so a user could not send.
        assertEquals("an action key, not a new line", 0, keyboard.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        // Masking with IME_MASK_ACTION keeps only the action id and drops the flags, so the editor
        // listener gets the same id a key press would deliver.
        typing.performEditorAction(keyboard.imeOptions & EditorInfo.IME_MASK_ACTION);
    }

    @Test
    public void showsThePostItsImagesAndRelatedPosts() {
        me("5553201", "Viewer");
        JsonObject writer = other("5553202", "Writer");
        // Two images in this order; the preview later has to list them in the same order.
        String one = served("detail1"), two = served("detail2");
        String id = posts(writer, "two views", null, one, two);
        // Exactly one comment exists, so the count must read as the quantity string's form for 1.
        call(writer, "/api/sns/insertComment", Map.of("articleId", id, "commentContent", "first"));
        // Three related posts: one by a third user and two by the writer. Later, "not interested"
        // must remove only the first, and "dislike the author" must remove both of the writer's.
        String thirds = posts(other("5553203", "Third"), "by third", null, one);
        String writers = posts(writer, "by writer", null, two);
        String writersToo = posts(writer, "by writer too", null, two);

        PostDetailActivity detail = detail(id);
        assertEquals("two views", detail.tvPostTitle.getText().toString());
        // The expected text comes from the plural resource itself, so the check holds whatever
        // form the locale uses for one.
        idleUntil(() -> detail.getResources().getQuantityString(R.plurals.string_comment_quantity, 1, 1)
                .contentEquals(detail.tvPostDetailCommentCount.getText()));
        idleUntil(() -> indexOf(detail.postAdapter.getData(), writersToo) >= 0); // the reply replaces the adapter's list
        // Read only after the wait, so later removals are checked against the list the adapter now
        // holds.
        List<?> related = detail.postAdapter.getData();

        // Picks the post being viewed from among the related cards, which exercises the path where
        // a post arrives parcelled.
        click(row(detail.rvRelatedPostList, indexOf(related, id))); // its card passes the parcelled post, as a feed card does
        Intent card = nextStarted();
        PostDetailActivity opened = Robolectric.buildActivity(PostDetailActivity.class, card).setup().get();
        // The parcelled look count is the baseline; seeing it rise proves the activity replaced
        // the parcel with a freshly fetched post.
        int seen = ((PostInfo) card.getParcelableExtra("postInfo")).getLookCount();
        idleUntil(() -> opened.postInfo.getLookCount() > seen); // getArticleInfo's copy is bound too
        // The banner builds its pages only once laid out; two uploaded images give a real count of
        // 2.
        laidOut(opened);
        assertEquals(2, opened.postDetailBanner.getRealCount());
        click(opened.postDetailBanner.findViewById(R.id.iv_banner_img));
        Intent preview = nextStarted();
        assertEquals(List.of(one, two), preview.getStringArrayListExtra(ImagePreviewActivity.EXTRA_IMAGES));

        // A card for another post starts the detail with that post's id.
        click(row(detail.rvRelatedPostList, indexOf(related, thirds)));
        assertEquals(thirds, nextStarted().getStringExtra("articleId"));
        row(detail.rvRelatedPostList, indexOf(related, thirds)).performLongClick();
        click(dialogOf(ExploreBottomSheetDialog.class).findViewById(R.id.tv_not_interested));
        row(detail.rvRelatedPostList, indexOf(related, writers)).performLongClick();
        click(dialogOf(ExploreBottomSheetDialog.class).findViewById(R.id.tv_dislike_the_author));
        // The writers-too post was never long-pressed, so its absence shows that disliking an
        // author drops every post by that author.
        assertEquals(List.of(-1, -1, -1), List.of(indexOf(related, thirds), indexOf(related, writers), indexOf(related, writersToo)));
        // The hidden ids are stored through SPUtil, so they persist beyond this adapter's list.
        assertTrue(SPUtil.getInstance().getHiddenExploreList().containsAll(List.of(thirds, writers, writersToo)));

        call(writer, "/api/sns/deleteArticle", Map.of("articleId", writers));
        // Opening a post deleted on the server must finish the screen and toast that the post is
        // unavailable.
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
        // The count flips at once on click, while the backend flag is awaited because the request
        // completes later.
        click(detail.findViewById(R.id.ll_post_detail_like_layout));
        assertEquals("1", detail.tvPostDetailLikeCount.getText().toString());
        idleUntil(() -> article(me, id).get("islike").getAsBoolean());
        click(detail.findViewById(R.id.ll_post_detail_like_layout));
        assertEquals("0", detail.tvPostDetailLikeCount.getText().toString());
        idleUntil(() -> !article(me, id).get("islike").getAsBoolean());

        // Following shows the cancel button only after the reply, so the test waits for it before
        // reading followedFlag.
        click(detail.llPostDetailAddFollow);
        idleUntil(() -> detail.tvPostDetailCancelFollow.getVisibility() == View.VISIBLE);
        assertTrue(article(me, id).get("followedFlag").getAsBoolean());
        click(detail.tvPostDetailCancelFollow);
        idleUntil(() -> detail.llPostDetailAddFollow.getVisibility() == View.VISIBLE);
        assertTrue(!article(me, id).get("followedFlag").getAsBoolean());

        // Tapping the author's photo opens their homepage with the writer's uid.
        click(detail.ivPostDetailPhoto);
        Intent profile = nextStarted();
        assertTrue(starts(profile, PersonalHomepageActivity.class));
        assertEquals(uid(writer), profile.getStringExtra("uid"));
    }

    @Test
    public void commentsSendReplyDeleteAndShare() {
        JsonObject me = me("5553206", "Sharer");
        JsonObject writer = other("5553207", "Author");
        String id = posts(writer, "share me", null, served("share"));
        PostDetailActivity detail = detail(id);
        // The comment counter opens the list without focusing the input, and the input hint opens
        // it focused.
        click(detail.findViewById(R.id.ll_post_detail_comment_layout));
        assertTrue(!nextStarted().getBooleanExtra("isFocusable", true));
        click(detail.findViewById(R.id.tv_post_detail_input_hint));
        Intent intent = nextStarted();
        assertTrue(intent.getBooleanExtra("isFocusable", false));
        CommentListActivity comments = Robolectric.buildActivity(CommentListActivity.class, intent).setup().get();
        // A post with no comments shows the empty view once the list has loaded.
        idleUntil(() -> comments.llCommentListEmpty.getVisibility() == View.VISIBLE);
        // Captured once and asserted on later, so the comment adapter must keep updating this same
        // list object.
        List<?> shown = comments.commentAdapter.getData();
        send(comments, "first!");
        // The new comment appears first, and the empty view hides once the list has an item.
        idleUntil(() -> indexOf(shown, "first!") == 0 && comments.llCommentListEmpty.getVisibility() == View.GONE);
        click(row(comments.rvCommentList, 0).findViewById(R.id.tv_comment_item_content));
        // Tapping one's own comment opens the delete sheet, and its delete button asks for
        // confirmation in a second dialog.
        click(dialogOf(CommentDeleteDialog.class).findViewById(R.id.tv_delete_comment_dialog_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete_comment_confirm));
        idleUntil(() -> comments.llCommentListEmpty.getVisibility() == View.VISIBLE);
        assertEquals(-1, indexOf(shown, "first!")); // the deleted last comment is not kept under the empty view
        laidOut(comments); // the empty view covers the list, so the last one is gone from sight
        View empty = comments.llCommentListEmpty;
        // The empty view must overlay the list: it shares the list's parent, is drawn after it
        // (higher child index), has a background so the rows beneath do not show, and is at least
        // as tall as the list and not zero.
        assertTrue(empty.getParent() == comments.rvCommentList.getParent() && empty.getBackground() != null
                && ((ViewGroup) empty.getParent()).indexOfChild(empty) > ((ViewGroup) empty.getParent()).indexOfChild(comments.rvCommentList)
                && empty.getHeight() >= comments.rvCommentList.getHeight() && empty.getHeight() > 0);
        assertTrue(HoyaTestSupport.labelled(comments.llCommentListEmpty, "No comments yet") != null);
        // The writer's comment is added directly on the server, so it only shows when the list
        // reloads after the next send.
        call(writer, "/api/sns/insertComment", Map.of("articleId", id, "commentContent", "thanks"));
        send(comments, "second");
        // After the reload, the writer's "thanks" is at index 0 and "second" at index 1, oldest
        // first.
        idleUntil(() -> indexOf(shown, "second") == 1);
        // Tapping someone else's comment starts a reply to them, shown as "@" plus the author's
        // name in the input hint.
        click(row(comments.rvCommentList, 0).findViewById(R.id.tv_comment_item_content));
        assertEquals("@Author", comments.etCommentInput.getHint().toString());
        // tapping one's own comment and cancelling its sheet ends the reply: the next comment is no reply
        click(row(comments.rvCommentList, 1).findViewById(R.id.tv_comment_item_content));
        click(dialogOf(CommentDeleteDialog.class).findViewById(R.id.tv_delete_comment_dialog_cancel));
        send(comments, "plain");
        idleUntil(() -> shown.size() == 3);
        // Starts a reply to the writer's comment at index 0 again, so "welcome" is sent as a
        // reply.
        click(row(comments.rvCommentList, 0).findViewById(R.id.tv_comment_item_content));
        send(comments, "welcome");
        idleUntil(() -> shown.size() == 4);
        JsonArray saved = call(me, "/api/sns/getCommentAll", Map.of("articleId", id)).getAsJsonObject("result")
                .getAsJsonObject("pageInfo").getAsJsonArray("list");
        // The backend list is in the same oldest-first order: index 2 is "plain", which has an
        // empty parentId because cancelling the sheet ended the reply.
        assertEquals("", saved.get(2).getAsJsonObject().get("parentId").getAsString());
        JsonObject reply = saved.get(3).getAsJsonObject();
        assertEquals(uid(writer), reply.get("toUid").getAsString());
        // "welcome" is addressed to the writer and hangs under the writer's first comment, index
        // 0.
        assertEquals(saved.get(0).getAsJsonObject().get("commentId").getAsString(), reply.get("parentId").getAsString());
        call(writer, "/api/sns/deleteArticle", Map.of("articleId", id)); // the post is gone: the comment fails and stays typed
        send(comments, "too late");
        // A failed send leaves the typed text in the input, so the user can retry.
        idleUntil(() -> "too late".contentEquals(comments.etCommentInput.getText()));

        Uri image = Uri.parse("content://media/external/images/media/1"); // where the image store puts its first image
        ByteArrayOutputStream store = new ByteArrayOutputStream();
        // Writes to this content URI go into the byte stream, which captures the image the share
        // saves to the media store.
        shadowOf(detail.getContentResolver()).registerOutputStream(image, store);
        laidOut(detail);
        click(detail.findViewById(R.id.iv_post_detail_share));
        // The started intent is a chooser, and the actual share intent is carried in its
        // EXTRA_INTENT.
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        // The title is followed directly by the post's link, with no separator.
        assertEquals("share mehttps://share.social.example/share/feed?id=" + id, share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(image, share.getParcelableExtra(Intent.EXTRA_STREAM));
        // A non-empty stream proves the image bytes were actually written before sharing.
        assertTrue(store.size() > 0);

        // a post whose image is not on the server: the share's load fails and its loading dialog goes
        PostDetailActivity broken = detail(posts(writer, "no image", null, System.getProperty("hoya.mediaBaseUrl") + "gone.png"));
        laidOut(broken);
        click(broken.findViewById(R.id.iv_post_detail_share));
        // Waits until the latest dialog, the share's loading dialog, is no longer showing after
        // the image load fails.
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void moreMenuReportsBlocksOrDeletes() {
        JsonObject me = me("5553208", "Judge");
        String id = posts(other("5553209", "Blocked"), "spam", null, served("report"));
        PostDetailActivity detail = detail(id);
        click(detail.findViewById(R.id.iv_more));
        click(dialogOf(PostDetailMoreDialog.class).findViewById(R.id.tv_post_detail_more_dialog_report));
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, nextStarted()).setup().get();
        // Confirming before the upload tool is ready would not exercise the report path, so the
        // test waits for transferUtility.
        idleUntil(() -> report.transferUtility != null);
        click(report.findViewById(R.id.tv_report_confirm));
        // With nothing filled in, confirming only shows the input hint as a toast and stays on the
        // page.
        assertEquals(report.getString(R.string.string_report_page_input_hint), ShadowToast.getTextOfLatestToast());
        click(report.findViewById(R.id.rb_report_advertising));
        click(row(report.rvReportImage, 0).findViewById(R.id.rl_add_media));
        // Two identical JPEGs are picked, and both are uploaded as separate images.
        picks("image/jpeg", jpeg("proof"), jpeg("proof"));
        report.etReportInput.setText("buy now links");
        click(report.findViewById(R.id.tv_report_confirm));
        idleUntil(report::isFinishing);
        List<JsonObject> reports = BackendServer.reports();
        JsonObject sent = reports.get(reports.size() - 1);
        // The advertising reason is sent as reasonType "2" and the post report as type "0",
        // alongside the reporter, the post and the typed text.
        assertEquals(List.of(uid(me), id, "0", "2", "buy now links"), List.of(sent.get("reporterUid").getAsString(),
                sent.get("articleId").getAsString(), sent.get("type").getAsString(), sent.get("reasonType").getAsString(),
                sent.get("reasonDesc").getAsString()));
        // The image URLs are sent as one comma-joined string, here of two entries.
        assertEquals(2, sent.get("imgs").getAsString().split(",").length);

        click(detail.findViewById(R.id.iv_more));
        click(dialogOf(PostDetailMoreDialog.class).findViewById(R.id.tv_post_detail_more_dialog_block));
        // Blocking needs a confirm dialog; afterwards the detail closes.
        tap(dialogOf(ConfirmDialog.class), detail.getString(R.string.string_block));
        idleUntil(detail::isFinishing);
        // The viewer's own fetch of the blocked author's post now answers with return code 1004
        // instead of the post.
        assertEquals("1004", call(me, "/api/sns/getArticleInfo", Map.of("articleId", id)).get("returnCode").getAsString());

        PostDetailActivity own = detail(posts(me, "mine", null, served("mine")));
        click(own.findViewById(R.id.iv_more));
        click(dialogOf(PostDetailMoreDialog.class).findViewById(R.id.tv_post_detail_more_dialog_delete));
        tap(dialogOf(ConfirmDialog.class), own.getString(R.string.string_delete));
        // Deleting one's own post shows the success toast, and the backend then lists no posts for
        // the viewer.
        idleUntil(() -> own.getString(R.string.string_post_detail_delete_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, byUid(me, uid(me)).size());
    }

    @Test
    public void reportImagesWithoutUploadCredentialsShowTheNetworkError() {
        JsonObject me = me("5553214", "Judge");
        PostDetailActivity detail = detail(posts(other("5553215", "Spammer"), "spam", null, served("report")));
        click(detail.findViewById(R.id.iv_more));
        click(dialogOf(PostDetailMoreDialog.class).findViewById(R.id.tv_post_detail_more_dialog_report));
        // The logout happens on the server only, so the app still believes it is signed in when it
        // requests upload credentials.
        call(me, "/api/account/logOut", Map.of()); // signed out on another device: the credentials request fails
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, nextStarted()).setup().get();
        click(row(report.rvReportImage, 0).findViewById(R.id.rl_add_media));
        picks("image/jpeg", jpeg("proof"), jpeg("proof"));
        click(report.findViewById(R.id.tv_report_confirm));
        // The failed request surfaces as the generic network error, and the loading dialog is
        // dismissed rather than left spinning.
        assertEquals(report.getString(R.string.string_network_error), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void chatWithTheAuthorNeedsPlusOrAMatch() {
        JsonObject me = me("5553210", "Chatty");
        JsonObject writer = other("5553211", "Quiet");
        String id = posts(writer, "talk", null, served("talk"));
        // The viewer likes the writer, but the writer has not liked back yet, so there is no match
        // and the chat is paywalled.
        call(me, "/api/v2/like/addLike/" + uid(writer) + "/0", Map.of("uid", uid(me)));
        PostDetailActivity detail = detail(id);
        click(detail.findViewById(R.id.ll_post_detail_chat));
        Dialog paywall = dialogOf(VipDialog2.class);
        // The billing purchase is approved and recorded on the backend with the same token, so
        // verification succeeds.
        String token = BillingClient.approveNextPurchaseForTest();
        BackendServer.recordPurchase("1_month_hoyaplus_subscription", "GPA." + token, token);
        // Chooses the monthly plan before continuing, so the purchase matches the recorded
        // product.
        click(paywall.findViewById(R.id.ll_vip_level_month));
        click(paywall.findViewById(R.id.tv_vip_dialog_continue));
        idleUntil(() -> SPUtil.getInstance().getIsPlusVipUser());
        click(detail.findViewById(R.id.ll_post_detail_chat));
        assertTrue(starts(nextStarted(), C2CChatActivity.class));

        SPUtil.getInstance().setIsPlusVipUser(false); // the subscription ran out: a mutual match alone opens the chat
        // The writer likes back, making the like mutual, and a freshly opened detail then opens
        // the chat without Plus.
        call(writer, "/api/v2/like/addLike/" + uid(me) + "/0", Map.of("uid", uid(writer)));
        click(detail(id).findViewById(R.id.ll_post_detail_chat));
        Intent chat = nextStarted();
        assertTrue(starts(chat, C2CChatActivity.class));
        assertEquals(uid(writer), chat.getStringExtra("chatId"));
    }

    @Test
    public void playsTheVideoFullScreen() {
        me("5553212", "Watcher");
        String video = System.getProperty("hoya.mediaBaseUrl") + "explore_video/clip.mp4";
        // A post with a video URL and a cover image; the banner click must start the player, not
        // the image preview.
        PostDetailActivity detail = detail(posts(other("5553213", "Filmer"), "clip", video, served("cover")));
        laidOut(detail);
        click(detail.postDetailBanner.findViewById(R.id.iv_banner_img));
        Intent play = nextStarted();
        assertTrue(starts(play, VideoPlayerActivity.class));
        ActivityController<VideoPlayerActivity> player = Robolectric.buildActivity(VideoPlayerActivity.class, play).setup();
        // The player receives the same URL the post was created with.
        assertEquals(video, player.get().videoUrl);
        // Ends the player's lifecycle within the test rather than leaving it resumed.
        player.pause().stop().destroy();
    }
}
