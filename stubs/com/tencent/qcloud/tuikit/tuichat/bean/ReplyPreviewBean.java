// Stand-in for TUIKit's TUIChat module (com.tencent.qcloud.tuikit.tuichat), on the in-process IM stand-in.
package com.tencent.qcloud.tuikit.tuichat.bean;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

import java.io.Serializable;

/**
 * The message a reply or quote being written refers to. A quote has no root message id.
 */
public class ReplyPreviewBean implements Serializable {
    private TUIMessageBean originalMessageBean;
    private String messageAbstract;
    private String messageRootID;

    public TUIMessageBean getOriginalMessageBean() {
        return originalMessageBean;
    }

    public void setOriginalMessageBean(TUIMessageBean originalMessageBean) {
        this.originalMessageBean = originalMessageBean;
    }

    public String getMessageID() {
        return originalMessageBean.getId();
    }

    public String getMessageSender() {
        return originalMessageBean.getSender();
    }

    public long getMessageSequence() {
        return originalMessageBean.getMsgSeq();
    }

    public int getMessageType() {
        return originalMessageBean.getV2TIMMessage().getElemType();
    }

    public String getMessageAbstract() {
        return messageAbstract;
    }

    public void setMessageAbstract(String messageAbstract) {
        this.messageAbstract = messageAbstract;
    }

    public String getMessageRootID() {
        return messageRootID;
    }

    public void setMessageRootID(String messageRootID) {
        this.messageRootID = messageRootID;
    }
}
