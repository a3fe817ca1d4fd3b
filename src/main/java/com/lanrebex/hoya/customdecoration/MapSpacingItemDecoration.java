/*
 * Sets an item's four offsets from a map keyed "left_space", "top_space", "right_space" and
 * "bottom_space", so each side can be set on its own or left out.
 */
package com.lanrebex.hoya.customdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

public class MapSpacingItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * A missing key or a null value leaves that side of outRect as it arrived, and the values are
     * used as pixels.
     */
    public Map<String, Integer> spaces;

    /**
     * Puts the same value under all four keys, so every side gets an equal inset.
     */
    public MapSpacingItemDecoration(int defaultSpace) {
        this.spaces = new HashMap<>();
        this.spaces.put("left_space", defaultSpace);
        this.spaces.put("top_space", defaultSpace);
        this.spaces.put("right_space", defaultSpace);
        this.spaces.put("bottom_space", defaultSpace);
    }

    public MapSpacingItemDecoration(int leftSpace, int topSpace, int rightSpace, int bottomSpace) {
        this.spaces = new HashMap<>();
        this.spaces.put("left_space", leftSpace);
        this.spaces.put("top_space", topSpace);
        this.spaces.put("right_space", rightSpace);
        this.spaces.put("bottom_space", bottomSpace);
    }

    /**
     * Keeps a reference to the caller's map rather than a copy, so later changes to that map
     * affect later offset queries.
     */
    public MapSpacingItemDecoration(Map<String, Integer> spaces) {
        this.spaces = spaces;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Each side is read and checked on its own, so a map holding only "top_space" changes just
        // the top offset.
        if (this.spaces.get("left_space") != null) {
            outRect.left = this.spaces.get("left_space").intValue();
        }
        if (this.spaces.get("top_space") != null) {
            outRect.top = this.spaces.get("top_space").intValue();
        }
        if (this.spaces.get("right_space") != null) {
            outRect.right = this.spaces.get("right_space").intValue();
        }
        if (this.spaces.get("bottom_space") != null) {
            outRect.bottom = this.spaces.get("bottom_space").intValue();
        }
    }
}
