package com.lanrebex.hoya.customview;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Countdown on the main looper. Starting it means setting remainingMillis and sending message 1
 * to handler; each message reports onTick with the time left and schedules the next one, until
 * onFinish.
 */
public abstract class CountdownTimer {
    public final long millisInFuture;
    public final long countdownInterval;
    public long remainingMillis;

    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            synchronized (CountdownTimer.this) {
                if (remainingMillis <= 0) {
                    onFinish();
                    return;
                }
                onTick(remainingMillis);
                long delay = Math.min(countdownInterval, remainingMillis);
                remainingMillis -= delay;
                sendMessageDelayed(obtainMessage(1), delay);
            }
        }
    };

    public CountdownTimer(long millisInFuture, long countdownInterval) {
        this.millisInFuture = millisInFuture;
        this.countdownInterval = countdownInterval;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();
}
