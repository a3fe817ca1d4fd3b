/*
 * Shimmer plugin callbacks for the follower list. Both the placeholder ShimmerLayout and each real
 * item view, as it is bound, go through FollowerListFragment.setTwoThirdsScreenWidth.
 */
package com.lanrebex.hoya.fragment;

import android.util.Log;
import android.view.View;

import com.lanrebex.hoya.customview.shimmer.ShimmerBindCallback;

import io.supercharge.shimmerlayout.ShimmerLayout;

class FollowerListShimmerHook implements ShimmerBindCallback {
    public final FollowerListFragment fragment;

    public FollowerListShimmerHook(FollowerListFragment followerListFragment) {
        this.fragment = followerListFragment;
    }

    @Override
    public final void hookShimmerLayout(ShimmerLayout shimmerLayout) {
        FollowerListFragment.setTwoThirdsScreenWidth(this.fragment, shimmerLayout);
    }

    @Override
    public final void hookToOnBindViewHolder(View view) {
        String simpleName = getClass().getSimpleName();
        // Logs every bind with the class's simple name as the tag.
        Log.d(simpleName, "hookToOnBindViewHolder");
        FollowerListFragment.setTwoThirdsScreenWidth(this.fragment, view);
    }
}
