/*
 * Copies each frame of a ValueAnimator into the message holder's highlight background, so the
 * background follows the animated color.
 */
package com.lanrebex.hoya.im.chat;

import android.animation.ValueAnimator;

class HighlightAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    private final MessageHighlightHolder holder;

    public HighlightAnimatorListener(MessageHighlightHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The cast requires the animator to yield Integer values; any other type throws
        // ClassCastException.
        Integer color = (Integer) animator.getAnimatedValue();
        this.holder.setHighLightBackground(color);
    }


}
