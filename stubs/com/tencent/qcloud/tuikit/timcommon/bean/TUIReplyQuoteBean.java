// Stand-in for TUIKit's TIMCommon module (com.tencent.qcloud.tuikit.timcommon), on the in-process IM stand-in.
package com.tencent.qcloud.tuikit.timcommon.bean;

import java.io.Serializable;

/**
 * What a reply shows of the message it quotes.
 */
public abstract class TUIReplyQuoteBean implements Serializable {
    protected TUIMessageBean messageBean;

    public void onProcessReplyQuoteBean(TUIMessageBean messageBean) {
    }

    public TUIMessageBean getMessageBean() {
        return messageBean;
    }

    public void setMessageBean(TUIMessageBean messageBean) {
        this.messageBean = messageBean;
        onProcessReplyQuoteBean(messageBean);
    }
}
