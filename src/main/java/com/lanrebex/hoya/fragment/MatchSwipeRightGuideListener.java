/*
 * Listener for the right-swipe guide animation. The right guide overlay is shown while it runs and
 * hidden when it ends. If isInitialLoad is still set, the idle tilt starts on the same card, and
 * its end is handled by MatchSwipeLeftGuideListener.
 */
package com.lanrebex.hoya.fragment;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

class MatchSwipeRightGuideListener implements Animation.AnimationListener {
    public final MatchFragment fragment;
    public final View view;

    public MatchSwipeRightGuideListener(MatchFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.fragment.llSwipeGuideRight.setVisibility(View.GONE);
        if (this.fragment.isInitialLoad) {
            // Tilts the card from 0 to -10 degrees around its bottom-left corner (type 1 is
            // relative to self, pivot x 0.0 and y 1.0). It runs for 1000 ms and then once in
            // reverse, two passes in all. It is stored on the fragment so onSwiping can cancel it.
            fragment.idleAnimation = new RotateAnimation(0.0f, -10.0f, 1, 0.0f, 1, 1.0f);
            fragment.idleAnimation.setDuration(1000);
            fragment.idleAnimation.setRepeatCount(1);
            fragment.idleAnimation.setRepeatMode(Animation.REVERSE);
            fragment.idleAnimation.setAnimationListener(new MatchSwipeLeftGuideListener(fragment, view));
            view.setAnimation(fragment.idleAnimation);
            fragment.idleAnimation.start();
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        this.fragment.llSwipeGuideRight.setVisibility(View.VISIBLE);
    }
}
