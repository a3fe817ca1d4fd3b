/*
 * Shimmer bind hook for the latest-posts list. Both the shimmer layout and each view bound by the
 * view holder go through the same static ExploreLatestFragment.applyItemWidth call with this
 * fragment, so placeholders and real items get identical treatment.
 */
package com.lanrebex.hoya.fragment;

import android.util.Log;
import android.view.View;

import com.lanrebex.hoya.customview.shimmer.ShimmerBindCallback;

import io.supercharge.shimmerlayout.ShimmerLayout;

/**
 * Shimmer hook bound to {@link ExploreLatestFragment}.
 * <p>
 */
class ExploreLatestShimmerHook implements ShimmerBindCallback {
    public final ExploreLatestFragment fragment;

    public ExploreLatestShimmerHook(ExploreLatestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void hookShimmerLayout(ShimmerLayout view) {
        ExploreLatestFragment.applyItemWidth(fragment, view);
    }

    @Override
    public final void hookToOnBindViewHolder(View view) {
        // Debug-level log written on each bind; it has no effect on the view.
        Log.d(this.getClass().getSimpleName(), "hookToOnBindViewHolder");
        ExploreLatestFragment.applyItemWidth(fragment, view);
    }
}
