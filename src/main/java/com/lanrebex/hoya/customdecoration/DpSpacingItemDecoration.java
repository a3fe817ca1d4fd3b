/*
 * Gives every item in a RecyclerView the same inset on all four sides, turning a dp spacing into
 * pixels with the context's display metrics on each offset query.
 */
package com.lanrebex.hoya.customdecoration;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class DpSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public Context context;
    public int spacingDp;

    public DpSpacingItemDecoration(Context context, int spacingDp) {
        this.context = context;
        this.spacingDp = spacingDp;
    }

    /**
     * Items must carry StaggeredGridLayoutManager layout params, because the method casts them;
     * params from any other layout manager make the cast throw ClassCastException.
     */
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        // Unit 1 is dp; half of the spacing goes on each side of the item
        int spacingPx = (int) TypedValue.applyDimension(1, this.spacingDp, this.context.getResources().getDisplayMetrics());
        // Halving truncates: 5dp at density 3 is 15px, so each side gets 7px and two neighbours
        // end up 14px apart.
        spacingPx /= 2;
        outRect.left = spacingPx;
        outRect.top = spacingPx;
        outRect.right = spacingPx;
        outRect.bottom = spacingPx;
    }
}
