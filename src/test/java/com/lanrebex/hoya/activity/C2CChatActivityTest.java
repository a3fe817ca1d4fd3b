/*
 * Runs C2CChatActivity under Robolectric against a local IM SDK and backend. Every test instance
 * gets random user ids, so it starts with no earlier messages. Messages are usually placed from
 * the peer's side first. The test then logs in as the viewer and opens the chat through an Intent
 * that carries the peer id. It lays the message list out by hand so that view holders exist.
 * Checks read those holders, the presenter's loaded message list, or the peer's history after the
 * IM login switches users. setUp initialises the SDK before each test, and tearDown resets the
 * shared support state.
 */
package com.lanrebex.hoya.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanrebex.hoya.HoyaTestSupport;
import com.lanrebex.hoya.MeSupport;
import com.lanrebex.hoya.MessageTestSupport;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.dialog.GetVerifiedDialog;
import com.lanrebex.hoya.im.chat.BaseMessageHolder;
import com.lanrebex.hoya.im.chat.ChatPresenter;
import com.lanrebex.hoya.im.chat.ChatView;
import com.lanrebex.hoya.im.chat.CustomVerifyViewHolder;
import com.lanrebex.hoya.im.chat.VideoMessageViewHolder;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ImageMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ReplyMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.VideoMessageBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.UUID;

/**
 * Jobs 78 (one-to-one chat) and 79 (its more menu) on the in-process IM of stubs/: each test has its own two users.
 */
@RunWith(RobolectricTestRunner.class)
public class C2CChatActivityTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own pair of ids with empty
     * histories.
     */
    private final String me = "me-" + UUID.randomUUID();
    private final String peer = "peer-" + UUID.randomUUID();

    @After
    public void tearDown() {
        HoyaTestSupport.reset();
    }

    @Before
    public void setUp() {
        // The SDK is initialised before any login or message call; Robolectric gives every test a
        // fresh application, so this runs each time.
        V2TIMManager.getInstance().initSDK(RuntimeEnvironment.getApplication(), 1400452307, new V2TIMSDKConfig());
    }

    private static void login(String user) {
        MessageTestSupport.imLogin(user);
    }

    /**
     * Fetches up to 20 one-to-one messages with the given user, as the current IM login. The
     * result is read straight from the array, so the callback has to run before the call returns;
     * if it does not, the result is null. onError fails the test.
     */
    private static List<V2TIMMessage> history(String with) {
        Object[] result = new Object[1];
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(with, 20, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                result[0] = messages;
            }

            @Override
            public void onError(int code, String desc) {
                fail(desc);
            }
        });
        return (List<V2TIMMessage>) result[0];
    }

    private static ActivityController<C2CChatActivity> chatWith(String userId) {
        // The extras given to the activity: chatType 1, plus the peer id as both chatId and
        // chatName.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), C2CChatActivity.class)
                .putExtra("chatType", 1).putExtra("chatId", userId).putExtra("chatName", userId);
        return Robolectric.buildActivity(C2CChatActivity.class, intent);
    }

    private C2CChatActivity openChatWith(String userId) {
        return chatWith(userId).setup().get();
    }

    /**
     * The list is measured and laid out at 1080 by 4000 px, which is tall enough for every row
     * these tests check. Without that pass, findViewHolderForAdapterPosition finds no bound
     * holder.
     */
    private static RecyclerView laidOut(ChatView chatView) {
        RecyclerView list = chatView.getMessageLayout();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /**
     * The text is sent through the IME send action on the input, the way the keyboard sends it.
     */
    private static void typeAndSend(ChatView chatView, String text) {
        chatView.getInputLayout().textInput.setText(text);
        chatView.getInputLayout().textInput.onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    @Test
    public void chatShowsWhatThePeerSentIncludingTheVerifyPrompt() {
        // Both messages go from the peer to me before my login, so they are already in history
        // when the chat loads.
        MessageTestSupport.says(peer, "hello", me);
        MessageTestSupport.sends(peer, V2TIMManager.getMessageManager().createCustomMessage("{\"businessID\":\"verify\"}".getBytes(StandardCharsets.UTF_8),
                "Verify your profile", null), me);
        login(me);

        RecyclerView list = laidOut(openChatWith(peer).chatFragment.chatView);

        // Two rows: the plain text, then the custom message whose businessID "verify" is bound by
        // CustomVerifyViewHolder.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("hello", ((BaseMessageHolder) list.findViewHolderForAdapterPosition(0)).msgBodyText.getText().toString());
        CustomVerifyViewHolder verify = (CustomVerifyViewHolder) list.findViewHolderForAdapterPosition(1);
        assertEquals("Verify your profile", verify.messageBody.getText().toString());
    }

    @Test
    public void chatNeedsTheImLogin() {
        login(me);
        // A logout right after the login leaves no IM user, and a chat opened then must finish
        // straight away.
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
                fail(desc);
            }
        });

        C2CChatActivity activity = openChatWith(peer);

        assertTrue(activity.isFinishing());
    }

    @Test
    public void sentTextReachesThePeer() {
        login(me);
        ChatView chatView = openChatWith(peer).chatFragment.chatView;

        typeAndSend(chatView, "are you there");

        // A sent message empties the input box.
        assertEquals("", chatView.getInputLayout().textInput.getText().toString());
        // With the login switched to the peer, history(me) reads what the peer received.
        login(peer);
        List<V2TIMMessage> received = history(me);
        assertEquals(1, received.size());
        assertEquals("are you there", received.get(0).getTextElem().getText());
    }

    @Test
    public void chatRecreatedByTheSystemStillSends() {
        login(me);
        // recreate() tears the activity down and builds a new one, as on a configuration change;
        // the new instance must still send.
        C2CChatActivity activity = chatWith(peer).setup().recreate().get();

        typeAndSend(activity.chatFragment.chatView, "after turning");

        login(peer);
        assertEquals("after turning", history(me).get(0).getTextElem().getText());
    }

    @Test
    public void replyQuotesTheMessageAndIsRecordedOnIt() {
        MessageTestSupport.says(peer, "root", me);
        login(me);
        C2CChatActivity activity = openChatWith(peer);
        ChatView chatView = activity.chatFragment.chatView;
        // The peer's message is the only one loaded, at index 0.
        TUIMessageBean root = activity.chatController.getLoadedMessageList().get(0);

        // The reply preview puts the input in reply mode. Sending appends the reply, adds one to
        // the root's reply count, and leaves reply mode.
        chatView.getInputLayout().showReplyPreview(root, false);
        typeAndSend(chatView, "answer");

        ReplyMessageBean reply = (ReplyMessageBean) activity.chatController.getLoadedMessageList().get(1);
        assertEquals("root", reply.getOriginMessageBean().onGetDisplayString());
        assertEquals(1, root.getMessageRepliesBean().getRepliesSize());
        assertFalse(chatView.getInputLayout().isReplyMode);
    }

    @Test
    public void ownMessageShowsReadOnceThePeerOpenedTheChat() {
        login(me);
        typeAndSend(openChatWith(peer).chatFragment.chatView, "seen?");
        login(peer);
        openChatWith(me);
        login(me);

        RecyclerView list = laidOut(openChatWith(peer).chatFragment.chatView);

        BaseMessageHolder own = (BaseMessageHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.im_read), own.statusText.getText().toString());
    }

    @Test
    public void quoteOfARecalledMessageCannotBeLocated() {
        login(me);
        C2CChatActivity activity = openChatWith(peer);
        ChatView chatView = activity.chatFragment.chatView;
        typeAndSend(chatView, "oops");
        ChatPresenter presenter = activity.chatController;
        // The message just sent is the only one loaded so far.
        TUIMessageBean original = presenter.getLoadedMessageList().get(0);
        chatView.getInputLayout().showReplyPreview(original, true);
        typeAndSend(chatView, "quoting");
        // The quoted message is recalled after the quote is sent. Locating the origin must then
        // report the recall, not scroll to the message.
        presenter.revokeMessage(original);
        // The callback is taken to run before locateOriginMessage returns, so error[0] is checked
        // right after the call.
        String[] error = new String[1];

        presenter.locateOriginMessage((ReplyMessageBean) presenter.getLoadedMessageList().get(1), new IUIKitCallback() {
            @Override
            public void onError(String module, int errCode, String errMsg) {
                error[0] = errMsg;
            }
        });

        assertNotNull(error[0]);
        assertEquals("origin msg is revoked", error[0]);
    }

    @Test
    public void receivedImageAndVideoDownloadAndTheVideoPlaysOnceFetched() throws Exception {
        // Three temp files whose contents differ, so each downloaded copy can be matched byte for
        // byte against its source.
        File image = file("photo.jpg"), video = file("clip.mp4"), snapshot = file("clip.jpg");
        MessageTestSupport.sends(peer, V2TIMManager.getMessageManager().createImageMessage(image.getPath()), me);
        // Video message: the file, format "mp4", duration 5, and the snapshot image path.
        MessageTestSupport.sends(peer, V2TIMManager.getMessageManager().createVideoMessage(video.getPath(), "mp4", 5, snapshot.getPath()), me);
        login(me);
        C2CChatActivity activity = openChatWith(peer);
        RecyclerView list = laidOut(activity.chatFragment.chatView);
        ImageMessageBean picture = (ImageMessageBean) activity.chatController.getLoadedMessageList().get(0);
        VideoMessageBean clip = (VideoMessageBean) activity.chatController.getLoadedMessageList().get(1);

        // The image and the video snapshot download on their own after the chat opens. The video
        // file itself does not, so its holder shows the download icon.
        HoyaTestSupport.idleUntil(() -> picture.getDataPath() != null && clip.getSnapshotPath() != null);
        assertArrayEquals(Files.readAllBytes(image.toPath()), Files.readAllBytes(Paths.get(picture.getDataPath())));
        assertArrayEquals(Files.readAllBytes(snapshot.toPath()), Files.readAllBytes(Paths.get(clip.getSnapshotPath())));
        VideoMessageViewHolder holder = (VideoMessageViewHolder) list.findViewHolderForAdapterPosition(1);
        assertEquals(View.VISIBLE, holder.downloadIcon.getVisibility());

        // The first click fetches the video; the test waits until its data path is set and the
        // play button shows.
        HoyaTestSupport.click(holder.msgContentArea);
        HoyaTestSupport.idleUntil(() -> clip.getDataPath() != null && holder.playButton.getVisibility() == View.VISIBLE);
        // The second click opens VideoPlayerActivity with the downloaded local path as videoUrl.
        HoyaTestSupport.click(holder.msgContentArea);
        Intent player = MessageTestSupport.opened(VideoPlayerActivity.class);
        assertEquals(clip.getDataPath(), player.getStringExtra("videoUrl"));
        assertArrayEquals(Files.readAllBytes(video.toPath()), Files.readAllBytes(Paths.get(clip.getDataPath())));
    }

    @Test
    public void scrollingToTheTopLoadsOlderMessages() {
        // Twenty-five messages, but the first load brings only 20, so m0 to m4 are missing until
        // the list is pulled.
        for (int i = 0; i < 25; i++) {
            MessageTestSupport.says(peer, "m" + i, me);
        }
        login(me);
        C2CChatActivity activity = openChatWith(peer);
        RecyclerView list = laidOut(activity.chatFragment.chatView);
        assertEquals(20, list.getAdapter().getItemCount());

        // A synthetic drag: ACTION_DOWN at y 500, nine moves 60 px apart, then ACTION_UP at y 1100
        // after 100 ms. The finger moves down the screen, pulling at the top of the list.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 10; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, 500, 500 + i * 60, 0));
        }

        // The older five arrive and go in front, so the oldest, m0, ends up first.
        HoyaTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 25);
        assertEquals("m0", activity.chatController.getLoadedMessageList().get(0).onGetDisplayString());
    }

    @Test
    public void verifyButtonUploadsAPhotoAndAppliesForVerification() {
        JsonObject user = MessageTestSupport.me("5554101", "Unverified");
        // The peer sends the verify prompt to this unverified user, and the chat is then opened
        // with that peer.
        MessageTestSupport.sends(peer, V2TIMManager.getMessageManager().createCustomMessage(
                "{\"businessID\":\"verify\"}".getBytes(StandardCharsets.UTF_8), "Verify your profile", null), MessageTestSupport.uid(user));
        CustomVerifyViewHolder verify = (CustomVerifyViewHolder) laidOut(openChatWith(peer).chatFragment.chatView).findViewHolderForAdapterPosition(0);
        // The test waits for transferUtility to be set before the tap, so the upload helper is in
        // place first.
        HoyaTestSupport.idleUntil(() -> verify.transferUtility != null);

        HoyaTestSupport.click(verify.tipsButton);
        Dialog dialog = MessageTestSupport.latest();
        assertTrue(dialog instanceof GetVerifiedDialog);
        // The dialog steps in order: confirm, confirm the example, pick a photo with
        // MeSupport.picks, then confirm to upload.
        dialog.findViewById(R.id.tv_verified_dialog_confirm).performClick();
        dialog.findViewById(R.id.tv_verified_dialog_example_confirm).performClick();
        MeSupport.picks();
        dialog.findViewById(R.id.tv_verified_dialog_confirm).performClick();

        // The test waits for the backend to report verified as 2, and then for a GetVerifiedDialog
        // other than the first one to appear.
        HoyaTestSupport.idleUntil(() -> MessageTestSupport.call(user, "/api/v2/userinfo/getUserInfo/" + MessageTestSupport.uid(user))
                .getAsJsonObject("result").getAsJsonObject("userInfo").get("verified").getAsInt() == 2);
        HoyaTestSupport.idleUntil(() -> MessageTestSupport.latest() instanceof GetVerifiedDialog && MessageTestSupport.latest() != dialog);
    }

    @Test
    public void verifyPhotoPickedWithoutUploadCredentialsShowsTheNetworkError() {
        JsonObject user = MessageTestSupport.me("5554104", "Unverified");
        MessageTestSupport.sends(peer, V2TIMManager.getMessageManager().createCustomMessage(
                "{\"businessID\":\"verify\"}".getBytes(StandardCharsets.UTF_8), "Verify your profile", null), MessageTestSupport.uid(user));
        MessageTestSupport.call(user, "/api/account/logOut"); // signed out on another device: the credentials request fails
        CustomVerifyViewHolder verify = (CustomVerifyViewHolder) laidOut(openChatWith(peer).chatFragment.chatView).findViewHolderForAdapterPosition(0);

        HoyaTestSupport.click(verify.tipsButton);
        Dialog dialog = MessageTestSupport.latest();
        dialog.findViewById(R.id.tv_verified_dialog_confirm).performClick();
        dialog.findViewById(R.id.tv_verified_dialog_example_confirm).performClick();
        MeSupport.picks();
        dialog.findViewById(R.id.tv_verified_dialog_confirm).performClick();

        // Without upload credentials, the confirm shows the network error toast and the latest
        // dialog is no longer showing.
        assertEquals(verify.itemView.getContext().getString(R.string.string_network_error), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    // Job 79
    @Test
    public void moreMenuReportsTheUserAndBlocksThemOnTheBackend() {
        JsonObject user = MessageTestSupport.me("5554102", "Annoyed");
        String rude = MessageTestSupport.uid(MessageTestSupport.other("5554103", "Rude"));
        TitleBarLayout titleBar = openChatWith(rude).chatFragment.chatView.getTitleBar();
        // The more button is taken to be the title bar's last child.
        View more = titleBar.getChildAt(titleBar.getChildCount() - 1);

        HoyaTestSupport.click(more);
        // Report opens ReportActivity with type 1 and the rude user's uid.
        MessageTestSupport.latest().findViewById(R.id.tv_chat_more_dialog_report).performClick();
        Intent report = MessageTestSupport.opened(ReportActivity.class);
        assertEquals(1, report.getIntExtra("type", 0));
        assertEquals(rude, report.getStringExtra("uid"));

        // The same button again, this time with block chosen, and then the block label tapped in
        // the confirmation dialog.
        HoyaTestSupport.click(more);
        MessageTestSupport.latest().findViewById(R.id.tv_chat_more_dialog_block).performClick();
        Application app = RuntimeEnvironment.getApplication();
        MessageTestSupport.tapUp(HoyaTestSupport.labelled(MessageTestSupport.latest().getWindow().getDecorView(), app.getString(R.string.string_block)));

        // The success toast comes after the backend call, so the test waits for it before it reads
        // the blacklist.
        HoyaTestSupport.idleUntil(() -> app.getString(R.string.string_block_success_tips).equals(ShadowToast.getTextOfLatestToast()));
        JsonArray blocked = MessageTestSupport.call(user, "/api/blacklist/list").getAsJsonObject("result")
                .getAsJsonObject("pageInfo").getAsJsonArray("list");
        assertEquals(1, blocked.size());
        assertEquals(rude, blocked.get(0).getAsJsonObject().get("memberUid").getAsString());
    }

    private static File file(String name) throws IOException {
        // createTempFile takes the name as its suffix, so the extension stays on the path. The
        // contents include the name, so each file differs.
        File file = File.createTempFile("sent", name);
        Files.write(file.toPath(), (name + " bytes").getBytes(StandardCharsets.UTF_8));
        return file;
    }
}
