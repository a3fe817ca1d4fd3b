/*
 * A RecyclerView for messages with a vertical LinearLayoutManager and four optional callbacks,
 * each stored by its setter and skipped while null. A scroll listener asks for older messages when
 * scrolling stops at the top. Touch handling reports taps that land outside every row.
 * showItemPopMenu builds a PopupMenu from the message's send status, type and sender and routes
 * the chosen item to OnPopActionClickListener. onItemClickListener is only stored here for others
 * to read.
 */
package com.lanrebex.hoya.im.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrebex.hoya.R;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.interfaces.OnItemClickListener;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;

/**
 * The message list: loads older messages at its top, closes the input on a tap outside the
 * messages, and shows a message's actions on a long press.
 */
public class MessageRecyclerView extends RecyclerView {
    private OnLoadMoreHandler loadMoreHandler;
    private OnEmptySpaceClickListener emptySpaceClickListener;
    private OnPopActionClickListener popActionClickListener;
    private OnItemClickListener onItemClickListener;

    public MessageRecyclerView(Context context) {
        this(context, null);
    }

    public MessageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // canScrollVertically(-1) is false only at the top; the handler runs each time
                // scrolling stops there, so it can be called again on every such stop.
                if (newState == SCROLL_STATE_IDLE && !canScrollVertically(-1) && loadMoreHandler != null) {
                    loadMoreHandler.loadMore();
                }
            }
        });
    }

    public void setLoadMoreMessageHandler(OnLoadMoreHandler handler) {
        loadMoreHandler = handler;
    }

    public void setEmptySpaceClickListener(OnEmptySpaceClickListener listener) {
        emptySpaceClickListener = listener;
    }

    public void setPopActionClickListener(OnPopActionClickListener listener) {
        popActionClickListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void scrollToEnd() {
        // Does nothing while the adapter is missing or empty, since position -1 is not valid.
        if (getAdapter() != null && getAdapter().getItemCount() > 0) {
            scrollToPosition(getAdapter().getItemCount() - 1);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // A finger lifted where no child lies counts as an empty-space tap; the event still goes
        // to super so scrolling and flings keep working.
        if (e.getAction() == MotionEvent.ACTION_UP && findChildViewUnder(e.getX(), e.getY()) == null && emptySpaceClickListener != null) {
            emptySpaceClickListener.onClick();
        }
        return super.onTouchEvent(e);
    }

    /**
     * The actions a message allows: copy for text, delete always; recall, reply and quote only for
     * a sent message that was not recalled, recall only for one's own.
     */
    public void showItemPopMenu(int position, TUIMessageBean message, View anchor) {
        // Without a listener a chosen item could go nowhere, so no menu is shown.
        if (popActionClickListener == null) {
            return;
        }
        // Only a successfully sent message allows copy, recall, reply and quote. Example: an own
        // text that failed to send gets only delete; a received, sent text gets copy, delete,
        // reply and quote; an own sent image gets delete, recall, reply and quote.
        boolean sent = message.getStatus() == TUIMessageBean.MSG_STATUS_SEND_SUCCESS;
        PopupMenu menu = new PopupMenu(getContext(), anchor);
        if (message instanceof TextMessageBean && sent) {
            // The string resource id serves as both item id and title, and the click handler below
            // matches on it.
            menu.getMenu().add(Menu.NONE, R.string.im_action_copy, Menu.NONE, R.string.im_action_copy);
        }
        menu.getMenu().add(Menu.NONE, R.string.string_delete, Menu.NONE, R.string.string_delete);
        if (sent && message.isSelf()) {
            menu.getMenu().add(Menu.NONE, R.string.im_action_recall, Menu.NONE, R.string.im_action_recall);
        }
        if (sent) {
            menu.getMenu().add(Menu.NONE, R.string.im_action_reply, Menu.NONE, R.string.im_action_reply);
            menu.getMenu().add(Menu.NONE, R.string.im_action_quote, Menu.NONE, R.string.im_action_quote);
        }
        menu.setOnMenuItemClickListener(item -> {
            int id = item.getItemId();
            if (id == R.string.im_action_copy) {
                popActionClickListener.onCopyClick(message);
            } else if (id == R.string.string_delete) {
                popActionClickListener.onDeleteMessageClick(message);
            } else if (id == R.string.im_action_recall) {
                popActionClickListener.onRevokeMessageClick(message);
            } else if (id == R.string.im_action_reply) {
                popActionClickListener.onReplyMessageClick(message);
            } else {
                popActionClickListener.onQuoteMessageClick(message);
            }
            // Returning true marks the click as handled.
            return true;
        });
        menu.show();
    }

    public interface OnLoadMoreHandler {
        void loadMore();
    }

    public interface OnEmptySpaceClickListener {
        void onClick();
    }

    public interface OnPopActionClickListener {
        void onCopyClick(TUIMessageBean message);

        void onDeleteMessageClick(TUIMessageBean message);

        void onRevokeMessageClick(TUIMessageBean message);

        void onReplyMessageClick(TUIMessageBean message);

        void onQuoteMessageClick(TUIMessageBean message);
    }
}
