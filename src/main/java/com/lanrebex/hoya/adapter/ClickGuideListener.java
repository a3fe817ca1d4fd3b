package com.lanrebex.hoya.adapter;

import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.lanrebex.hoya.utils.SPUtil;

/**
 * Once the guide has been gone through and removed it does not show again. Showing it changes
 * nothing.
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
