/*
 * Runnable that starts the swipe guide on the top match card. It looks up the view at position 0
 * and, if that view exists, shakes it and turns the swipe-guide flag off.
 */
package com.lanrebex.hoya.fragment;

import android.view.View;

import com.lanrebex.hoya.customview.cardswipelayout.CardLayoutManager;
import com.lanrebex.hoya.utils.SPUtil;

class MatchGuideRunnable implements Runnable {
    public final MatchFragment fragment;
    public final CardLayoutManager manager;

    public MatchGuideRunnable(MatchFragment fragment, CardLayoutManager cardLayoutManager) {
        this.fragment = fragment;
        this.manager = cardLayoutManager;
    }

    @Override
    public final void run() {
        View findViewByPosition = this.manager.findViewByPosition(0);
        // With no view at position 0, nothing happens and the swipe-guide flag stays set.
        if (findViewByPosition != null) {
            MatchFragment.shakeView(this.fragment, findViewByPosition);
            SPUtil.getInstance().setIsShowSwipeGuide(false);
        }
    }
}
