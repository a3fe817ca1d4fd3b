/*
 * Holds a ConversationListLayout that fills the whole frame. setPresenter must come before
 * initDefault, which asks the presenter for a page; the presenter then pushes results into that
 * list.
 */
package com.lanrebex.hoya.im.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Conversation list view of a message tab; the presenter it is given supplies the conversations.
 */
public class ConversationLayout extends FrameLayout {
    private final ConversationListLayout conversationList;
    private ConversationPresenter presenter;

    public ConversationLayout(Context context) {
        this(context, null);
    }

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        conversationList = new ConversationListLayout(context);
        addView(conversationList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPresenter(ConversationPresenter presenter) {
        this.presenter = presenter;
        conversationList.setPresenter(presenter);
    }

    /**
     * Shows the first page of conversations.
     */
    public void initDefault() {
        // Throws if setPresenter was not called first. While a page is loading, or after the last
        // page, the call loads nothing.
        presenter.loadMoreConversation();
    }

    public ConversationListLayout getConversationList() {
        return conversationList;
    }
}
