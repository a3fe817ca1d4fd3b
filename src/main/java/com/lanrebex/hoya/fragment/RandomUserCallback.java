/*
 * Handles the random-user response for instant chat. Both results first close the fragment's
 * instantChatDialog. On success, the first returned user is opened in a one-to-one
 * C2CChatActivity. On failure, code "1010" leads to a dialog chosen by SPUtil's premium flag,
 * while any other code shows the server message as a toast.
 */
package com.lanrebex.hoya.fragment;

import android.app.Dialog;
import android.content.Intent;

import com.lanrebex.hoya.activity.C2CChatActivity;
import com.lanrebex.hoya.activity.MainActivity;
import com.lanrebex.hoya.config.AnalyticsKey;
import com.lanrebex.hoya.dialog.DialogLauncher;
import com.lanrebex.hoya.net.bean.UserInfo;
import com.lanrebex.hoya.net.listener.GetRandomUserListener;
import com.lanrebex.hoya.utils.SPUtil;
import com.lanrebex.hoya.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;

import analytics.AnalyticsTracker;

/**
 * Random user processing after triggering instant chat.
 * <p>
 */
class RandomUserCallback implements GetRandomUserListener {
    public final MessageFragment fragment;

    public RandomUserCallback(MessageFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * @param cmd      The return code from the server.
     * @param message  The error message.
     * @param lastTime A timestamp that is compared with the current time.
     */
    @Override
    public final void onGetRandomUserFailed(String cmd, String message, long lastTime) {
        // The instant chat dialog is closed first, if the fragment has one, so it is closed
        // whatever the outcome.
        Dialog dialog = fragment.instantChatDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // Only "1010" gets special handling; every other code just shows the message as a toast.
        if ("1010".equals(cmd)) {
            if (SPUtil.getInstance().getIsPlusVipUser()) {
                // Remaining time in milliseconds. For example, lastTime = now + 90000 gives 90000;
                // a lastTime already past gives a negative value, which is passed on as is.
                long vipValidTime = lastTime - System.currentTimeMillis();
                DialogLauncher.showInstantChatDialog(fragment.getContext(), vipValidTime, 1);
            } else {
                HashMap params = new HashMap<>(java.util.Collections.singletonMap("Source", "Instant_Chat"));
                AnalyticsTracker.trackEventWithParams(AnalyticsKey.Show_Premium_Member, params);
                // The purchase lambda casts the hosting activity to MainActivity, so this fragment
                // must be hosted by a MainActivity when the user picks a plan.
                DialogLauncher.showInternalDialog(fragment.getContext(), 7,
                        (productId, planType, duration) -> ((MainActivity) fragment.getActivity()).purchaseSubscription(productId, planType, duration));
            }
        } else {
            ToastUtil.shortToast(message);
        }
    }

    /**
     * @param randomUserInfo The user information to jump to C2C chat interface.
     */
    @Override
    public final void onGetRandomUserSuccess(List<UserInfo> randomUserInfo) {
        Dialog dialog = fragment.instantChatDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // Only the first user of the list is used; a null or empty list ends after the dismiss
        // with no navigation.
        if (randomUserInfo != null && randomUserInfo.size() > 0) {
            UserInfo info = randomUserInfo.get(0);
            Intent intent = new Intent(fragment.getContext(), C2CChatActivity.class);
            // chatType 1 matches the one-to-one value that MessageConversationClickListener sets.
            intent.putExtra("chatType", 1);
            intent.putExtra("chatId", info.getMemberUid());
            fragment.startActivity(intent);
        }
    }
}
