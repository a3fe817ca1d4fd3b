/*
 * Builds the chat screen in code and links it to a ChatPresenter. setPresenter must come before
 * setChatInfo, which uses the presenter to load the first page and the peer's name. The presenter
 * reports back through viewDelegate, which turns list changes into adapter notifications and
 * scrolls, and turns typing into a temporary title. exitChat saves the input as the draft and then
 * destroys the presenter.
 */
package com.lanrebex.hoya.im.chat;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.lanrebex.hoya.R;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;

/**
 * The chat screen's layout: title bar on top, input bar at the bottom, the message list between.
 */
public class ChatView extends RelativeLayout {
    private final TitleBarLayout titleBar;
    public final MessageRecyclerView messageRecyclerView;
    public final InputView inputView;
    /**
     * Assigned from outside; until it is set, list changes only scroll, since the delegate checks
     * it for null.
     */
    public ChatMessageListAdapter messageListAdapter;
    public ChatPresenter presenter;
    private ChatInfo chatInfo;
    /**
     * Last title set by initChat, restored when the peer stops typing.
     */
    private String chatName;
    private ForwardSelectActivityListener forwardSelectActivityListener;

    public final ChatPresenter.ViewDelegate viewDelegate = new ChatPresenter.ViewDelegate() {
        @Override
        public void onMessagesAdded(int position, int count, boolean scrollToEnd) {
            if (messageListAdapter != null) {
                messageListAdapter.notifyItemRangeInserted(position, count);
            }
            if (scrollToEnd) {
                messageRecyclerView.scrollToEnd();
            }
        }

        @Override
        public void onDataChanged() {
            if (messageListAdapter != null) {
                messageListAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onLocated(int position) {
            messageRecyclerView.scrollToPosition(position);
            if (messageListAdapter != null) {
                messageListAdapter.highlight(position);
            }
        }

        @Override
        public void onTyping(boolean typing) {
            // While the peer is typing, the title shows the im_typing string; otherwise it goes
            // back to chatName.
            titleBar.setTitle(typing ? getContext().getString(R.string.im_typing) : chatName);
        }
    };

    public ChatView(Context context) {
        this(context, null);
    }

    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleBar = new TitleBarLayout(context);
        // Generated ids let the list's BELOW and ABOVE rules refer to the two bars.
        titleBar.setId(generateViewId());
        LayoutParams titleParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(ALIGN_PARENT_TOP);
        addView(titleBar, titleParams);
        inputView = new InputView(context);
        inputView.setId(generateViewId());
        LayoutParams inputParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        inputParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(inputView, inputParams);
        // Added last with MATCH_PARENT height, the list fills the space between the two bars.
        messageRecyclerView = new MessageRecyclerView(context);
        LayoutParams listParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        listParams.addRule(BELOW, titleBar.getId());
        listParams.addRule(ABOVE, inputView.getId());
        addView(messageRecyclerView, listParams);
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public InputView getInputLayout() {
        return inputView;
    }

    public MessageRecyclerView getMessageLayout() {
        return messageRecyclerView;
    }

    public void initChat(String title) {
        chatName = title;
        titleBar.setTitle(title);
    }

    public void setPresenter(ChatPresenter presenter) {
        this.presenter = presenter;
        inputView.chatPresenter = presenter;
        // A friend name change reported by the presenter retitles the chat and becomes the new
        // chatName.
        presenter.chatEventHandler = new ChatPresenter.ChatEventHandler() {
            @Override
            public void onFriendNameChanged(String newName) {
                initChat(newName);
            }
        };
    }

    /**
     * Shows the chat: title, draft, the newest page of messages (then the message to locate, if
     * any), and the peer's current name.
     */
    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        // An empty chat name falls back to the user id as the title.
        initChat(TextUtils.isEmpty(chatInfo.getChatName()) ? chatInfo.getId() : chatInfo.getChatName());
        inputView.setDraft(chatInfo.getDraft());
        TUIMessageBean locateMessage = chatInfo.getLocateMessage();
        // Without a message to locate, the load has no callback. With one, the presenter searches
        // for it after the first page arrives, loading older pages as needed.
        presenter.loadMessage(locateMessage == null ? null : new IUIKitCallback() {
            @Override
            public void onSuccess(Object data) {
                presenter.handleOriginMessage(locateMessage.getId(), new LocateMessageCallback(messageRecyclerView));
            }
        });
        presenter.loadChatName();
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    public void setForwardSelectActivityListener(ForwardSelectActivityListener listener) {
        forwardSelectActivityListener = listener;
    }

    /**
     * Leaves the chat: what is in the input stays as the conversation's draft.
     */
    public void exitChat() {
        // The draft is saved before destroy removes the presenter's listeners.
        presenter.setDraft(inputView.getDraftText());
        presenter.destroy();
    }

    public interface ForwardSelectActivityListener {
        void onStartForwardSelectActivity(int mode);
    }
}
