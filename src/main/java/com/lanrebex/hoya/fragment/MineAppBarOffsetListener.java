/*
 * Shows or hides the Mine screen's unlock button as the app bar collapses. Past half of the total
 * scroll range the button is made visible; below that it is hidden. Plus VIP users are never
 * affected, and Gold VIP users only on pages other than the first.
 */
package com.lanrebex.hoya.fragment;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.lanrebex.hoya.utils.SPUtil;

class MineAppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final MineFragment fragment;

    public MineAppBarOffsetListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int appbarHeight = appBarLayout.getTotalScrollRange();
        int scrollOffset = Math.abs(verticalOffset);

        // Offsets beyond the scroll range are ignored.
        if (scrollOffset <= appbarHeight) {
            // The threshold is integer half of the range. For example, a range of 301 gives 150,
            // so an offset of 150 already counts as collapsed.
            boolean isCollapsed = scrollOffset >= (appbarHeight / 2);
            int index = fragment.vpMineList.getCurrentItem();

            boolean isPlusVipUser = SPUtil.getInstance().getIsPlusVipUser();
            boolean isGoldVipUser = SPUtil.getInstance().getIsGoldVipUser();
            // 显示 "解锁显示你喜欢的人
            if (!((index == 0 && isGoldVipUser) || isPlusVipUser)) {
                if (isCollapsed) {
                    // Visibility is changed only when it differs, which avoids repeated calls on
                    // every offset change.
                    if (fragment.rlMineUnlockButtonLayout.getVisibility() == View.GONE) {
                        fragment.rlMineUnlockButtonLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (fragment.rlMineUnlockButtonLayout.getVisibility() == View.VISIBLE) {
                        fragment.rlMineUnlockButtonLayout.setVisibility(View.GONE);
                    }
                }
            }
        }
    }
}
