package com.lanrebex.hoya.customview.cardswipelayout;

import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrebex.hoya.customview.cardswipelayout.utils.CardSwipeTouchCallback;

/**
 * Lays the first showCount items on top of each other, position 0 uppermost, each lower card a
 * little smaller and lower; swiping comes from an ItemTouchHelper attached with the manager.
 */
public class CardLayoutManager extends RecyclerView.LayoutManager {
    private final ItemTouchHelper touchHelper;
    private final CardSwipeConfig config;

    public CardLayoutManager(CardSwipeTouchCallback touchCallback, CardSwipeConfig config) {
        this.touchHelper = new ItemTouchHelper(touchCallback);
        this.config = config;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        touchHelper.attachToRecyclerView(view);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        // A replaced manager takes its touch helper with it.
        touchHelper.attachToRecyclerView(null);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = Math.min(getItemCount(), config.showCount);
        // Added bottom card first, so position 0 is drawn last and lies on top.
        for (int position = count - 1; position >= 0; position--) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int width = getDecoratedMeasuredWidth(view);
            int height = getDecoratedMeasuredHeight(view);
            int left = (getWidth() - width) / 2;
            int top = (getHeight() - height) / 2;
            layoutDecoratedWithMargins(view, left, top, left + width, top + height);
            view.setRotation(0f);
            view.setScaleX(1 - config.scaleGap * position);
            view.setScaleY(1 - config.scaleGap * position);
            view.setTranslationY(config.translateGapDp * view.getResources().getDisplayMetrics().density * position);
        }
    }
}
