/*
 * Drives swiping in a card stack. getMovementFlags lets only the card at adapter position 0 move,
 * left or right, and allows no drag reordering. While a swipe is in progress, onChildDraw tilts
 * the top card by how far it has travelled towards the swipe threshold, grows the cards beneath
 * towards the next level up and passes the direction to the helper. onSwiped clears the tilt and
 * has the helper remove the card; clearView clears the tilt and reports direction 0.
 */
package com.lanrebex.hoya.customview.cardswipelayout.utils;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrebex.hoya.customview.cardswipelayout.CardSwipeHelper;

/**
 * Lets only the top card (position 0) be swiped left or right. While it moves it tilts, the
 * cards below grow towards its place and the helper hears the direction.
 */
public class CardSwipeTouchCallback extends ItemTouchHelper.Callback {
    public final CardSwipeHelper helper;

    public CardSwipeTouchCallback(CardSwipeHelper helper) {
        this.helper = helper;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Every other position gets no swipe flags, so the cards under the top one can't be
        // swiped.
        int swipeFlags = viewHolder.getAdapterPosition() == 0 ? ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT : 0;
        return makeMovementFlags(0, swipeFlags);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // The view may be reused for another card, so its tilt is cleared before the removal.
        viewHolder.itemView.setRotation(0f);
        helper.onSwipedOut(viewHolder.getAdapterPosition(), direction);
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        // Only swipes get tilt and scaling; other action states keep just the default drawing from
        // super.
        if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE) {
            return;
        }
        View itemView = viewHolder.itemView;
        // The width times the swipe threshold; with ItemTouchHelper's default of 0.5 on a 1080px
        // list this is 540px.
        float threshold = recyclerView.getWidth() * getSwipeThreshold(viewHolder);
        // Clamped to -1..1. On that list, dX 270 gives 0.5, which with maxRotation 15 is a 7.5
        // degree tilt.
        float ratio = Math.max(-1f, Math.min(1f, dX / threshold));
        itemView.setRotation(ratio * helper.config.maxRotation);
        // Cards under the top one move one step up as the top card leaves.
        int childCount = recyclerView.getChildCount();
        float translateGap = helper.config.translateGapDp * recyclerView.getResources().getDisplayMetrics().density;
        // The last child is skipped because CardLayoutManager adds the top card last, so it is the
        // final child and the others lie under it.
        for (int i = 0; i < childCount - 1; i++) {
            View child = recyclerView.getChildAt(i);
            // With three children, child 0 is level 2 and child 1 is level 1, the same levels
            // CardLayoutManager used for their scale and offset.
            int level = childCount - 1 - i;
            // As |ratio| goes from 0 to 1, each card moves one level up; level 1 reaches 0, which
            // is full size with no offset.
            float progress = level - Math.abs(ratio);
            child.setScaleX(1 - helper.config.scaleGap * progress);
            child.setScaleY(1 - helper.config.scaleGap * progress);
            child.setTranslationY(translateGap * progress);
        }
        helper.onSwiping(ratio < 0 ? ItemTouchHelper.LEFT : ratio > 0 ? ItemTouchHelper.RIGHT : 0);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        viewHolder.itemView.setRotation(0f);
        helper.onSwiping(0);
    }
}
