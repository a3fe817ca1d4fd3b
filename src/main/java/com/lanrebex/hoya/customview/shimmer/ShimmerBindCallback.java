package com.lanrebex.hoya.customview.shimmer;

import android.view.View;

import io.supercharge.shimmerlayout.ShimmerLayout;

/**
 * Lets a screen adjust the placeholder rows and the real rows of a ShimmerRecyclerView alike.
 */
public interface ShimmerBindCallback {
    void hookShimmerLayout(ShimmerLayout shimmerLayout);

    void hookToOnBindViewHolder(View view);
}
