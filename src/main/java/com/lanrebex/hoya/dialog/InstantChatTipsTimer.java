/*
 * Counts down for the tips dialog. Each tick writes the remaining time, formatted by
 * TimeUtil.formatInstantChatCountdown, into the holder's countdownText, and onFinish dismisses the
 * dialog if it is still showing.
 */
package com.lanrebex.hoya.dialog;

import android.os.CountDownTimer;

import com.lanrebex.hoya.utils.TimeUtil;

class InstantChatTipsTimer extends CountDownTimer {

    public final InstantChatTipsDialog.InstantChatTipsViews holder;

    public InstantChatTipsTimer(InstantChatTipsDialog.InstantChatTipsViews holder, long millisUntilFinished, long countDownInterval) {
        super(millisUntilFinished, countDownInterval);
        this.holder = holder;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Ticks come through a Handler on the creating thread, so the timer must start on the UI
        // thread for this setText.
        String countdownStr = TimeUtil.formatInstantChatCountdown(millisUntilFinished);
        holder.countdownText.setText(countdownStr);
    }

    @Override
    public final void onFinish() {
        if (holder.dialog != null && holder.dialog.isShowing()) {
            holder.dialog.dismiss();
        }
    }
}
