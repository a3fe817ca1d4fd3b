/*
 * Binds the presenter to one C2C conversation: the abstract calls go to ChatProvider with
 * chatInfo's user id. While the SDK listener added by initialize is registered, each incoming
 * message from that user is handled in one of two ways. A typing signal changes the view's title,
 * and any other message is processed and handed to ReloadMessagesCallback. Typing is sent as an
 * online-only custom message whose JSON body is marked with TYPING_BUSINESS_ID. initialize and
 * destroy must be called as a pair so that both listeners are removed.
 */
package com.lanrebex.hoya.im.chat;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.interfaces.ITUINotification;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Presenter of a one-to-one chat: history, read marks, draft and typing state of the C2C
 * conversation with chatInfo's user, and the messages that arrive while it is open.
 */
public class ChatPresenterImpl extends ChatPresenter {
    /**
     * Marks custom messages whose JSON body is a typing signal; the same value is written when
     * sending and checked when receiving.
     */
    static final String TYPING_BUSINESS_ID = "user_typing_status";

    private final V2TIMAdvancedMsgListener messageListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            onNewMessage(msg);
        }
    };

    private final ITUINotification replyListener = new ITUINotification() {
        @Override
        public void onNotifyEvent(String key, String subKey, Map<String, Object> param) {
            // Any reply-success event refreshes the whole list.
            notifyDataChanged();
        }
    };

    public void initialize() {
        ChatUIService.getInstance().init();
        V2TIMManager.getMessageManager().addAdvancedMsgListener(messageListener);
        TUICore.registerEvent("eventKeyMessageEvent", "eventSubKeyReplyMessageSuccess", replyListener);
    }

    @Override
    public void destroy() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(messageListener);
        TUICore.unRegisterEvent("eventKeyMessageEvent", "eventSubKeyReplyMessageSuccess", replyListener);
    }

    @Override
    protected void loadHistory(TUIMessageBean oldestMessage, IUIKitCallback<List<TUIMessageBean>> callback) {
        provider.loadC2CMessages(chatInfo.getId(), MESSAGE_PAGE_SIZE, oldestMessage, callback);
    }

    @Override
    public void loadChatName() {
        provider.getFriendName(chatInfo.getId(), new FriendNameCallback(this));
    }

    @Override
    public void markMessageAsRead() {
        provider.markC2CMessageAsRead(chatInfo.getId());
    }

    @Override
    public void setDraft(String draftText) {
        // The draft is stored on the SDK conversation whose id is this user id with a c2c_ prefix.
        provider.setDraft("c2c_" + chatInfo.getId(), draftText);
    }

    /**
     * Sent online only: the peer sees it when they have this chat open, nothing is stored.
     */
    @Override
    public void sendTypingStatus(boolean typing, long time) {
        try {
            // Example body: businessID user_typing_status, typingStatus 1 while typing or 0 when
            // stopped, and the caller's time.
            String data = new JSONObject().put("businessID", TYPING_BUSINESS_ID).put("typingStatus", typing ? 1 : 0)
                    .put("time", time).toString();
            TUIMessageBean message = ChatMessageBuilder.buildMessage(
                    V2TIMManager.getMessageManager().createCustomMessage(data.getBytes(StandardCharsets.UTF_8)));
            // true limits delivery to online receivers; no callback is passed, so a failed send is
            // not reported.
            provider.sendMessage(message, chatInfo.getId(), true, null);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private void onNewMessage(V2TIMMessage msg) {
        // Group messages, messages from other users, and any message that arrives before chatInfo
        // is set are ignored.
        if (chatInfo == null || msg.getGroupID() != null || !chatInfo.getId().equals(msg.getUserID())) {
            return;
        }
        // Typing signals stop here and never reach the message list.
        Integer typing = typingStatus(msg);
        if (typing != null) {
            if (viewDelegate != null) {
                viewDelegate.onTyping(typing == 1);
            }
            return;
        }
        TUIMessageBean bean = ChatMessageBuilder.buildMessage(msg);
        if (bean != null) {
            List<TUIMessageBean> messages = Collections.singletonList(bean);
            // The position is the list size at arrival, which is just after the last loaded
            // message.
            processMessages(messages, new ReloadMessagesCallback(this, loadedMessageList.size(), messages));
        }
    }

    private static Integer typingStatus(V2TIMMessage msg) {
        if (msg.getCustomElem() == null || msg.getCustomElem().getData() == null) {
            return null;
        }
        try {
            JSONObject data = new JSONObject(new String(msg.getCustomElem().getData(), StandardCharsets.UTF_8));
            // optInt gives 0 when typingStatus is absent, which reads as not typing; a body with
            // another businessID yields null, and so does data that is not JSON.
            return TYPING_BUSINESS_ID.equals(data.optString("businessID")) ? data.optInt("typingStatus") : null;
        } catch (JSONException e) {
            return null;
        }
    }
}
