/*
 * Keeps the Mine tab strip in step with the pager. On each page change it moves the tab indicator
 * and selects the matching tab. It then sets the unlock button text for page 0 (like me) or for
 * any other page (visitors).
 */
package com.lanrebex.hoya.fragment;

import androidx.viewpager.widget.ViewPager;

import com.lanrebex.hoya.R;

class MinePageChangeListener implements ViewPager.OnPageChangeListener {
    public final MineFragment fragment;

    public MinePageChangeListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public final void onPageSelected(int position) {
        fragment.tlMineTab.setScrollPosition(position, 0, true, true);
        // getTabAt returns null for a position with no tab, so the pager and the tab layout must
        // have the same number of pages.
        fragment.tlMineTab.getTabAt(position).select();

        if (position == 0) {
            fragment.tvMineUnlockButton.setText(fragment.getString(R.string.string_mine_like_me_unlock_button_text));
        } else {
            fragment.tvMineUnlockButton.setText(fragment.getString(R.string.string_mine_visited_unlock_button_text));
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }
}
