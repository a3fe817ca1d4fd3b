// Stand-in for TUIKit's TUIChat module (com.tencent.qcloud.tuikit.tuichat), on the in-process IM stand-in.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Record of an audio (callType 1) or video (callType 2) call, a custom message of business id
 * "av_call".
 */
public class CallingMessageBean extends TUIMessageBean {
    public static final String BUSINESS_ID = "av_call";
    public static final int ACTION_ID_AUDIO_CALL = 1;
    public static final int ACTION_ID_VIDEO_CALL = 2;

    private int callType;

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        try {
            callType = new JSONObject(new String(v2TIMMessage.getCustomElem().getData(), StandardCharsets.UTF_8)).optInt("callType");
        } catch (JSONException e) {
            callType = 0;
        }
    }

    @Override
    public String onGetDisplayString() {
        return callType == ACTION_ID_VIDEO_CALL ? "[Video Call]" : "[Voice Call]";
    }

    public int getCallType() {
        return callType;
    }

    /**
     * A received call record stays marked until its local custom int is set (the user tapped it).
     */
    public boolean isShowUnreadPoint() {
        return !isSelf() && getV2TIMMessage().getLocalCustomInt() == 0;
    }
}
