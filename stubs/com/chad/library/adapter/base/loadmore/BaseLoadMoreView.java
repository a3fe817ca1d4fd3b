// Stands in for BaseRecyclerViewAdapterHelper 3.x (JitPack only, not served): the load-more row (spinner while loading, retry text on failure, end text).
package com.chad.library.adapter.base.loadmore;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class BaseLoadMoreView {
    static final String LOADING = "loading";
    static final String FAIL = "fail";
    static final String END = "end";

    /** Builds the row; subclasses may return their own layout holding views tagged "loading", "fail" and "end". */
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
        for (View view : new View[] {loading, fail, end}) {
            root.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        return root;
    }

    public void convert(BaseViewHolder holder, int position, LoadMoreStatus status) {
        show(holder, LOADING, status == LoadMoreStatus.Loading || status == LoadMoreStatus.Complete);
        show(holder, FAIL, status == LoadMoreStatus.Fail);
        show(holder, END, status == LoadMoreStatus.End);
    }

    public View getLoadFailView(BaseViewHolder holder) {
        return holder.itemView.findViewWithTag(FAIL);
    }

    private static void show(BaseViewHolder holder, String tag, boolean visible) {
        View view = holder.itemView.findViewWithTag(tag);
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
