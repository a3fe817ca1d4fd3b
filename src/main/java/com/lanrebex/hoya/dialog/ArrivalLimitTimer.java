/*
 * Runs the arrival-limit countdown. Each tick formats the remaining milliseconds with
 * TimeUtil.formatInstantChatCountdown into the holder's countdownText, and onFinish dismisses the
 * holder's dialog if it is still showing.
 */
package com.lanrebex.hoya.dialog;

import android.os.CountDownTimer;

import com.lanrebex.hoya.utils.TimeUtil;

class ArrivalLimitTimer extends CountDownTimer {

    public final ArrivalLimitDialog.ArrivalLimitViews arrivalViews;

    public ArrivalLimitTimer(ArrivalLimitDialog.ArrivalLimitViews arrivalViews, long millisUntilFinished, long countDownInterval) {
        super(millisUntilFinished, countDownInterval);
        this.arrivalViews = arrivalViews;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // CountDownTimer delivers ticks through a Handler on the thread that created it, so the
        // timer must be created on the UI thread for this setText.
        String countdownStr = TimeUtil.formatInstantChatCountdown(millisUntilFinished);
        arrivalViews.countdownText.setText(countdownStr);
    }

    @Override
    public final void onFinish() {
        // Timer finished, close the dialog.
        if (arrivalViews.dialog != null && arrivalViews.dialog.isShowing()) {
            arrivalViews.dialog.dismiss();
        }
    }
}
