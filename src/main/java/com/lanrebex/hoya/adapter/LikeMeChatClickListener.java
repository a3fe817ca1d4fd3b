/*
 * Opens C2CChatActivity for one LikeMeInfo entry, using the owning LikeMeAdapter's context to
 * build and start the Intent. The member's uid is passed as "chatId" with a fixed "chatType" of 1.
 */
package com.lanrebex.hoya.adapter;

import android.content.Intent;
import android.view.View;

import com.lanrebex.hoya.activity.C2CChatActivity;
import com.lanrebex.hoya.net.bean.LikeMeInfo;

class LikeMeChatClickListener implements View.OnClickListener {

    public final LikeMeAdapter adapter;
    public final LikeMeInfo likeMe;

    public LikeMeChatClickListener(LikeMeAdapter adapter, LikeMeInfo likeMe) {
        this.adapter = adapter;
        this.likeMe = likeMe;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.getContext(), C2CChatActivity.class);
        intent.putExtra("chatType", 1);
        intent.putExtra("chatId", likeMe.getMemberUid());
        adapter.getContext().startActivity(intent);
    }
}
