// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): an in-process IM "cloud" shared by every
// user logged in on this device, one at a time. No network, no native library.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    static final int ERR_FILE_NOT_FOUND = 6008;
    static final int ERR_SDK_NOT_INITIALIZED = 6013;
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_MESSAGE_NOT_FOUND = 6009;
    static final int ERR_GROUP_NOT_FOUND = 10010;

    private static final V2TIMManager instance = new V2TIMManager();
    private static final V2TIMConversationManager conversationManager = new V2TIMConversationManager();
    private static final V2TIMMessageManager messageManager = new V2TIMMessageManager();

    // The cloud: profiles, every C2C message, and each user's drafts (key "user/peer").
    final Map<String, V2TIMUserFullInfo> users = new HashMap<>();
    final List<V2TIMMessage> messages = new ArrayList<>();
    final Map<String, String> draftTexts = new HashMap<>();
    final Map<String, Long> draftTimes = new HashMap<>();
    long lastSeq;

    // This device.
    private boolean initialized;
    private String loginUser;
    private final List<V2TIMSDKListener> sdkListeners = new ArrayList<>();

    public static V2TIMManager getInstance() {
        return instance;
    }

    public static V2TIMConversationManager getConversationManager() {
        return conversationManager;
    }

    public static V2TIMMessageManager getMessageManager() {
        return messageManager;
    }

    /**
     * sdkAppID and config are ignored and the result is always true, whereas the Tencent IM SDK
     * ties the session to that app ID.
     */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        initialized = true;
        for (V2TIMSDKListener listener : new ArrayList<>(sdkListeners)) {
            // Both callbacks fire at once, with no network behind them. Only listeners added
            // before this call hear them.
            runOnMain(() -> {
                listener.onConnecting();
                listener.onConnectSuccess();
            });
        }
        return true;
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        if (listener != null && !sdkListeners.contains(listener)) {
            sdkListeners.add(listener);
        }
    }

    /**
     * Any non-empty UserSig is taken: the stand-in has no app secret to check it against. Logging in
     * as another user replaces the current one. Messages that reached the user while logged out are
     * delivered now.
     */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (!initialized) {
            callback.onError(ERR_SDK_NOT_INITIALIZED, "sdk not init");
            return;
        }
        if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(userSig)) {
            callback.onError(ERR_INVALID_PARAMETERS, "userID or userSig is empty");
            return;
        }
        loginUser = userID;
        if (!users.containsKey(userID)) {
            V2TIMUserFullInfo info = new V2TIMUserFullInfo();
            info.userID = userID;
            users.put(userID, info);
        }
        callback.onSuccess();
        messageManager.deliverOfflineMessages(userID);
        conversationManager.notifyChanged(conversationManager.peers(userID));
    }

    public void logout(V2TIMCallback callback) {
        if (loginUser == null) {
            callback.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        loginUser = null;
        callback.onSuccess();
    }

    public String getLoginUser() {
        return loginUser;
    }

    public int getLoginStatus() {
        // V2TIM_STATUS_LOGINING is never returned because login completes at once; the Tencent IM
        // SDK reports it while a login is under way.
        return loginUser != null ? V2TIM_STATUS_LOGINED : V2TIM_STATUS_LOGOUT;
    }

    public long getServerTime() {
        // The device clock in seconds is returned, whereas the Tencent IM SDK gives a time
        // calibrated against its servers.
        return System.currentTimeMillis() / 1000;
    }

    /**
     * Only the fields that are set are written; custom info keys are merged.
     */
    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        if (loginUser == null) {
            callback.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        V2TIMUserFullInfo self = users.get(loginUser);
        if (info.nickName != null) {
            self.nickName = info.nickName;
        }
        if (info.faceUrl != null) {
            self.faceUrl = info.faceUrl;
        }
        if (info.customInfo != null) {
            HashMap<String, byte[]> merged = self.getCustomInfo();
            merged.putAll(info.customInfo);
            self.customInfo = merged;
        }
        callback.onSuccess();
        V2TIMUserFullInfo updated = copy(self);
        for (V2TIMSDKListener listener : new ArrayList<>(sdkListeners)) {
            runOnMain(() -> listener.onSelfInfoUpdated(updated));
        }
        conversationManager.notifyChanged(conversationManager.peers(loginUser));
    }

    /**
     * A user who never logged in has an empty profile carrying only the id.
     */
    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        if (loginUser == null) {
            callback.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (userIDList == null || userIDList.isEmpty()) {
            callback.onError(ERR_INVALID_PARAMETERS, "userIDList is empty");
            return;
        }
        List<V2TIMUserFullInfo> result = new ArrayList<>();
        for (String userID : userIDList) {
            V2TIMUserFullInfo info = users.get(userID);
            if (info == null) {
                info = new V2TIMUserFullInfo();
                info.userID = userID;
            }
            result.add(copy(info));
        }
        callback.onSuccess(result);
    }

    /**
     * Listeners hear from the SDK on the main thread, whichever thread made the call.
     */
    static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    private static V2TIMUserFullInfo copy(V2TIMUserFullInfo info) {
        V2TIMUserFullInfo copy = new V2TIMUserFullInfo();
        copy.userID = info.userID;
        copy.nickName = info.nickName;
        copy.faceUrl = info.faceUrl;
        copy.customInfo = info.customInfo == null ? null : new HashMap<>(info.customInfo);
        return copy;
    }
}
