/*
 * Shimmer plugin callbacks for the follow feed. Both the placeholder ShimmerLayout and each real
 * item view, as it is bound, are passed to ExploreFollowFragment.applyItemWidth, so placeholders
 * and content get the same width rule.
 */
package com.lanrebex.hoya.fragment;

import android.util.Log;
import android.view.View;

import com.lanrebex.hoya.customview.shimmer.ShimmerBindCallback;

import io.supercharge.shimmerlayout.ShimmerLayout;

class ExploreFollowShimmerHook implements ShimmerBindCallback {
    public final ExploreFollowFragment fragment;

    public ExploreFollowShimmerHook(ExploreFollowFragment exploreFollowFragment) {
        this.fragment = exploreFollowFragment;
    }

    @Override
    public final void hookShimmerLayout(ShimmerLayout shimmerLayout) {
        ExploreFollowFragment.applyItemWidth(fragment, shimmerLayout);
    }

    @Override
    public final void hookToOnBindViewHolder(View view) {
        String simpleName = getClass().getSimpleName();
        // Logs every bind with the class's simple name as the tag.
        Log.d(simpleName, "hookToOnBindViewHolder");
        ExploreFollowFragment.applyItemWidth(fragment, view);
    }
}
