/*
 * Wraps V2TIMManager calls for the chat and converts SDK messages to TUIMessageBeans through
 * ChatMessageBuilder, dropping any it cannot build. Each method answers through an IUIKitCallback,
 * and fire-and-forget calls pass a MessageSendCallback with a null callback. History pages are
 * reversed so callers get them oldest first, which ChatPresenter relies on when it reads index 0
 * as the oldest loaded message.
 */
package com.lanrebex.hoya.im.chat;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The chat's access to the IM SDK: messages come back as TUIMessageBeans, oldest first.
 */
public class ChatProvider {

    public void loadC2CMessages(String userId, int count, TUIMessageBean lastMessage, IUIKitCallback<List<TUIMessageBean>> callback) {
        // A null anchor loads backwards from the newest message.
        V2TIMMessage last = lastMessage == null ? null : lastMessage.getV2TIMMessage();
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(userId, count, last, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                List<TUIMessageBean> beans = buildBeans(messages);
                // The SDK returns newest first; reversing puts the page oldest first to match the
                // presenter's list.
                Collections.reverse(beans);
                TUIChatUtils.callbackOnSuccess(callback, beans);
            }

            @Override
            public void onError(int code, String desc) {
                TUIChatUtils.callbackOnError(callback, code, desc);
            }
        });
    }

    /**
     * Messages the builder cannot convert are left out, so the result can be shorter than ids.
     */
    public void findMessages(List<String> ids, IUIKitCallback<List<TUIMessageBean>> callback) {
        V2TIMManager.getMessageManager().findMessages(ids, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                TUIChatUtils.callbackOnSuccess(callback, buildBeans(messages));
            }

            @Override
            public void onError(int code, String desc) {
                TUIChatUtils.callbackOnError(callback, code, desc);
            }
        });
    }

    /**
     * The one message with this id; a missing message is an error.
     */
    public void findMessage(String id, IUIKitCallback callback) {
        findMessages(Collections.singletonList(id), new IUIKitCallback<List<TUIMessageBean>>() {
            @Override
            public void onSuccess(List<TUIMessageBean> messages) {
                // An empty result becomes error -1 naming the id; if there are several results,
                // only the first is used.
                if (messages.isEmpty()) {
                    TUIChatUtils.callbackOnError(callback, -1, "message not found: " + id);
                } else {
                    TUIChatUtils.callbackOnSuccess(callback, messages.get(0));
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                TUIChatUtils.callbackOnError(callback, errCode, errMsg);
            }
        });
    }

    /**
     * Read receipts of the user's own sent messages among these.
     */
    public void getReadReceipts(List<TUIMessageBean> messages, IUIKitCallback callback) {
        // Only messages the user sent that are marked as sent successfully are asked about; failed
        // or pending sends are skipped, and the list may end up empty.
        List<V2TIMMessage> own = new ArrayList<>();
        for (TUIMessageBean bean : messages) {
            if (bean.isSelf() && bean.getStatus() == TUIMessageBean.MSG_STATUS_SEND_SUCCESS) {
                own.add(bean.getV2TIMMessage());
            }
        }
        V2TIMManager.getMessageManager().getMessageReadReceipts(own, new MessageReceiptCallback(this, callback));
    }

    public String sendMessage(TUIMessageBean message, String userId, boolean onlineUserOnly, IUIKitCallback<TUIMessageBean> callback) {
        // A null group id makes this a one-to-one send to userId; the method returns the message
        // id the SDK's sendMessage returns.
        return V2TIMManager.getMessageManager().sendMessage(message.getV2TIMMessage(), userId, null, 0, onlineUserOnly, null,
                new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        // The bean's status is set before the callback runs, and the bean itself
                        // is passed on rather than the SDK's result.
                        message.setStatus(TUIMessageBean.MSG_STATUS_SEND_SUCCESS);
                        TUIChatUtils.callbackOnSuccess(callback, message);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        // On failure the bean keeps MSG_STATUS_SEND_FAIL;
                        // ChatPresenter.sendMessage with retry set resends it without adding it
                        // again.
                        message.setStatus(TUIMessageBean.MSG_STATUS_SEND_FAIL);
                        TUIChatUtils.callbackOnError(callback, code, desc);
                    }
                });
    }

    public void deleteMessages(List<TUIMessageBean> messages, IUIKitCallback callback) {
        // Each bean's SDK message is collected so that all of them go in one delete call.
        List<V2TIMMessage> v2Messages = new ArrayList<>();
        for (TUIMessageBean bean : messages) {
            v2Messages.add(bean.getV2TIMMessage());
        }
        V2TIMManager.getMessageManager().deleteMessages(v2Messages, new MessageSendCallback(this, callback));
    }

    public void revokeMessage(TUIMessageBean message, IUIKitCallback callback) {
        V2TIMManager.getMessageManager().revokeMessage(message.getV2TIMMessage(), new MessageSendCallback(this, callback));
    }

    public void markC2CMessageAsRead(String userId) {
        // Marks the whole C2C conversation with userId as read; the result is not reported to any
        // caller.
        V2TIMManager.getMessageManager().markC2CMessageAsRead(userId, new MessageSendCallback(this, null));
    }

    public void setDraft(String conversationId, String draft) {
        // conversationId must be the SDK conversation id, which ChatPresenterImpl builds with a
        // c2c_ prefix.
        V2TIMManager.getConversationManager().setConversationDraft(conversationId, draft, new MessageSendCallback(this, null));
    }

    /**
     * The peer's names: [remark, nickname]. The IM profile has no friend remark, so the first is
     * empty.
     */
    public void getFriendName(String userId, IUIKitCallback<String[]> callback) {
        V2TIMManager.getInstance().getUsersInfo(Collections.singletonList(userId), new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> infos) {
                // Only the first returned info is read, and the remark slot is always the empty
                // string.
                TUIChatUtils.callbackOnSuccess(callback, new String[]{"", infos.get(0).getNickName()});
            }

            @Override
            public void onError(int code, String desc) {
                TUIChatUtils.callbackOnError(callback, code, desc);
            }
        });
    }

    /**
     * Order is kept and null builds are skipped.
     */
    private static List<TUIMessageBean> buildBeans(List<V2TIMMessage> messages) {
        List<TUIMessageBean> beans = new ArrayList<>();
        for (V2TIMMessage message : messages) {
            TUIMessageBean bean = ChatMessageBuilder.buildMessage(message);
            if (bean != null) {
                beans.add(bean);
            }
        }
        return beans;
    }
}
