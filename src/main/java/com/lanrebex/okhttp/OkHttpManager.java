package com.lanrebex.okhttp;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;

/**
 * Holds the one OkHttpClient every request goes through (set by the application at start) and
 * hands replies back on the main thread, where the callers touch their views.
 */
public class OkHttpManager {
    private static volatile OkHttpClient mClient;
    private static Handler mMainHandler;

    public static void setClient(OkHttpClient client) {
        mClient = client;
    }

    /**
     * Falls back to a default client when none was set, so a request made before the application
     * configured one still goes out.
     */
    public static OkHttpClient getClient() {
        if (mClient == null) {
            synchronized (OkHttpManager.class) {
                if (mClient == null) {
                    mClient = new OkHttpClient();
                }
            }
        }
        return mClient;
    }

    static void runOnMainThread(Runnable runnable) {
        synchronized (OkHttpManager.class) {
            if (mMainHandler == null) {
                mMainHandler = new Handler(Looper.getMainLooper());
            }
        }
        mMainHandler.post(runnable);
    }
}
