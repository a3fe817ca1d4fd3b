/*
 * A vertical RecyclerView over ConversationAdapter that reports row taps to the host listener. It
 * asks the presenter for another page when scrolling stops at the bottom. The presenter calls
 * onConversationChanged after each page or SDK change, and the adapter is then refilled from the
 * presenter's whole list.
 */
package com.lanrebex.hoya.im.conversation;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrebex.hoya.R;
import com.lanrebex.hoya.adapter.ConversationAdapter;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of conversations, with the app's conversation rows; scrolling to its end loads the next
 * page.
 */
public class ConversationListLayout extends RecyclerView {
    private final ConversationAdapter adapter = new ConversationAdapter(R.layout.layout_conversation_list_item);
    private ConversationPresenter presenter;
    private ConversationAdapterListener adapterListener;

    public ConversationListLayout(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            if (adapterListener != null) {
                adapterListener.onConversationClick((ConversationInfo) quickAdapter.getItem(position));
            }
        });
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // canScrollVertically(1) being false means the end is reached. Checking only when
                // scrolling comes to rest avoids asking on every scroll step.
                if (newState == SCROLL_STATE_IDLE && !canScrollVertically(1) && presenter != null) {
                    presenter.loadMoreConversation();
                }
            }
        });
    }

    void setPresenter(ConversationPresenter presenter) {
        this.presenter = presenter;
        // Links both ways, so the presenter can push updates back into this list.
        presenter.setConversationListLayout(this);
    }

    public void setOnConversationAdapterListener(ConversationAdapterListener listener) {
        adapterListener = listener;
    }

    void onConversationChanged(List<ConversationInfo> changed) {
        // The adapter receives its own copy, so later changes to the presenter's list do not reach
        // the adapter until the next refresh.
        adapter.setList(new ArrayList<>(presenter.getConversationList()));
        // An empty list comes from a page load, so the host is told only of changes reported by
        // the SDK.
        if (adapterListener != null && !changed.isEmpty()) {
            adapterListener.onConversationChanged(changed);
        }
    }
}
