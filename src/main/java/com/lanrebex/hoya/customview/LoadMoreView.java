/*
 * Builds the footer row that the adapter library's load-more module shows below a paged list, in
 * code rather than from XML. The row is a 48dp FrameLayout holding a spinner and three text views,
 * all stacked at its centre. Each view is marked with a string tag, and the four getters find it
 * by that tag in the holder's item view. The base class then switches between these views by load
 * state.
 */
package com.lanrebex.hoya.customview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Footer of the paged lists: a spinner while loading, a retry text on failure and nothing once
 * the last page is in.
 */
public class LoadMoreView extends BaseLoadMoreView {
    private static final String TAG_LOADING = "load_more_loading";
    private static final String TAG_COMPLETE = "load_more_complete";
    private static final String TAG_END = "load_more_end";
    private static final String TAG_FAIL = "load_more_fail";

    @Override
    public View getRootView(ViewGroup parent) {
        Context context = parent.getContext();
        // Example: at density 2.0 the row is 96 pixels tall and the spinner is 48 pixels square,
        // half the row.
        int height = (int) (48 * context.getResources().getDisplayMetrics().density);
        FrameLayout root = new FrameLayout(context);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        ProgressBar loading = new ProgressBar(context);
        loading.setTag(TAG_LOADING);
        root.addView(loading, new FrameLayout.LayoutParams(height / 2, height / 2, Gravity.CENTER));
        // The complete and end views carry empty text, so those states show a blank row; only the
        // fail view shows text.
        root.addView(stateView(context, TAG_COMPLETE, ""), centered());
        root.addView(stateView(context, TAG_END, ""), centered());
        root.addView(stateView(context, TAG_FAIL, "Tap to retry"), centered());
        return root;
    }

    private static TextView stateView(Context context, String tag, String text) {
        TextView view = new TextView(context);
        view.setTag(tag);
        view.setText(text);
        return view;
    }

    private static FrameLayout.LayoutParams centered() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    @Override
    public View getLoadingView(BaseViewHolder holder) {
        // findViewWithTag compares tags with equals and also checks the root view itself, so every
        // tag must stay unique within the row.
        return holder.itemView.findViewWithTag(TAG_LOADING);
    }

    @Override
    public View getLoadComplete(BaseViewHolder holder) {
        return holder.itemView.findViewWithTag(TAG_COMPLETE);
    }

    @Override
    public View getLoadEndView(BaseViewHolder holder) {
        return holder.itemView.findViewWithTag(TAG_END);
    }

    @Override
    public View getLoadFailView(BaseViewHolder holder) {
        return holder.itemView.findViewWithTag(TAG_FAIL);
    }
}
