// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), served by an in-process IM cloud.
package com.tencent.imsdk.v2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The logged-in user's C2C conversations, derived from the messages they can still see and their
 * drafts, newest first.
 */
public class V2TIMConversationManager {
    private final List<V2TIMConversationListener> listeners = new ArrayList<>();
    // Conversations ("user/peer") this device has already reported; others are reported as new.
    private final Set<String> reported = new HashSet<>();

    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        String me = V2TIMManager.getInstance().getLoginUser();
        if (me == null) {
            callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (nextSeq < 0 || count <= 0) {
            callback.onError(V2TIMManager.ERR_INVALID_PARAMETERS, "invalid nextSeq or count");
            return;
        }
        // Conversations are worked out afresh on each call from the in-process messages and
        // drafts, rather than synced from a server as in the Tencent IM SDK.
        List<V2TIMConversation> all = new ArrayList<>();
        for (String peer : peers(me)) {
            all.add(conversation(me, peer));
            reported.add(me + "/" + peer);
        }
        Collections.sort(all, (a, b) -> Long.compare(b.orderKey, a.orderKey));
        // nextSeq is used as a plain index into the sorted list. With 25 conversations, nextSeq 20
        // and count 20 return items 20 to 24, with nextSeq 25 and finished true.
        int from = (int) Math.min(nextSeq, all.size());
        int to = Math.min(from + count, all.size());
        callback.onSuccess(new V2TIMConversationResult(new ArrayList<>(all.subList(from, to)), to, to >= all.size()));
    }

    /**
     * Deletes the conversation with its messages for the logged-in user only; the peer keeps theirs.
     */
    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        String me = V2TIMManager.getInstance().getLoginUser();
        String peer = peerOf(conversationID);
        if (me == null) {
            callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (peer == null) {
            callback.onError(V2TIMManager.ERR_INVALID_PARAMETERS, "invalid conversationID");
            return;
        }
        for (V2TIMMessage message : visibleMessages(me, peer)) {
            message.deletedBy.add(me);
        }
        V2TIMManager.getInstance().draftTexts.remove(me + "/" + peer);
        V2TIMManager.getInstance().draftTimes.remove(me + "/" + peer);
        reported.remove(me + "/" + peer);
        callback.onSuccess();
        notifyUnread(me);
    }

    public void setConversationDraft(String conversationID, String draftText, V2TIMCallback callback) {
        String me = V2TIMManager.getInstance().getLoginUser();
        String peer = peerOf(conversationID);
        if (me == null || peer == null) {
            callback.onError(me == null ? V2TIMManager.ERR_SDK_NOT_LOGGED_IN : V2TIMManager.ERR_INVALID_PARAMETERS, "cannot set draft");
            return;
        }
        if (TextUtils.isEmpty(draftText)) {
            V2TIMManager.getInstance().draftTexts.remove(me + "/" + peer);
            V2TIMManager.getInstance().draftTimes.remove(me + "/" + peer);
        } else {
            V2TIMManager.getInstance().draftTexts.put(me + "/" + peer, draftText);
            V2TIMManager.getInstance().draftTimes.put(me + "/" + peer, V2TIMManager.getInstance().getServerTime());
        }
        callback.onSuccess();
        notifyChanged(Collections.singleton(peer));
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        listeners.remove(listener);
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        String me = V2TIMManager.getInstance().getLoginUser();
        if (me == null) {
            callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        callback.onSuccess(totalUnread(me));
    }

    static String peerOf(String conversationID) {
        // Only c2c_ IDs resolve to a peer. A group_ ID, which the Tencent IM SDK accepts, gives
        // null here, so callers get ERR_INVALID_PARAMETERS.
        return conversationID != null && conversationID.startsWith("c2c_") && conversationID.length() > 4
                ? conversationID.substring(4) : null;
    }

    static List<V2TIMMessage> visibleMessages(String me, String peer) {
        List<V2TIMMessage> result = new ArrayList<>();
        for (V2TIMMessage m : V2TIMManager.getInstance().messages) {
            boolean between = (me.equals(m.sender) && peer.equals(m.receiver)) || (peer.equals(m.sender) && me.equals(m.receiver));
            if (between && !m.deletedBy.contains(me)) {
                result.add(m);
            }
        }
        return result;
    }

    Set<String> peers(String me) {
        Set<String> peers = new LinkedHashSet<>();
        for (V2TIMMessage m : V2TIMManager.getInstance().messages) {
            if (!m.deletedBy.contains(me)) {
                if (me.equals(m.sender)) {
                    peers.add(m.receiver);
                } else if (me.equals(m.receiver)) {
                    peers.add(m.sender);
                }
            }
        }
        for (String key : V2TIMManager.getInstance().draftTexts.keySet()) {
            if (key.startsWith(me + "/")) {
                peers.add(key.substring(me.length() + 1));
            }
        }
        return peers;
    }

    private V2TIMConversation conversation(String me, String peer) {
        V2TIMManager manager = V2TIMManager.getInstance();
        V2TIMConversation conversation = new V2TIMConversation();
        conversation.userID = peer;
        V2TIMUserFullInfo profile = manager.users.get(peer);
        conversation.showName = profile != null && !TextUtils.isEmpty(profile.nickName) ? profile.nickName : peer;
        conversation.faceUrl = profile != null ? profile.faceUrl : null;
        for (V2TIMMessage m : visibleMessages(me, peer)) {
            conversation.lastMessage = m;
            conversation.orderKey = m.seq;
            if (!me.equals(m.sender) && !m.receiverRead && m.status != V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED) {
                conversation.unreadCount++;
            }
        }
        conversation.draftText = manager.draftTexts.get(me + "/" + peer);
        if (conversation.draftText != null) {
            conversation.draftTimestamp = manager.draftTimes.get(me + "/" + peer);
            conversation.orderKey = Math.max(conversation.orderKey, manager.lastSeq + 1);
        }
        return conversation;
    }

    private long totalUnread(String me) {
        long total = 0;
        for (String peer : peers(me)) {
            total += conversation(me, peer).unreadCount;
        }
        return total;
    }

    /**
     * Tells the listeners about the logged-in user's conversations with these peers (as new where
     * this device has not reported or listed them before), then about the unread total. Nothing is
     * reported while no one is logged in.
     */
    void notifyChanged(Collection<String> changedPeers) {
        String me = V2TIMManager.getInstance().getLoginUser();
        if (me == null) {
            return;
        }
        List<V2TIMConversation> created = new ArrayList<>();
        List<V2TIMConversation> changed = new ArrayList<>();
        Set<String> current = peers(me);
        for (String peer : changedPeers) {
            if (current.contains(peer)) {
                (reported.add(me + "/" + peer) ? created : changed).add(conversation(me, peer));
            }
        }
        for (V2TIMConversationListener listener : new ArrayList<>(listeners)) {
            if (!created.isEmpty()) {
                V2TIMManager.runOnMain(() -> listener.onNewConversation(created));
            }
            if (!changed.isEmpty()) {
                V2TIMManager.runOnMain(() -> listener.onConversationChanged(changed));
            }
        }
        notifyUnread(me);
    }

    private void notifyUnread(String me) {
        long total = totalUnread(me);
        for (V2TIMConversationListener listener : new ArrayList<>(listeners)) {
            V2TIMManager.runOnMain(() -> listener.onTotalUnreadMessageCountChanged(total));
        }
    }
}
