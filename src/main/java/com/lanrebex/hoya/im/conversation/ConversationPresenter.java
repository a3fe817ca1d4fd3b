/*
 * Keeps one list of conversations, filled from two sources. Pages come from loadMoreConversation,
 * using the SDK's next sequence; change and new-conversation events come from the listener
 * registered in init. Both paths merge by conversation id and then notify the attached
 * ConversationListLayout, which redraws from getConversationList. Events re-sort the whole list
 * newest first, by the later of the last message time and the draft time, while pages are appended
 * in the order the SDK returns them.
 */
package com.lanrebex.hoya.im.conversation;

import com.lanrebex.hoya.im.chat.ChatUIService;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.commonutil.ConversationUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's conversations, loaded page by page and kept current by the SDK's conversation
 * listener, most recent first.
 */
public class ConversationPresenter {
    public static final int PAGE_SIZE = 20;

    /**
     * Last total unread count reported by the SDK; 0 until the first report.
     */
    public long unreadTotal;
    private final List<ConversationInfo> conversationList = new ArrayList<>();
    private ConversationListLayout listLayout;
    /**
     * Sequence where the next page starts; 0 asks for the first page.
     */
    private long nextSeq;
    private boolean finished;
    /**
     * Set while a page request is in flight, so repeated calls do not start overlapping requests
     * with the same nextSeq.
     */
    private boolean loading;

    private final V2TIMConversationListener conversationListener = new V2TIMConversationListener() {
        @Override
        public void onConversationChanged(List<V2TIMConversation> list) {
            List<ConversationInfo> changed = ConversationUtils.convertV2TIMConversationList(list);
            for (ConversationInfo info : changed) {
                int index = indexOf(info.getConversationId());
                if (index >= 0) {
                    // Replacing in place keeps one entry per id. An id not yet reached by paging
                    // is appended here, and the page that later contains it skips it.
                    conversationList.set(index, info);
                } else {
                    conversationList.add(info);
                }
            }
            // Example: a conversation whose last message is at 1000 with a draft at 1500 sorts by
            // 1500, ahead of one whose last message is at 1200.
            conversationList.sort((a, b) -> Long.compare(orderTime(b), orderTime(a)));
            if (listLayout != null) {
                listLayout.onConversationChanged(changed);
            }
        }

        @Override
        public void onNewConversation(List<V2TIMConversation> list) {
            // New conversations merge and sort exactly like changed ones.
            onConversationChanged(list);
        }

        @Override
        public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
            unreadTotal = totalUnreadCount;
        }
    };

    public void init() {
        ChatUIService.getInstance().init();
        V2TIMManager.getConversationManager().addConversationListener(conversationListener);
    }

    void setConversationListLayout(ConversationListLayout listLayout) {
        this.listLayout = listLayout;
    }

    public List<ConversationInfo> getConversationList() {
        return conversationList;
    }

    public void loadMoreConversation() {
        // After a failure loading is cleared, so a later call retries from the same nextSeq.
        if (loading || finished) {
            return;
        }
        loading = true;
        V2TIMManager.getConversationManager().getConversationList(nextSeq, PAGE_SIZE, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                loading = false;
                for (ConversationInfo info : ConversationUtils.convertV2TIMConversationList(result.getConversationList())) {
                    // Entries already added by an event are kept as they are.
                    if (indexOf(info.getConversationId()) < 0) {
                        conversationList.add(info);
                    }
                }
                nextSeq = result.getNextSeq();
                finished = result.isFinished();
                if (listLayout != null) {
                    // An empty change list makes the layout refresh without notifying its host.
                    listLayout.onConversationChanged(new ArrayList<>());
                }
            }

            @Override
            public void onError(int code, String desc) {
                loading = false;
            }
        });
    }

    private int indexOf(String conversationId) {
        for (int i = 0; i < conversationList.size(); i++) {
            if (conversationList.get(i).getConversationId().equals(conversationId)) {
                return i;
            }
        }
        return -1;
    }

    private static long orderTime(ConversationInfo info) {
        // With no draft the draft time counts as 0, so only the last message time applies.
        return Math.max(info.getLastMessageTime(), info.getDraft() == null ? 0 : info.getDraft().getDraftTime());
    }
}
