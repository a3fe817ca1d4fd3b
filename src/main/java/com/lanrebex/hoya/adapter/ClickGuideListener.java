package com.lanrebex.hoya.adapter;

import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.lanrebex.hoya.utils.SPUtil;

/**
 * Finishing (removing) the guide stops it showing again. Showing it leaves the flag set.
 */
class ClickGuideListener implements OnGuideChangedListener {

    public ClickGuideListener(MatchCardAdapter adapter) {
    }

    @Override
    public final void onRemoved(Controller controller) {
        SPUtil.getInstance().setIsShowClickGuide(false);
    }

    @Override
    public final void onShowed(Controller controller) {

    }
}
