/*
 * Shimmer plugin callbacks for the user's post grid. Both the placeholder ShimmerLayout and each
 * real item view, as it is bound, go through MinePostFragment.adjustItemWidth, which resizes only
 * LinearLayout views.
 */
package com.lanrebex.hoya.fragment;

import android.util.Log;
import android.view.View;

import com.lanrebex.hoya.customview.shimmer.ShimmerBindCallback;

import io.supercharge.shimmerlayout.ShimmerLayout;

class MinePostShimmerHook implements ShimmerBindCallback {
    public final MinePostFragment fragment;

    public MinePostShimmerHook(MinePostFragment minePostFragment) {
        this.fragment = minePostFragment;
    }

    @Override
    public final void hookShimmerLayout(ShimmerLayout shimmerLayout) {
        MinePostFragment.adjustItemWidth(fragment, shimmerLayout);
    }

    @Override
    public final void hookToOnBindViewHolder(View view) {
        String simpleName = getClass().getSimpleName();
        // Logs every bind with the class's simple name as the tag.
        Log.d(simpleName, "hookToOnBindViewHolder");
        MinePostFragment.adjustItemWidth(fragment, view);
    }
}
