/*
 * Measures a RecyclerView grid so it can wrap its content. It measures one child, treats that as
 * the size of every cell, and adds one cell per row or column. The cell size is kept in the shared
 * itemSize array between passes. The state field is a separate State object made with the manager.
 */
package com.lanrebex.hoya.adapter.layoutmanager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FullyGridLayoutManager extends GridLayoutManager {
    /**
     * Holds the last measured cell width and height, margins included. It keeps its old values
     * whenever a measurement is skipped or fails.
     */
    public int[] itemSize = new int[2];
    public final RecyclerView.State state = new RecyclerView.State();

    public FullyGridLayoutManager(Context context, int count) {
        super(context, count);
    }

    public FullyGridLayoutManager(Context context, int count, int orientation, boolean reverseLayout) {
        super(context, count, orientation, reverseLayout);
    }

    @Override
    public final void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        int width = 0;
        int height = 0;
        int count = getItemCount();
        int span = this.getSpanCount();

        for (int i = 0; i < count; ++i) {
            // Mode 0 is MeasureSpec.UNSPECIFIED, with the loop index as size. getChildMeasureSpec
            // then lets the child choose its own size unless its layout params fix one.
            int widthSpec2 = View.MeasureSpec.makeMeasureSpec(i, 0);
            int heightSpec2 = View.MeasureSpec.makeMeasureSpec(i, 0);
            int[] dims = this.itemSize;
            // This compares against the field state, not the state argument of this method, so a
            // child is measured only when that field reports items.
            if (i < this.state.getItemCount()) {
                try {
                    // the first child is measured as the size of every cell
                    View view = recycler.getViewForPosition(0);
                    if (view != null) {
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
                        int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec2, this.getPaddingLeft() + this.getPaddingRight(), lp.width);
                        int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec2, this.getPaddingTop() + this.getPaddingBottom(), lp.height);
                        view.measure(childWidthSpec, childHeightSpec);
                        // Margins are added so each cell counts the full space the child takes,
                        // not just its measured box.
                        dims[0] = view.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                        dims[1] = view.getMeasuredHeight() + lp.bottomMargin + lp.topMargin;
                        // Returns the measured view to the recycler so layout can reuse it.
                        recycler.recycleView(view);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            // Orientation 0 is horizontal: width grows by one cell at each column start, and
            // height is one cell. Otherwise rows are counted. With 7 items and span 3, indices 0,
            // 3 and 6 each add a cell height, which gives three rows, and width is one cell.
            if (this.getOrientation() == 0) {
                if (i % span == 0) {
                    width += this.itemSize[0];
                }

                if (i == 0) {
                    height = this.itemSize[1];
                }
            } else {
                if (i % span == 0) {
                    height += this.itemSize[1];
                }

                if (i == 0) {
                    width = this.itemSize[0];
                }
            }
        }

        // Only a dimension that is not EXACTLY takes the computed size, so a size the parent fixed
        // is kept as given.
        if (widthMode != View.MeasureSpec.EXACTLY) {
            widthSize = width;
        }
        if (heightMode != View.MeasureSpec.EXACTLY) {
            heightSize = height;
        }

        setMeasuredDimension(widthSize, heightSize);
    }
}
