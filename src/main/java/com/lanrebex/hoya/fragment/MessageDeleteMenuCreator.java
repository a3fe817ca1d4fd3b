/*
 * Builds the swipe menu for every conversation row, with one delete item on the right side. The
 * left menu and the position argument are not used, so every row gets the same menu.
 */
package com.lanrebex.hoya.fragment;

import android.content.res.Resources;

import androidx.core.content.ContextCompat;

import com.lanrebex.hoya.R;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

public final class MessageDeleteMenuCreator implements SwipeMenuCreator {
    public final MessageConversationFragment fragment;

    public MessageDeleteMenuCreator(MessageConversationFragment messageConversationFragment) {
        this.fragment = messageConversationFragment;
    }

    // Adds a delete item to the right swipe menu.
    @Override
    public final void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int position) {
        int i = MessageConversationFragment.INITIAL_SEQ;
        Resources resources = fragment.getResources();
        // The item width comes from a dimension resource in pixels, so it scales with screen
        // density.
        int dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.black_list_delete_width);
        SwipeMenuItem SwipeMenuItem = new SwipeMenuItem(fragment.getContext());
        SwipeMenuItem.setBackground(ContextCompat.getDrawable(fragment.getContext(), R.drawable.shape_black_list_delete_bg));
        SwipeMenuItem.setText(fragment.getString(R.string.string_delete));
        SwipeMenuItem.setTextSize(18);
        // -1 is the ARGB int 0xFFFFFFFF, which is opaque white text.
        SwipeMenuItem.setTextColor(-1);
        SwipeMenuItem.setWidth(dimensionPixelSize);
        // -1 equals ViewGroup.LayoutParams.MATCH_PARENT, so the item takes the full row height.
        SwipeMenuItem.setHeight(-1);
        swipeRightMenu.addMenuItem(SwipeMenuItem);
    }
}
