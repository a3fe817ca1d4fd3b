// Stands in for BaseRecyclerViewAdapterHelper 3.x (JitPack only, not served): the load-more row (spinner while loading, retry text on failure, end text).
package com.chad.library.adapter.base.loadmore;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Concrete here, with the row built in code from fixed English texts. In BRVAH 3.x,
 * BaseLoadMoreView is abstract, and the default row, SimpleLoadMoreView, is inflated from the
 * library's layout and string resources.
 */
public class BaseLoadMoreView {
    static final String LOADING = "loading";
    static final String FAIL = "fail";
    static final String END = "end";
    static final String COMPLETE = "complete";

    /** Builds the row; subclasses may return their own layout and the views for each state. */
    public View getRootView(ViewGroup parent) {
        FrameLayout root = new FrameLayout(parent.getContext());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ProgressBar loading = new ProgressBar(parent.getContext());
        loading.setTag(LOADING);
        TextView fail = new TextView(parent.getContext());
        fail.setTag(FAIL);
        fail.setText("Load failed, tap to retry");
        TextView end = new TextView(parent.getContext());
        end.setTag(END);
        end.setText("No more data");
        View complete = new View(parent.getContext());
        complete.setTag(COMPLETE);
        for (View view : new View[] {loading, complete, fail, end}) {
            root.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        return root;
    }

    public void convert(BaseViewHolder holder, int position, LoadMoreStatus status) {
        show(getLoadingView(holder), status == LoadMoreStatus.Loading);
        show(getLoadComplete(holder), status == LoadMoreStatus.Complete);
        show(getLoadFailView(holder), status == LoadMoreStatus.Fail);
        show(getLoadEndView(holder), status == LoadMoreStatus.End);
    }

    public View getLoadingView(BaseViewHolder holder) {
        return holder.itemView.findViewWithTag(LOADING);
    }

    public View getLoadComplete(BaseViewHolder holder) {
        return holder.itemView.findViewWithTag(COMPLETE);
    }

    public View getLoadEndView(BaseViewHolder holder) {
        return holder.itemView.findViewWithTag(END);
    }

    public View getLoadFailView(BaseViewHolder holder) {
        return holder.itemView.findViewWithTag(FAIL);
    }

    private static void show(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
