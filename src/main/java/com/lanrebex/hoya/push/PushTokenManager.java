package com.lanrebex.hoya.push;

/**
 * In-memory holder of the current FCM registration token; SPUtil keeps the persisted copy.
 */
public class PushTokenManager {
    private static PushTokenManager instance;

    public String fcmToken;

    public static synchronized PushTokenManager getInstance() {
        if (instance == null) {
            instance = new PushTokenManager();
        }
        return instance;
    }
}
