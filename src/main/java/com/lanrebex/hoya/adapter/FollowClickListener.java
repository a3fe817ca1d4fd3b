/*
 * Turns a tap on a follow button into a server call: the FollowInfo's current follow flag picks
 * delFollow or addFollow for that member, and the result listener gets the adapter, the info and
 * the tapped TextView.
 */
package com.lanrebex.hoya.adapter;

import android.view.View;
import android.widget.TextView;

import com.lanrebex.hoya.net.HttpManager;
import com.lanrebex.hoya.net.bean.FollowInfo;

class FollowClickListener implements View.OnClickListener {

    public final FollowInfo info;
    public final FollowListAdapter adapter;

    public FollowClickListener(FollowListAdapter adapter, FollowInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        // The clicked view must be a TextView, or this cast throws.
        TextView followButton = (TextView) v;
        // Toggle the follow state on the server
        if (info.isFollowFlag()) {
            HttpManager.getInstance().delFollow(info.getMemberUid(), new FollowCancelListener(adapter, info, followButton));
        } else {
            HttpManager.getInstance().addFollow(info.getMemberUid(), new FollowAddListener(adapter, info, followButton));
        }
    }
}
