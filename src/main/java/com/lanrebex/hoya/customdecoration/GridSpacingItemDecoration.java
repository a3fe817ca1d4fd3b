/*
 * Spaces the items of a fixed-column grid so that each column gets a fair share of the horizontal
 * spacing, and adds a top gap to every row after the first.
 */
package com.lanrebex.hoya.customdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * spanCount must be non-zero, since it divides both the position and the spacing.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public int spanCount;
    public int topSpacing;
    public int spacing;

    public GridSpacingItemDecoration(int spanCount, int topMargin, int defaultMargin) {
        this.spanCount = spanCount;
        this.topSpacing = topMargin;
        this.spacing = defaultMargin;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % this.spanCount;
        // Spread the horizontal spacing evenly across the columns
        outRect.left = (column * this.spacing) / this.spanCount;
        // With 3 columns and spacing 30, the offsets are 0/20, 10/10 and 20/0, so each inner gap
        // is 30 and the outer edges get 0.
        outRect.right = this.spacing - (((column + 1) * this.spacing) / this.spanCount);
        // Only rows after the first get a top gap
        if (position >= this.spanCount) {
            outRect.top = this.topSpacing;
        }
    }
}
