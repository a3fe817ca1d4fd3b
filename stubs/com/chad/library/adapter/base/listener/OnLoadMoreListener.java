// Stands in for BaseRecyclerViewAdapterHelper 3.x (JitPack only, not served): asks for the next page.
package com.chad.library.adapter.base.listener;

public interface OnLoadMoreListener {
    void onLoadMore();
}
