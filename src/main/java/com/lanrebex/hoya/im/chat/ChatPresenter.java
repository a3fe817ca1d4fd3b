/*
 * Holds the loaded messages of one chat and drives paging, sending, deleting, recalling and
 * locating through ChatProvider, reporting list changes through ViewDelegate. A history load
 * starts in loadMessage, which sets the loading flag and parks its callback in
 * pendingLoadCallback. The static onMessagesLoaded later inserts the processed page, clears the
 * flag and fires that callback, so only one page load can be in flight at a time. Subclasses
 * supply the conversation-specific calls such as loadHistory and markMessageAsRead. Deleting or
 * recalling a reply also removes it from its root message through a task queued on
 * ChatModifyMessageHelper.
 */
package com.lanrebex.hoya.im.chat;

import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ReplyMessageBean;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatModifyMessageHelper;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps the loaded messages of one chat, oldest first, and carries out what the chat view asks:
 * load older pages, send, delete, recall, reply, locate a quoted message.
 */
public abstract class ChatPresenter {
    /**
     * Page size for history loads; a page with fewer messages than this marks the end of older
     * history.
     */
    public static final int MESSAGE_PAGE_SIZE = 20;

    public ChatInfo chatInfo;
    /**
     * Every use of this field is null-checked, so the presenter keeps working with no view
     * attached.
     */
    public ViewDelegate viewDelegate;
    public ChatEventHandler chatEventHandler;
    protected final ChatProvider provider = new ChatProvider();
    /**
     * loadMessage reads index 0 as the oldest loaded message, and sendMessage appends new messages
     * at the end.
     */
    protected final List<TUIMessageBean> loadedMessageList = new ArrayList<>();
    /**
     * Set from the start of a history load until onMessagesLoaded or the load's error clears it;
     * while it is set, further loadMessage calls fail at once.
     */
    private boolean loading;
    /**
     * Starts true and becomes false after a page shorter than MESSAGE_PAGE_SIZE.
     */
    private boolean haveMoreOlderMessage = true;
    /**
     * Callback of the load in flight, kept here because it is answered from the static
     * onMessagesLoaded rather than from loadMessage.
     */
    private IUIKitCallback pendingLoadCallback;

    protected abstract void loadHistory(TUIMessageBean oldestMessage, IUIKitCallback<List<TUIMessageBean>> callback);

    public abstract void loadChatName();

    public abstract void markMessageAsRead();

    public abstract void setDraft(String draftText);

    public abstract void sendTypingStatus(boolean typing, long time);

    public abstract void destroy();

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    public List<TUIMessageBean> getLoadedMessageList() {
        return loadedMessageList;
    }

    /**
     * Loads the page before the oldest loaded message; done (may be null) hears when that page is
     * in the list, or that there is nothing more.
     */
    public void loadMessage(IUIKitCallback done) {
        // A second load while one is in flight, or any load after the last page, fails immediately
        // with code -1 instead of being queued.
        if (loading || !haveMoreOlderMessage) {
            TUIChatUtils.callbackOnError(done, -1, "no more messages");
            return;
        }
        loading = true;
        // With an empty list the anchor is null, which ChatProvider passes on as no anchor, so the
        // newest page is loaded.
        TUIMessageBean oldest = loadedMessageList.isEmpty() ? null : loadedMessageList.get(0);
        loadHistory(oldest, new IUIKitCallback<List<TUIMessageBean>>() {
            @Override
            public void onSuccess(List<TUIMessageBean> messages) {
                // Example: 20 messages back keeps paging enabled, while 7 ends it.
                haveMoreOlderMessage = messages.size() >= MESSAGE_PAGE_SIZE;
                // Loading stays set here; the page goes on to the read-receipt lookup with
                // ReceiptInfoCallback.
                pendingLoadCallback = done;
                provider.getReadReceipts(messages, new ReceiptInfoCallback(ChatPresenter.this, messages, 0));
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                // Only a failed load clears the flag here; a successful one leaves that to
                // onMessagesLoaded.
                loading = false;
                TUIChatUtils.callbackOnError(done, errCode, errMsg);
            }
        });
    }

    /**
     * Gives each reply the message it quotes, from the list or else from the cloud.
     */
    public void processMessages(List<TUIMessageBean> messages, IUIKitCallback callback) {
        // Ids of quoted messages found neither in this batch nor in the loaded list; they are
        // fetched together in one findMessages call.
        List<String> missing = new ArrayList<>();
        for (TUIMessageBean bean : messages) {
            if (bean instanceof ReplyMessageBean && ((ReplyMessageBean) bean).getOriginMessageBean() == null) {
                ReplyMessageBean reply = (ReplyMessageBean) bean;
                // The batch is searched first, so a reply and the message it quotes that arrive in
                // the same page link without a lookup.
                TUIMessageBean origin = find(messages, reply.getOriginMsgId());
                if (origin == null) {
                    origin = find(loadedMessageList, reply.getOriginMsgId());
                }
                if (origin != null) {
                    reply.setOriginMessageBean(origin);
                } else if (reply.getOriginMsgId() != null) {
                    missing.add(reply.getOriginMsgId());
                }
            }
        }
        // When nothing needs fetching, the callback fires synchronously with the same list.
        if (missing.isEmpty()) {
            TUIChatUtils.callbackOnSuccess(callback, messages);
            return;
        }
        provider.findMessages(missing, new IUIKitCallback<List<TUIMessageBean>>() {
            @Override
            public void onSuccess(List<TUIMessageBean> origins) {
                for (TUIMessageBean bean : messages) {
                    // Any reply still unlinked here gets whatever find returns, which is null if
                    // the fetch did not return its origin.
                    if (bean instanceof ReplyMessageBean && ((ReplyMessageBean) bean).getOriginMessageBean() == null) {
                        ((ReplyMessageBean) bean).setOriginMessageBean(find(origins, ((ReplyMessageBean) bean).getOriginMsgId()));
                    }
                }
                TUIChatUtils.callbackOnSuccess(callback, messages);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                // A failed fetch reports only the error; the messages are not passed on.
                TUIChatUtils.callbackOnError(callback, errCode, errMsg);
            }
        });
    }

    /**
     * Puts processed messages into the list at the position they were loaded for; messages already
     * in the list are not added twice.
     */
    public static void onMessagesLoaded(ChatPresenter presenter, List messages, int position) {
        // Messages with a null id are always kept; the others are kept only if their id is not
        // already loaded.
        List<TUIMessageBean> added = new ArrayList<>();
        if (messages != null) {
            for (TUIMessageBean bean : (List<TUIMessageBean>) messages) {
                if (bean.getId() == null || find(presenter.loadedMessageList, bean.getId()) == null) {
                    added.add(bean);
                }
            }
        }
        int size = presenter.loadedMessageList.size();
        // Position is clamped into 0..size: with 20 loaded, 25 becomes 20 (an append) and -3
        // becomes 0.
        int at = Math.max(0, Math.min(position, size));
        presenter.loadedMessageList.addAll(at, added);
        if (presenter.viewDelegate != null && !added.isEmpty()) {
            // scrollToEnd is true when the list was empty or the messages went after the last one;
            // an insert anywhere else passes false.
            presenter.viewDelegate.onMessagesAdded(at, added.size(), size == 0 || at == size);
        }
        // Read marks are sent on every call, even when nothing new was added.
        presenter.markMessageAsRead();
        // Clearing loading and taking the pending callback ends the load started in loadMessage;
        // the callback receives only the newly added messages.
        presenter.loading = false;
        IUIKitCallback done = presenter.pendingLoadCallback;
        presenter.pendingLoadCallback = null;
        TUIChatUtils.callbackOnSuccess(done, added);
    }

    public String sendMessage(TUIMessageBean message, boolean retry, IUIKitCallback callback) {
        if (message == null || chatInfo == null) {
            TUIChatUtils.callbackOnError(callback, -1, "nothing to send");
            return null;
        }
        // A retry resends a message that is already in the list, so it is not added or announced
        // again.
        if (!retry) {
            loadedMessageList.add(message);
            if (viewDelegate != null) {
                // The message is announced at the last index before the send finishes; the outcome
                // later only refreshes the list, because the provider has already updated the
                // bean's status.
                viewDelegate.onMessagesAdded(loadedMessageList.size() - 1, 1, true);
            }
        }
        return provider.sendMessage(message, chatInfo.getId(), false, new IUIKitCallback<TUIMessageBean>() {
            @Override
            public void onSuccess(TUIMessageBean data) {
                notifyDataChanged();
                // A sent reply that has a root id is queued onto its root through
                // ReplyEnqueueCallback once the root is found.
                if (data instanceof ReplyMessageBean && ((ReplyMessageBean) data).getMsgRootId() != null) {
                    provider.findMessage(((ReplyMessageBean) data).getMsgRootId(), new ReplyEnqueueCallback(ChatPresenter.this, (ReplyMessageBean) data, null));
                }
                TUIChatUtils.callbackOnSuccess(callback, data);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                notifyDataChanged();
                TUIChatUtils.callbackOnError(callback, errCode, errMsg);
            }
        });
    }

    public void deleteMessage(TUIMessageBean message) {
        provider.deleteMessages(Collections.singletonList(message), new DeleteMessageCallback(this, message));
    }

    public void onMessageDeleted(TUIMessageBean message) {
        // remove matches with equals and does nothing if the message is not loaded.
        loadedMessageList.remove(message);
        notifyDataChanged();
        removeReplyFromRoot(message);
    }

    public void onMessagesDeleted(List messages) {
        loadedMessageList.removeAll(messages);
        notifyDataChanged();
    }

    public void revokeMessage(TUIMessageBean message) {
        provider.revokeMessage(message, new IUIKitCallback() {
            @Override
            public void onSuccess(Object data) {
                // A recalled message stays in the list and is shown with the recall status.
                message.setStatus(TUIMessageBean.MSG_STATUS_REVOKE);
                notifyDataChanged();
                removeReplyFromRoot(message);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.toastShortMessage(errMsg);
            }
        });
    }

    private void removeReplyFromRoot(TUIMessageBean message) {
        // Only replies that have a root id need their root updated.
        if (!(message instanceof ReplyMessageBean) || ((ReplyMessageBean) message).getMsgRootId() == null) {
            return;
        }
        ReplyMessageBean reply = (ReplyMessageBean) message;
        provider.findMessage(reply.getMsgRootId(), new IUIKitCallback() {
            @Override
            public void onSuccess(Object root) {
                // The removal runs as a queued task. A failed root lookup queues nothing, because
                // only onSuccess is overridden.
                ChatModifyMessageHelper.enqueueTask(new RemoveReplyMessageTask(ChatPresenter.this, (TUIMessageBean) root, new RemoveReplyCallback(ChatPresenter.this), reply));
            }
        });
    }

    /**
     * Scrolls to the message a reply quotes, after checking it still exists as quoted.
     */
    public void locateOriginMessage(ReplyMessageBean reply, IUIKitCallback callback) {
        provider.findMessages(Collections.singletonList(reply.getOriginMsgId()), new MessageSeqCallback(this, callback, reply.getOriginMsgSeq()));
    }

    /**
     * Highlights the message, loading older pages until it is in the list.
     */
    public void handleOriginMessage(String originId, IUIKitCallback callback) {
        // If the message is already loaded, its index goes to onLocated and the call ends.
        TUIMessageBean origin = find(loadedMessageList, originId);
        if (origin != null) {
            if (viewDelegate != null) {
                viewDelegate.onLocated(loadedMessageList.indexOf(origin));
            }
            TUIChatUtils.callbackOnSuccess(callback, origin);
            return;
        }
        // Otherwise one older page is loaded and the search repeats. It stops when the message
        // shows up or when loadMessage fails, such as after the last page or while another load is
        // in flight.
        loadMessage(new IUIKitCallback() {
            @Override
            public void onSuccess(Object data) {
                handleOriginMessage(originId, callback);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                TUIChatUtils.callbackOnError(callback, errCode, errMsg);
            }
        });
    }

    protected void notifyDataChanged() {
        if (viewDelegate != null) {
            viewDelegate.onDataChanged();
        }
    }

    /**
     * Linear scan by id; a null id never matches.
     */
    private static TUIMessageBean find(List<TUIMessageBean> messages, String id) {
        for (TUIMessageBean bean : messages) {
            if (id != null && id.equals(bean.getId())) {
                return bean;
            }
        }
        return null;
    }

    /**
     * What the presenter tells the chat view.
     */
    public interface ViewDelegate {
        void onMessagesAdded(int position, int count, boolean scrollToEnd);

        void onDataChanged();

        void onLocated(int position);

        void onTyping(boolean typing);
    }

    public interface ChatEventHandler {
        void onFriendNameChanged(String newName);
    }
}
