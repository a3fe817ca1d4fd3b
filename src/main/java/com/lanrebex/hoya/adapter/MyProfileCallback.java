/*
 * Opens MyProfileActivity from the owning MatchCardAdapter's context when the chat-start callback
 * fires. MatchCardAdapter passes it to the dialog shown on certain forward taps.
 */
package com.lanrebex.hoya.adapter;

import android.content.Intent;

import com.lanrebex.hoya.activity.MyProfileActivity;

class MyProfileCallback implements callbacks.ChatStartListener {
    public final MatchCardAdapter owner;

    public MyProfileCallback(MatchCardAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onChatStart() {
        owner.context.startActivity(new Intent(owner.context, MyProfileActivity.class));
    }
}
