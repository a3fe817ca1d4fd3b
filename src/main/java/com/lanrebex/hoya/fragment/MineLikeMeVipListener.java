package com.lanrebex.hoya.fragment;

import com.lanrebex.hoya.utils.SPUtil;

class MineLikeMeVipListener implements k1.d_2 {
    public final MineLikeMeFragment fragment;

    /**
     * Initializes the listener.
     *
     * @param fragment The fragment reference.
     */
    public MineLikeMeVipListener(final MineLikeMeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        // Non-gold users get the gold VIP dialog in place of the next load.
        this.fragment.likeMeAdapter.h().g(false);
        if (SPUtil.getInstance().getIsGoldVipUser()) {
            this.fragment.loadLikeMeList();
        } else {
            MineLikeMeFragment.showWhoLikesMeDialog(this.fragment);
            this.fragment.likeMeAdapter.h().e();
        }
    }
}
