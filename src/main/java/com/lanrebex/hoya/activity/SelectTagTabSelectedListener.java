/*
 * Keeps the tag list and the tab strip in step. Selecting a tab scrolls the list so the item at
 * the tab's index sits at the top. Selecting and unselecting swap the tab title's background and
 * text color between the selected and normal styles.
 */
package com.lanrebex.hoya.activity;

import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.lanrebex.hoya.R;

class SelectTagTabSelectedListener implements TabLayout.OnTabSelectedListener {

	private final SelectTagActivity activity;

	public SelectTagTabSelectedListener(SelectTagActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTabSelected(TabLayout.Tab tab) {
		activity.linearLayoutManager.scrollToPositionWithOffset(tab.getPosition(), 0);
		// Each tab needs a custom view holding tv_custom_tab_title, or this line throws.
		TextView tvTitle = (TextView) tab.getCustomView().findViewById(R.id.tv_custom_tab_title);
		tvTitle.setBackground(activity.getDrawable(R.drawable.shape_select_tag_tab_background_selected));
		tvTitle.setTextColor(activity.getColor(R.color.color_button_disable));
	}

	@Override
	public void onTabUnselected(TabLayout.Tab tab) {
		TextView tvTitle = (TextView) tab.getCustomView().findViewById(R.id.tv_custom_tab_title);
		tvTitle.setBackground(activity.getDrawable(R.drawable.shape_tab_background_normal));
		tvTitle.setTextColor(activity.getColor(R.color.color_button_text_disable));
	}

	@Override
	public void onTabReselected(TabLayout.Tab tab) {
	}
}
