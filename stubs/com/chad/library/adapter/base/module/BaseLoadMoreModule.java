// Stands in for BaseRecyclerViewAdapterHelper 3.x (JitPack only, not served): the adapter's load-more row and paging state.
package com.chad.library.adapter.base.module;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class BaseLoadMoreModule {
    private final BaseQuickAdapter<?, ?> adapter;
    private OnLoadMoreListener loadMoreListener;
    private BaseLoadMoreView loadMoreView = new BaseLoadMoreView();
    private LoadMoreStatus loadMoreStatus = LoadMoreStatus.Complete;
    private boolean enableLoadMore;

    public BaseLoadMoreModule(BaseQuickAdapter<?, ?> adapter) {
        this.adapter = adapter;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        boolean had = hasLoadMoreView();
        this.loadMoreListener = listener;
        notifyRow(had);
    }

    public BaseLoadMoreView getLoadMoreView() {
        return loadMoreView;
    }

    public void setLoadMoreView(BaseLoadMoreView loadMoreView) {
        this.loadMoreView = loadMoreView;
    }

    public LoadMoreStatus getLoadMoreStatus() {
        return loadMoreStatus;
    }

    public boolean isEnableLoadMore() {
        return enableLoadMore;
    }

    public void setEnableLoadMore(boolean enable) {
        boolean had = hasLoadMoreView();
        enableLoadMore = enable;
        if (enable && !had) {
            loadMoreStatus = LoadMoreStatus.Complete;
        }
        notifyRow(had);
    }

    public boolean isLoading() {
        return loadMoreStatus == LoadMoreStatus.Loading;
    }

    /** The row is shown while load-more is enabled, a listener is set and there is data to follow. */
    public boolean hasLoadMoreView() {
        return enableLoadMore && loadMoreListener != null && !adapter.getData().isEmpty();
    }

    public int getLoadMoreViewPosition() {
        return adapter.getHeaderLayoutCount() + adapter.getData().size();
    }

    /** Called for every bound position: reaching the row while idle starts the next load. */
    public void autoLoadMore(int position) {
        // The lead is fixed at one row, so a load starts only when the last row is bound. BRVAH
        // 3.x's module also offers isAutoLoadMore and a preLoadNumber setting, which this stub
        // lacks.
        if (!hasLoadMoreView() || loadMoreStatus != LoadMoreStatus.Complete || position < adapter.getItemCount() - 1) {
            return;
        }
        loadMoreStatus = LoadMoreStatus.Loading;
        if (adapter.getRecyclerView() != null) {
            adapter.getRecyclerView().post(this::invokeLoadMore);
        } else {
            invokeLoadMore();
        }
    }

    public void loadMoreToLoading() {
        if (loadMoreStatus == LoadMoreStatus.Loading) {
            return;
        }
        loadMoreStatus = LoadMoreStatus.Loading;
        changed();
        invokeLoadMore();
    }

    public void loadMoreComplete() {
        setStatus(LoadMoreStatus.Complete);
    }

    public void loadMoreFail() {
        setStatus(LoadMoreStatus.Fail);
    }

    /**
     * Always keeps the row and shows the end text. BRVAH 3.x's loadMoreEnd also takes a gone flag
     * that removes the row instead.
     */
    public void loadMoreEnd() {
        setStatus(LoadMoreStatus.End);
    }

    /** Binds the row; a tap on the failure text retries. */
    public void convert(BaseViewHolder holder) {
        loadMoreView.convert(holder, holder.getAbsoluteAdapterPosition(), loadMoreStatus);
        if (loadMoreView.getLoadFailView(holder) != null) {
            loadMoreView.getLoadFailView(holder).setOnClickListener(v -> {
                if (loadMoreStatus == LoadMoreStatus.Fail) {
                    loadMoreToLoading();
                }
            });
        }
    }

    public void reset() {
        loadMoreStatus = LoadMoreStatus.Complete;
    }

    private void invokeLoadMore() {
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    private void setStatus(LoadMoreStatus status) {
        if (!hasLoadMoreView()) {
            return;
        }
        loadMoreStatus = status;
        changed();
    }

    private void changed() {
        if (hasLoadMoreView()) {
            adapter.notifyItemChanged(getLoadMoreViewPosition());
        }
    }

    private void notifyRow(boolean had) {
        boolean has = hasLoadMoreView();
        if (had && !has) {
            adapter.notifyItemRemoved(getLoadMoreViewPosition());
        } else if (!had && has) {
            adapter.notifyItemInserted(getLoadMoreViewPosition());
        }
    }
}
