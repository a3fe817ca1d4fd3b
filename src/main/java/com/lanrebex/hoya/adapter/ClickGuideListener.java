package com.lanrebex.hoya.adapter;

import com.lanrebex.hoya.utils.SPUtil;

/**
 * Finishing the guide stops it showing again. Skipping leaves the flag set.
 */
class ClickGuideListener implements guidelistener.GuideStateListener {

    public ClickGuideListener(MatchCardAdapter adapter) {
    }

    @Override
    public final void onGuideFinished() {
        SPUtil.getInstance().setIsShowClickGuide(false);
    }

    @Override
    public final void onGuideSkipped() {

    }
}
