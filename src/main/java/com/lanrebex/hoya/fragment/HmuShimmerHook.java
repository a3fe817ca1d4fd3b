/*
 * Shimmer bind hook for the HMU list. The shimmer layout and each view bound by the view holder
 * both go through the static HmuFragment.setTwoThirdsScreenWidth call with this fragment, so
 * placeholders and real rows are treated alike.
 */
package com.lanrebex.hoya.fragment;

import android.util.Log;
import android.view.View;

import com.lanrebex.hoya.customview.shimmer.ShimmerBindCallback;

import io.supercharge.shimmerlayout.ShimmerLayout;

class HmuShimmerHook implements ShimmerBindCallback {
    public final HmuFragment fragment;

    public HmuShimmerHook(HmuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void hookShimmerLayout(ShimmerLayout shimmerLayout) {
        HmuFragment.setTwoThirdsScreenWidth(fragment, shimmerLayout);
    }

    @Override
    public final void hookToOnBindViewHolder(View view) {
        // Debug-level log written on each bind; it has no effect on the view.
        Log.d(this.getClass().getSimpleName(), "hookToOnBindViewHolder");
        HmuFragment.setTwoThirdsScreenWidth(fragment, view);
    }
}
