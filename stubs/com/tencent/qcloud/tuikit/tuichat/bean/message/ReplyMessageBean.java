// Stand-in for TUIKit's TUIChat module (com.tencent.qcloud.tuikit.tuichat), on the in-process IM stand-in.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TextReplyQuoteBean;

import org.json.JSONObject;

/**
 * A text that replies to (with a root message id) or quotes (without one) an earlier message. Until
 * the original is loaded, the quote shows the abstract stored with the reply.
 */
public class ReplyMessageBean extends TextMessageBean {
    private String originMsgId;
    private String originMsgAbstract;
    private String originMsgSender;
    private long originMsgSeq;
    private String msgRootId;
    private TUIMessageBean originMessageBean;
    private TUIReplyQuoteBean replyQuoteBean;

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        super.onProcessMessage(v2TIMMessage);
        JSONObject reply = getCloudCustomObject("messageReply");
        if (reply != null) {
            originMsgId = reply.optString("messageID", null);
            originMsgAbstract = reply.optString("messageAbstract", null);
            originMsgSender = reply.optString("messageSender", null);
            originMsgSeq = reply.optLong("messageSequence");
            msgRootId = reply.optString("messageRootID", null);
        }
        TextReplyQuoteBean quote = new TextReplyQuoteBean();
        quote.setText(originMsgAbstract);
        replyQuoteBean = quote;
    }

    public void setOriginMessageBean(TUIMessageBean originMessageBean) {
        this.originMessageBean = originMessageBean;
        if (originMessageBean == null) {
            return;
        }
        Class<? extends TUIReplyQuoteBean> quoteClass = originMessageBean.getReplyQuoteBeanClass();
        try {
            TUIReplyQuoteBean quote = quoteClass != null ? quoteClass.newInstance() : new TextReplyQuoteBean();
            quote.setMessageBean(originMessageBean);
            replyQuoteBean = quote;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public TUIMessageBean getOriginMessageBean() {
        return originMessageBean;
    }

    public TUIReplyQuoteBean getReplyQuoteBean() {
        return replyQuoteBean;
    }

    public String getOriginMsgId() {
        return originMsgId;
    }

    public String getOriginMsgAbstract() {
        return originMsgAbstract;
    }

    public String getOriginMsgSender() {
        return originMsgSender;
    }

    public long getOriginMsgSeq() {
        return originMsgSeq;
    }

    public String getMsgRootId() {
        return msgRootId;
    }
}
