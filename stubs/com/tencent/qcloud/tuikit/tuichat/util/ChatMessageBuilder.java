// Stand-in for TUIKit's TUIChat module (com.tencent.qcloud.tuikit.tuichat), on the in-process IM stand-in.
package com.tencent.qcloud.tuikit.tuichat.util;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.ReplyPreviewBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ImageMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ReplyMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.VideoMessageBean;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.List;

public class ChatMessageBuilder {

    public static TUIMessageBean buildTextMessage(String text) {
        return buildMessage(V2TIMManager.getMessageManager().createTextMessage(text));
    }

    public static TUIMessageBean buildTextAtMessage(List<String> atUserList, String text) {
        return buildMessage(V2TIMManager.getMessageManager().createTextAtMessage(text, atUserList));
    }

    public static TUIMessageBean buildReplyMessage(String text, ReplyPreviewBean replyPreviewBean) {
        return buildReply(V2TIMManager.getMessageManager().createTextMessage(text), replyPreviewBean);
    }

    public static TUIMessageBean buildAtReplyMessage(String text, List<String> atUserList, ReplyPreviewBean replyPreviewBean) {
        return buildReply(V2TIMManager.getMessageManager().createTextAtMessage(text, atUserList), replyPreviewBean);
    }

    private static TUIMessageBean buildReply(V2TIMMessage message, ReplyPreviewBean preview) {
        try {
            JSONObject reply = new JSONObject().put("messageID", preview.getMessageID())
                    .put("messageAbstract", preview.getMessageAbstract()).put("messageSender", preview.getMessageSender())
                    .put("messageType", preview.getMessageType()).put("messageSequence", preview.getMessageSequence());
            if (preview.getMessageRootID() != null) {
                reply.put("messageRootID", preview.getMessageRootID());
            }
            message.setCloudCustomData(new JSONObject().put("messageReply", reply).toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        ReplyMessageBean bean = (ReplyMessageBean) buildMessage(message);
        bean.setOriginMessageBean(preview.getOriginalMessageBean());
        return bean;
    }

    /**
     * The bean for a message by its element type; custom messages by the business id in their JSON
     * data. Null for no message.
     */
    public static TUIMessageBean buildMessage(V2TIMMessage message) {
        if (message == null) {
            return null;
        }
        TUIMessageBean bean;
        switch (message.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                bean = hasReply(message) ? new ReplyMessageBean() : new TextMessageBean();
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                bean = new ImageMessageBean();
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO:
                bean = new VideoMessageBean();
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                bean = buildCustomMessage(message);
                break;
            default:
                return null;
        }
        bean.setCommonAttribute(message);
        bean.onProcessMessage(message);
        return bean;
    }

    private static boolean hasReply(V2TIMMessage message) {
        try {
            return message.getCloudCustomData() != null && new JSONObject(message.getCloudCustomData()).has("messageReply");
        } catch (JSONException e) {
            return false;
        }
    }

    private static TUIMessageBean buildCustomMessage(V2TIMMessage message) {
        Class<? extends TUIMessageBean> beanClass = null;
        try {
            byte[] data = message.getCustomElem().getData();
            String businessID = new JSONObject(new String(data == null ? new byte[0] : data, StandardCharsets.UTF_8)).optString("businessID");
            beanClass = TUIChatService.getInstance().getMessageBeanClass(businessID);
        } catch (JSONException e) {
            TUIChatLog.w("ChatMessageBuilder", "custom message without JSON data: " + message.getMsgID());
        }
        if (beanClass == null) {
            return new TextMessageBean();
        }
        try {
            return beanClass.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
