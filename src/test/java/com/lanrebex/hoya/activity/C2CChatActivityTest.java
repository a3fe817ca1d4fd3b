package com.lanrebex.hoya.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrebex.hoya.R;
import com.lanrebex.hoya.im.chat.BaseMessageHolder;
import com.lanrebex.hoya.im.chat.ChatPresenter;
import com.lanrebex.hoya.im.chat.ChatView;
import com.lanrebex.hoya.im.chat.CustomVerifyViewHolder;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ReplyMessageBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

/**
 * Jobs 78 (one-to-one chat) on the in-process IM of stubs/: each test has its own two users.
 */
@RunWith(RobolectricTestRunner.class)
public class C2CChatActivityTest {
    private final String me = "me-" + UUID.randomUUID();
    private final String peer = "peer-" + UUID.randomUUID();

    @Before
    public void setUp() {
        V2TIMManager.getInstance().initSDK(RuntimeEnvironment.getApplication(), 1400452307, new V2TIMSDKConfig());
    }

    private static void login(String user) {
        TUILogin.login(RuntimeEnvironment.getApplication(), 1400452307, user, "sig", new TUICallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                fail(errorMessage);
            }
        });
    }

    private static void send(V2TIMMessage message, String to) {
        V2TIMManager.getMessageManager().sendMessage(message, to, null, 0, false, null, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onSuccess(V2TIMMessage sent) {
            }

            @Override
            public void onError(int code, String desc) {
                fail(desc);
            }
        });
    }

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

    private C2CChatActivity openChatWith(String userId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), C2CChatActivity.class)
                .putExtra("chatType", 1).putExtra("chatId", userId).putExtra("chatName", userId);
        return Robolectric.buildActivity(C2CChatActivity.class, intent).setup().get();
    }

    private static RecyclerView laidOut(ChatView chatView) {
        RecyclerView list = chatView.getMessageLayout();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static void typeAndSend(ChatView chatView, String text) {
        chatView.getInputLayout().textInput.setText(text);
        chatView.getInputLayout().textInput.onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    @Test
    public void chatShowsWhatThePeerSentIncludingTheVerifyPrompt() {
        login(peer);
        send(V2TIMManager.getMessageManager().createTextMessage("hello"), me);
        send(V2TIMManager.getMessageManager().createCustomMessage("{\"businessID\":\"verify\"}".getBytes(StandardCharsets.UTF_8),
                "Verify your profile", null), me);
        login(me);

        RecyclerView list = laidOut(openChatWith(peer).chatFragment.chatView);

        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("hello", ((BaseMessageHolder) list.findViewHolderForAdapterPosition(0)).msgBodyText.getText().toString());
        CustomVerifyViewHolder verify = (CustomVerifyViewHolder) list.findViewHolderForAdapterPosition(1);
        assertEquals("Verify your profile", verify.messageBody.getText().toString());
    }

    @Test
    public void chatNeedsTheImLogin() {
        login(me);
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

        assertEquals("", chatView.getInputLayout().textInput.getText().toString());
        login(peer);
        List<V2TIMMessage> received = history(me);
        assertEquals(1, received.size());
        assertEquals("are you there", received.get(0).getTextElem().getText());
    }

    @Test
    public void replyQuotesTheMessageAndIsRecordedOnIt() {
        login(peer);
        send(V2TIMManager.getMessageManager().createTextMessage("root"), me);
        login(me);
        C2CChatActivity activity = openChatWith(peer);
        ChatView chatView = activity.chatFragment.chatView;
        TUIMessageBean root = activity.chatController.getLoadedMessageList().get(0);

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
        TUIMessageBean original = presenter.getLoadedMessageList().get(0);
        chatView.getInputLayout().showReplyPreview(original, true);
        typeAndSend(chatView, "quoting");
        presenter.revokeMessage(original);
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
}
