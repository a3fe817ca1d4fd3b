/*
 * Listener for the left-swipe guide animation. The left guide overlay is shown while it runs and
 * hidden when it ends. If isInitialLoad is still set at that point, shakeView runs again on the
 * same card.
 */
package com.lanrebex.hoya.fragment;

import android.view.View;
import android.view.animation.Animation;

class MatchSwipeLeftGuideListener implements Animation.AnimationListener {
    public final MatchFragment fragment;
    public final View view;

    /**
     * Constructs a new listener.
     *
     * @param fragment The fragment reference.
     */
    public MatchSwipeLeftGuideListener(final MatchFragment fragment, final View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(final Animation animation) {
        this.fragment.llSwipeGuideLeft.setVisibility(View.GONE);
        if (this.fragment.isInitialLoad) {
            MatchFragment.shakeView(this.fragment, this.view);
        }
    }

    @Override
    public final void onAnimationRepeat(final Animation animation) {

    }

    @Override
    public final void onAnimationStart(final Animation animation) {
        this.fragment.llSwipeGuideLeft.setVisibility(View.VISIBLE);
    }
}
