/*
 * Shimmer binding hooks for the trend list. Both the bound item view and the shimmer placeholder
 * layout are sized through ExploreTrendFragment.setTwoThirdsScreenWidth, so placeholders and real
 * items get the same width.
 */
package com.lanrebex.hoya.fragment;

import android.util.Log;
import android.view.View;

import com.lanrebex.hoya.customview.shimmer.ShimmerBindCallback;

import io.supercharge.shimmerlayout.ShimmerLayout;

class ExploreTrendShimmerCallback implements ShimmerBindCallback {
    public final ExploreTrendFragment fragment;

    public ExploreTrendShimmerCallback(ExploreTrendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void hookToOnBindViewHolder(View view) {
        // Logs each bind at debug level, tagged with this class's simple name.
        Log.d(getClass().getSimpleName(), "hookToOnBindViewHolder");
        ExploreTrendFragment.setTwoThirdsScreenWidth(fragment, view);
    }

    @Override
    public final void hookShimmerLayout(ShimmerLayout layout) {
        ExploreTrendFragment.setTwoThirdsScreenWidth(fragment, layout);
    }
}
