/*
 * Builds the swipe menu for each block-list row. It adds a single delete button to the right side,
 * sized from a dimension resource, with a background shape, localized text, text size 18 and white
 * text.
 */
package com.lanrebex.hoya.activity;

import com.lanrebex.hoya.R;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

public final class BlackListSwipeMenuCreator implements SwipeMenuCreator {

    private final BlackListActivity activity;

    public BlackListSwipeMenuCreator(BlackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
        int width = activity.getResources().getDimensionPixelSize(R.dimen.black_list_delete_width);
        SwipeMenuItem deleteItem = new SwipeMenuItem(activity);
        deleteItem.setBackground(R.drawable.shape_black_list_delete_bg);
        deleteItem.setText(activity.getString(R.string.string_delete));
        deleteItem.setTextSize(18);
        // -1 is 0xFFFFFFFF, which is opaque white.
        deleteItem.setTextColor(-1);
        deleteItem.setWidth(width);
        // -1 is Android's MATCH_PARENT, so the button spans the full row height.
        deleteItem.setHeight(-1);
        rightMenu.addMenuItem(deleteItem);
    }
}
