// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), served by an in-process IM cloud.
package com.tencent.imsdk.v2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * C2C messages of the in-process cloud: a message sent by the logged-in user is stored for both
 * parties and shows in the receiver's history and conversation list when they log in.
 */
public class V2TIMMessageManager {
    private final List<V2TIMAdvancedMsgListener> listeners = new ArrayList<>();

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage message = new V2TIMMessage();
        message.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_TEXT;
        message.textElem = new V2TIMTextElem();
        message.textElem.text = text;
        return message;
    }

    public V2TIMMessage createTextAtMessage(String text, List<String> atUserList) {
        V2TIMMessage message = createTextMessage(text);
        message.textElem.atUserList = atUserList;
        return message;
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return createCustomMessage(data, null, null);
    }

    public V2TIMMessage createCustomMessage(byte[] data, String description, byte[] extension) {
        V2TIMMessage message = new V2TIMMessage();
        message.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM;
        message.customElem = new V2TIMCustomElem();
        message.customElem.data = data;
        message.customElem.description = description;
        message.customElem.extension = extension;
        return message;
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        V2TIMMessage message = new V2TIMMessage();
        message.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE;
        message.imageElem = new V2TIMImageElem(imagePath);
        return message;
    }

    public V2TIMMessage createVideoMessage(String videoFilePath, String type, int duration, String snapshotPath) {
        V2TIMMessage message = new V2TIMMessage();
        message.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO;
        message.videoElem = new V2TIMVideoElem();
        message.videoElem.videoPath = videoFilePath;
        message.videoElem.videoType = type;
        message.videoElem.duration = duration;
        message.videoElem.snapshotPath = snapshotPath;
        return message;
    }

    /**
     * C2C only. An online-only message is handed to the receiver's listeners when the receiver is
     * the user logged in here, and is never stored.
     */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly,
                              V2TIMOfflinePushInfo offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
        // priority and offlinePushInfo are never read in this stub, while the Tencent IM SDK uses
        // the push info for offline notifications.
        V2TIMManager manager = V2TIMManager.getInstance();
        String me = manager.getLoginUser();
        if (me == null) {
            callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return null;
        }
        // Any non-empty groupID fails here, unlike the Tencent IM SDK, which sends group messages
        // to that group.
        if (!TextUtils.isEmpty(groupID)) {
            callback.onError(V2TIMManager.ERR_GROUP_NOT_FOUND, "group not found: " + groupID);
            return null;
        }
        if (message == null || TextUtils.isEmpty(receiver) || message.sender != null) {
            callback.onError(V2TIMManager.ERR_INVALID_PARAMETERS, "invalid message or receiver");
            return null;
        }
        V2TIMUserFullInfo self = manager.users.get(me);
        message.sender = me;
        message.receiver = receiver;
        message.nickName = self.nickName;
        message.faceUrl = self.faceUrl;
        message.timestamp = manager.getServerTime();
        message.seq = ++manager.lastSeq;
        message.msgID = me + "-" + message.seq;
        message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
        // Progress comes once as 100 with nothing uploaded; the Tencent IM SDK reports progress
        // while it uploads image and video files.
        callback.onProgress(100);
        if (!onlineUserOnly) {
            manager.messages.add(message);
        }
        callback.onSuccess(message);
        if (receiver.equals(me)) {
            message.delivered = true;
            dispatch(message);
        }
        if (!onlineUserOnly) {
            V2TIMManager.getConversationManager().notifyChanged(Collections.singleton(receiver));
        }
        return message.msgID;
    }

    /**
     * Newest first, older than lastMsg when it is given.
     */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        String me = V2TIMManager.getInstance().getLoginUser();
        if (me == null) {
            callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (TextUtils.isEmpty(userID) || count <= 0) {
            callback.onError(V2TIMManager.ERR_INVALID_PARAMETERS, "invalid userID or count");
            return;
        }
        List<V2TIMMessage> visible = V2TIMConversationManager.visibleMessages(me, userID);
        List<V2TIMMessage> result = new ArrayList<>();
        for (int i = visible.size() - 1; i >= 0 && result.size() < count; i--) {
            if (lastMsg == null || visible.get(i).seq < lastMsg.seq) {
                result.add(visible.get(i));
            }
        }
        callback.onSuccess(result);
    }

    public void findMessages(List<String> messageIDList, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        String me = V2TIMManager.getInstance().getLoginUser();
        if (me == null) {
            callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMMessage> result = new ArrayList<>();
        for (String id : messageIDList) {
            V2TIMMessage stored = find(id);
            if (stored != null && !stored.deletedBy.contains(me) && (me.equals(stored.sender) || me.equals(stored.receiver))) {
                result.add(stored);
            }
        }
        callback.onSuccess(result);
    }

    /**
     * Marks every message the peer sent to the logged-in user as read; the peer then sees them as
     * read by the receiver.
     */
    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        String me = V2TIMManager.getInstance().getLoginUser();
        if (me == null) {
            callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        boolean changed = false;
        for (V2TIMMessage m : V2TIMConversationManager.visibleMessages(me, userID)) {
            if (userID.equals(m.sender) && !m.receiverRead) {
                m.receiverRead = true;
                changed = true;
            }
        }
        callback.onSuccess();
        if (changed) {
            V2TIMManager.getConversationManager().notifyChanged(Collections.singleton(userID));
        }
    }

    public void getMessageReadReceipts(List<V2TIMMessage> messageList, V2TIMValueCallback<List<V2TIMMessageReceipt>> callback) {
        String me = V2TIMManager.getInstance().getLoginUser();
        if (me == null) {
            callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMMessageReceipt> receipts = new ArrayList<>();
        for (V2TIMMessage message : messageList) {
            V2TIMMessage stored = find(message.msgID);
            if (stored != null && me.equals(stored.sender)) {
                receipts.add(new V2TIMMessageReceipt(stored.msgID, stored.receiverRead));
            }
        }
        callback.onSuccess(receipts);
    }

    /**
     * Deletes the messages for the logged-in user only.
     */
    public void deleteMessages(List<V2TIMMessage> messages, V2TIMCallback callback) {
        String me = V2TIMManager.getInstance().getLoginUser();
        if (me == null) {
            callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<String> peers = new ArrayList<>();
        for (V2TIMMessage message : messages) {
            V2TIMMessage stored = find(message.msgID);
            if (stored == null) {
                callback.onError(V2TIMManager.ERR_MESSAGE_NOT_FOUND, "message not found");
                return;
            }
            stored.deletedBy.add(me);
            message.deletedBy.add(me);
            peers.add(me.equals(stored.sender) ? stored.receiver : stored.sender);
        }
        callback.onSuccess();
        V2TIMManager.getConversationManager().notifyChanged(peers);
    }

    /**
     * Only the sender can revoke; the message stays, marked revoked, for both parties.
     */
    public void revokeMessage(V2TIMMessage message, V2TIMCallback callback) {
        String me = V2TIMManager.getInstance().getLoginUser();
        V2TIMMessage stored = message == null ? null : find(message.msgID);
        if (me == null) {
            callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (stored == null || !me.equals(stored.sender)) {
            callback.onError(V2TIMManager.ERR_INVALID_PARAMETERS, "only the sender's own message can be revoked");
            return;
        }
        // No time limit applies and no listener hears of the revoke, unlike the Tencent IM SDK,
        // which allows revoking only within a configured period and tells the other party through
        // onRecvMessageRevoked.
        stored.status = V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED;
        message.status = stored.status;
        callback.onSuccess();
        V2TIMManager.getConversationManager().notifyChanged(Collections.singleton(stored.receiver));
    }

    /**
     * Stores the message's cloud custom data for both parties.
     */
    public void modifyMessage(V2TIMMessage message, V2TIMCompleteCallback<V2TIMMessage> callback) {
        // There is no login check, and only cloudCustomData is copied; the Tencent IM SDK can also
        // change text and custom elements and tells the other party through onRecvMessageModified.
        V2TIMMessage stored = message == null ? null : find(message.msgID);
        if (stored == null) {
            callback.onComplete(V2TIMManager.ERR_MESSAGE_NOT_FOUND, "message not found", message);
            return;
        }
        stored.cloudCustomData = message.cloudCustomData;
        callback.onComplete(0, "", stored);
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    void deliverOfflineMessages(String userID) {
        for (V2TIMMessage m : new ArrayList<>(V2TIMManager.getInstance().messages)) {
            if (userID.equals(m.receiver) && !m.delivered && !m.deletedBy.contains(userID)) {
                m.delivered = true;
                dispatch(m);
            }
        }
    }

    private void dispatch(V2TIMMessage message) {
        for (V2TIMAdvancedMsgListener listener : new ArrayList<>(listeners)) {
            V2TIMManager.runOnMain(() -> listener.onRecvNewMessage(message));
        }
    }

    private static V2TIMMessage find(String msgID) {
        for (V2TIMMessage m : V2TIMManager.getInstance().messages) {
            if (m.msgID != null && m.msgID.equals(msgID)) {
                return m;
            }
        }
        return null;
    }
}
