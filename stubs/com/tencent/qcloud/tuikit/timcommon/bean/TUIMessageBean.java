// Stand-in for TUIKit's TIMCommon module (com.tencent.qcloud.tuikit.timcommon), on the in-process IM stand-in.
package com.tencent.qcloud.tuikit.timcommon.bean;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMMessage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * One chat message for the UI, built from a V2TIMMessage.
 */
public abstract class TUIMessageBean implements Serializable {
    public static final int MSG_STATUS_SENDING = 1;
    public static final int MSG_STATUS_SEND_SUCCESS = 2;
    public static final int MSG_STATUS_SEND_FAIL = 3;
    public static final int MSG_STATUS_DOWNLOADING = 4;
    public static final int MSG_STATUS_UN_DOWNLOAD = 5;
    public static final int MSG_STATUS_DOWNLOADED = 6;
    public static final int MSG_STATUS_REVOKE = 275;

    private V2TIMMessage v2TIMMessage;
    private int status;
    private int downloadStatus;
    private MessageReceiptInfo messageReceiptInfo;

    public abstract String onGetDisplayString();

    public abstract void onProcessMessage(V2TIMMessage v2TIMMessage);

    public void setCommonAttribute(V2TIMMessage v2TIMMessage) {
        this.v2TIMMessage = v2TIMMessage;
        switch (v2TIMMessage.getStatus()) {
            case V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC:
                status = MSG_STATUS_SEND_SUCCESS;
                break;
            case V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL:
                status = MSG_STATUS_SEND_FAIL;
                break;
            case V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED:
                status = MSG_STATUS_REVOKE;
                break;
            default:
                status = MSG_STATUS_SENDING;
                break;
        }
    }

    /**
     * The quote class a reply to this message uses; null means plain text.
     */
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return null;
    }

    public V2TIMMessage getV2TIMMessage() {
        return v2TIMMessage;
    }

    public String getId() {
        return v2TIMMessage.getMsgID();
    }

    public long getMsgSeq() {
        return v2TIMMessage.getSeq();
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isSelf() {
        return v2TIMMessage.isSelf();
    }

    public String getSender() {
        return v2TIMMessage.getSender();
    }

    public String getUserId() {
        return v2TIMMessage.getUserID();
    }

    public String getGroupId() {
        return v2TIMMessage.getGroupID();
    }

    public String getFaceUrl() {
        return v2TIMMessage.getFaceUrl();
    }

    public String getNickName() {
        return v2TIMMessage.getNickName();
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public MessageReceiptInfo getMessageReceiptInfo() {
        return messageReceiptInfo;
    }

    public void setMessageReceiptInfo(MessageReceiptInfo messageReceiptInfo) {
        this.messageReceiptInfo = messageReceiptInfo;
    }

    public MessageRepliesBean getMessageRepliesBean() {
        JSONObject replies = getCloudCustomObject("messageReplies");
        if (replies == null) {
            return null;
        }
        MessageRepliesBean bean = new MessageRepliesBean();
        JSONArray list = replies.optJSONArray("replies");
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject reply = list.optJSONObject(i);
            bean.addReplyMessage(reply.optString("messageID"), reply.optString("messageAbstract"), reply.optString("messageSender"));
        }
        return bean;
    }

    public void setMessageRepliesBean(MessageRepliesBean messageRepliesBean) {
        try {
            JSONObject replies = null;
            if (messageRepliesBean != null && messageRepliesBean.getRepliesSize() > 0) {
                JSONArray list = new JSONArray();
                for (MessageRepliesBean.ReplyBean reply : messageRepliesBean.getReplies()) {
                    list.put(new JSONObject().put("messageID", reply.getMessageID())
                            .put("messageAbstract", reply.getMessageAbstract()).put("messageSender", reply.getMessageSender()));
                }
                replies = new JSONObject().put("replies", list);
            }
            putCloudCustomObject("messageReplies", replies);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * One entry of the message's cloud custom data, a JSON object keyed by feature.
     */
    protected JSONObject getCloudCustomObject(String key) {
        String data = v2TIMMessage.getCloudCustomData();
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        try {
            return new JSONObject(data).optJSONObject(key);
        } catch (JSONException e) {
            return null;
        }
    }

    protected void putCloudCustomObject(String key, JSONObject value) throws JSONException {
        String data = v2TIMMessage.getCloudCustomData();
        JSONObject all = TextUtils.isEmpty(data) ? new JSONObject() : new JSONObject(data);
        if (value == null) {
            all.remove(key);
        } else {
            all.put(key, value);
        }
        v2TIMMessage.setCloudCustomData(all.length() == 0 ? null : all.toString());
    }
}
