/*
 * Connects the liked list's shimmer binding to MineLikedFragment.resizeItemView, handing over the
 * fragment with each shimmer layout or bound item view so both get the same sizing.
 */
package com.lanrebex.hoya.fragment;

import android.util.Log;
import android.view.View;

import io.supercharge.shimmerlayout.ShimmerLayout;

/**
 * Both bind hooks forward to resizeItemView, for the shimmer layout or a plain item view.
 */
class MineLikedShimmerListener implements com.lanrebex.hoya.customview.shimmer.ShimmerBindCallback {
    public final MineLikedFragment fragment;

    public MineLikedShimmerListener(MineLikedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void hookShimmerLayout(ShimmerLayout layout) {
        MineLikedFragment.resizeItemView(fragment, layout);
    }

    @Override
    public final void hookToOnBindViewHolder(View view) {
        // The debug log, tagged with this class name, runs on each bind hook call before the
        // resize.
        Log.d(getClass().getSimpleName(), "hookToOnBindViewHolder");
        MineLikedFragment.resizeItemView(fragment, view);
    }
}
