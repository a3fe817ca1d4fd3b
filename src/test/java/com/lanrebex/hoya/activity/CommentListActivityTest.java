package com.lanrebex.hoya.activity;

import static com.lanrebex.hoya.ExploreTestSupport.call;
import static com.lanrebex.hoya.ExploreTestSupport.dialogOf;
import static com.lanrebex.hoya.ExploreTestSupport.me;
import static com.lanrebex.hoya.ExploreTestSupport.other;
import static com.lanrebex.hoya.ExploreTestSupport.posts;
import static com.lanrebex.hoya.ExploreTestSupport.row;
import static com.lanrebex.hoya.ExploreTestSupport.uid;
import static com.lanrebex.hoya.HoyaTestSupport.click;
import static com.lanrebex.hoya.HoyaTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanrebex.hoya.HoyaTestSupport;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.dialog.CommentDeleteDialog;
import com.lanrebex.hoya.net.bean.CommentInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/** Job 53: a post's comments: send, reply to another's with @nick, delete my own. */
@RunWith(RobolectricTestRunner.class)
public class CommentListActivityTest {

    @After
    public void tearDown() {
        HoyaTestSupport.reset();
    }

    private static JsonArray comments(JsonObject who, String articleId) {
        return call(who, "/api/sns/getCommentAll", Map.of("articleId", articleId, "pageNum", 1, "pageSize", 9999))
                .getAsJsonObject("result").getAsJsonObject("pageInfo").getAsJsonArray("list");
    }

    private static int indexOf(List<?> comments, String content) {
        for (int i = 0; i < comments.size(); i++) {
            if (content.equals(((CommentInfo) comments.get(i)).getCommentContent())) {
                return i;
            }
        }
        return -1;
    }

    private static void send(CommentListActivity activity, String text) {
        activity.etCommentInput.setText(text);
        activity.etCommentInput.onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    @Test
    public void sendReplyAndDeleteComments() {
        JsonObject me = me("5553301", "Commenter");
        JsonObject writer = other("5553302", "Author");
        String id = posts(writer, "talk about it");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentListActivity.class)
                .putExtra("articleId", id).putExtra("isFocusable", true);
        CommentListActivity activity = Robolectric.buildActivity(CommentListActivity.class, intent).setup().get();
        idleUntil(() -> activity.llCommentListEmpty.getVisibility() == View.VISIBLE);

        send(activity, "first!");
        List<?> shown = activity.commentAdapter.getData();
        idleUntil(() -> indexOf(shown, "first!") == 0);
        assertEquals(View.GONE, activity.llCommentListEmpty.getVisibility());
        assertEquals("", activity.etCommentInput.getText().toString());

        call(writer, "/api/sns/insertComment", Map.of("articleId", id, "commentContent", "thanks"));
        send(activity, "second");
        idleUntil(() -> indexOf(shown, "thanks") >= 0 && indexOf(shown, "second") >= 0);
        click(row(activity.rvCommentList, indexOf(shown, "thanks")).findViewById(R.id.tv_comment_item_content));
        assertEquals("@Author", activity.etCommentInput.getHint().toString());
        send(activity, "you're welcome");
        idleUntil(() -> indexOf(shown, "you're welcome") >= 0);
        JsonObject reply = comments(me, id).get(3).getAsJsonObject();
        assertEquals(uid(writer), reply.get("toUid").getAsString());
        assertEquals("Author", reply.get("toNickname").getAsString());
        assertEquals(((CommentInfo) shown.get(indexOf(shown, "thanks"))).getCommentId(), reply.get("parentId").getAsInt());

        click(row(activity.rvCommentList, indexOf(shown, "second")).findViewById(R.id.tv_comment_item_content));
        Dialog choice = dialogOf(CommentDeleteDialog.class);
        click(choice.findViewById(R.id.tv_delete_comment_dialog_delete));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.tv_delete_comment_confirm));
        idleUntil(() -> indexOf(shown, "second") < 0);
        assertEquals(3, comments(me, id).size());
    }
}
