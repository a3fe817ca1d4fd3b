/*
 * Connects the follow list's shimmer binding to the static
 * FollowListFragment.setTwoThirdsScreenWidth, passing the fragment along with each view.
 */
package com.lanrebex.hoya.fragment;

import android.util.Log;
import android.view.View;

import io.supercharge.shimmerlayout.ShimmerLayout;

/**
 * Both bind hooks forward to setTwoThirdsScreenWidth, for the shimmer layout or a plain item view.
 */
class FollowListShimmerListener implements com.lanrebex.hoya.customview.shimmer.ShimmerBindCallback {
    public final FollowListFragment fragment;

    public FollowListShimmerListener(FollowListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void hookShimmerLayout(ShimmerLayout layout) {
        // Both hooks pass the same fragment, so placeholders and real rows get the same width
        // rule.
        FollowListFragment.setTwoThirdsScreenWidth(fragment, layout);
    }

    @Override
    public final void hookToOnBindViewHolder(View view) {
        Log.d(getClass().getSimpleName(), "hookToOnBindViewHolder");
        FollowListFragment.setTwoThirdsScreenWidth(fragment, view);
    }
}
