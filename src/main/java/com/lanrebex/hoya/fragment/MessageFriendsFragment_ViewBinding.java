/*
 * Assigns the friends screen's refresh layout, list and empty-state view from the inflated layout
 * to the fragment's fields; no click handlers are bound.
 */
package com.lanrebex.hoya.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lanrebex.hoya.R;

public class MessageFriendsFragment_ViewBinding implements Unbinder {
    public MessageFriendsFragment_ViewBinding(MessageFriendsFragment target, View source) {
        // Each line throws at bind time if the id is missing from source or the view is not of the
        // stated class. So once construction succeeds, none of these fields is null.
        target.srlFriendListRefresh = Utils.castView(Utils.findRequiredView(source, R.id.srl_friend_list_refresh, "field 'srlFriendListRefresh'"), R.id.srl_friend_list_refresh, "field 'srlFriendListRefresh'", SmartRefreshLayout.class);
        target.rvFriendList = Utils.castView(Utils.findRequiredView(source, R.id.rv_friend_list, "field 'rvFriendList'"), R.id.rv_friend_list, "field 'rvFriendList'", RecyclerView.class);
        target.llFriendListEmpty = Utils.castView(Utils.findRequiredView(source, R.id.ll_friend_list_empty, "field 'llFriendListEmpty'"), R.id.ll_friend_list_empty, "field 'llFriendListEmpty'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Nothing is released here.
    }
}
