/*
 * Handles the server's answer to a like sent from the match cards. A failure either opens an
 * out-of-likes dialog or shows the message as a toast. A success logs an analytics event and, for
 * a mutual match, shows a dialog that can open a one-to-one chat with the liked user. The owning
 * fragment's context, navigator and current user photo are read when the reply arrives.
 */
package com.lanrebex.hoya.fragment;

import android.content.Intent;

import com.lanrebex.hoya.activity.C2CChatActivity;
import com.lanrebex.hoya.config.AnalyticsKey;
import com.lanrebex.hoya.dialog.DialogLauncher;
import com.lanrebex.hoya.net.bean.MatchUserInfo;
import com.lanrebex.hoya.net.listener.AddLikeListener;
import com.lanrebex.hoya.utils.SPUtil;
import com.lanrebex.hoya.utils.ToastUtil;

import java.util.HashMap;

import callbacks.ChatStartListener;

class AddLikeResultListener implements AddLikeListener {
    public final MatchFragment fragment;
    public final MatchUserInfo info;

    public AddLikeResultListener(MatchFragment fragment, MatchUserInfo info) {
        this.fragment = fragment;
        this.info = info;
    }

    @Override
    public final void onAddLikeFailed(String code, String message, long expireTime) {
        if ("1010".equals(code)) {
            // Code "1010" selects the out-of-likes dialog, whose time left is expireTime minus
            // now. For example, an expiry 60000 ms ahead passes 60000. The value is not clamped,
            // so an expiry already passed gives a negative number.
            DialogLauncher.showOutOfLikesDialog(this.fragment.getContext(), expireTime - System.currentTimeMillis(), this.fragment.activityNavigator);
        } else {
            ToastUtil.shortToast(message);
        }
    }

    @Override
    public final void onAddLikeSuccess(int matchStatus) {
        HashMap hashMap = new HashMap();
        hashMap.put("Vip", SPUtil.getInstance().getIsPlusVipUser() ? "1" : "0");
        // Match is "1" only for status 2, the same value that opens the match dialog below; every
        // other status logs "0".
        hashMap.put("Match", matchStatus != 2 ? "0" : "1");
        analytics.AnalyticsTracker.logEvent(AnalyticsKey.Like_User, hashMap);
        if (matchStatus == 2) {
            DialogLauncher.showMatchSuccessDialog(this.fragment.getContext(), this.fragment.userInfo.getPhoto(), this.info.getPhoto(), this.info.getNickname(), this.info.getGender(), new ChatStartListener() {
                @Override
                public final void onChatStart() {
                    Intent intent = new Intent(AddLikeResultListener.this.fragment.getContext(), C2CChatActivity.class);
                    // The chat screen is started with chatType 1 and the liked user's member uid
                    // as chatId.
                    intent.putExtra("chatType", 1);
                    intent.putExtra("chatId", AddLikeResultListener.this.info.getMemberUid());
                    AddLikeResultListener.this.fragment.startActivity(intent);
                }
            });
        }
    }
}
