/*
 * Links tab selection on the Mine screen to the pager and restyles the custom tab titles.
 * Selecting a tab moves the pager to that page and gives its title the selected background and
 * text color. Unselecting restores the normal background and color, and reselecting does nothing.
 */
package com.lanrebex.hoya.fragment;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.lanrebex.hoya.R;

class MineTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final MineFragment fragment;

    public MineTabSelectedListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        fragment.vpMineList.setCurrentItem(tab.getPosition());

        View customView = tab.getCustomView();
        // Tabs without a custom view are left unstyled. A custom view must contain
        // tv_custom_mine_tab_title, or findViewById returns null.
        if (customView != null) {
            TextView title = customView.findViewById(R.id.tv_custom_mine_tab_title);
            // Drawables and colors come from getContext(), so the fragment must be attached when
            // tabs change.
            title.setBackground(fragment.getContext().getDrawable(R.drawable.shape_select_tag_tab_background_selected));
            title.setTextColor(fragment.getContext().getColor(R.color.color_button_disable));
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        View customView = tab.getCustomView();
        if (customView != null) {
            TextView title = customView.findViewById(R.id.tv_custom_mine_tab_title);
            title.setBackground(fragment.getContext().getDrawable(R.drawable.shape_tab_background_normal));
            title.setTextColor(fragment.getContext().getColor(R.color.color_button_text_disable));
        }
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {

    }
}
