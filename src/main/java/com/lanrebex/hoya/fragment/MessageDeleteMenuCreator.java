package com.lanrebex.hoya.fragment;

import android.content.res.ColorStateList;
import android.content.res.Resources;

import androidx.core.content.ContextCompat;

import com.lanrebex.hoya.R;
import com.yanzhenjie.recyclerview.i_2;
import com.yanzhenjie.recyclerview.k_2;
import com.yanzhenjie.recyclerview.l_2;

/**
 * Builds the swipe menu for conversation rows. Only the right-hand menu gets an item, so the left
 * swipe shows nothing.
 */
public final class MessageDeleteMenuCreator implements k_2 {
    public final MessageConversationFragment fragment;

    public MessageDeleteMenuCreator(MessageConversationFragment messageConversationFragment) {
        this.fragment = messageConversationFragment;
    }

    // Adds a delete item to the right swipe menu.
    @Override
    public final void a(i_2 swipeLeftMenu, i_2 swipeRightMenu, int direction) {
        MessageConversationFragment messageConversationFragment = this.fragment;
        int i = MessageConversationFragment.INITIAL_SEQ;
        Resources resources = messageConversationFragment.getResources();
        // Width comes from a dimension resource already converted to pixels.
        int dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.black_list_delete_width);
        l_2 SwipeMenuItem = new l_2(messageConversationFragment.getContext());
        SwipeMenuItem.b = ContextCompat.getDrawable(SwipeMenuItem.a, R.drawable.shape_black_list_delete_bg);
        SwipeMenuItem.c = messageConversationFragment.getString(R.string.string_delete);
        SwipeMenuItem.e = 18;
        // -1 as an ARGB int is opaque white, used for the label colour.
        SwipeMenuItem.d = ColorStateList.valueOf(-1);
        SwipeMenuItem.f = dimensionPixelSize;
        SwipeMenuItem.g = -1;
        swipeRightMenu.a.add(SwipeMenuItem);
    }
}
