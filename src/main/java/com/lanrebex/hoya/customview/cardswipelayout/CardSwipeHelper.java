package com.lanrebex.hoya.customview.cardswipelayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Connects a card stack's list with its RecyclerView: a swiped-out top card is removed from the
 * list (which the adapter shows) and reported to the config's listener.
 */
public class CardSwipeHelper<T> {
    public final RecyclerView recyclerView;
    public final List<T> dataList;
    public final CardSwipeConfig config;

    public CardSwipeHelper(RecyclerView recyclerView, List<T> dataList, CardSwipeConfig config) {
        this.recyclerView = recyclerView;
        this.dataList = dataList;
        this.config = config;
    }

    @SuppressWarnings("unchecked")
    public void onSwiping(int direction) {
        if (config.listener != null) {
            config.listener.onSwiping(direction);
        }
    }

    @SuppressWarnings("unchecked")
    public void onSwipedOut(int position, int direction) {
        if (position < 0 || position >= dataList.size()) {
            return;
        }
        T item = dataList.remove(position);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (config.listener != null) {
            config.listener.onSwipedOut(item, direction, dataList.size());
            if (dataList.isEmpty()) {
                config.listener.onSwipedAll();
            }
        }
    }
}
