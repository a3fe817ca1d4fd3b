package com.lanrebex.hoya.im.chat;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIReplyQuoteBean;

/**
 * Custom message asking the user to get verified. Its JSON data carries the business id
 * {@link #BUSINESS_ID}; the text shown is the custom element's description.
 */
public class CustomVerifyMessageBean extends TUIMessageBean {
    public static final String BUSINESS_ID = "verify";

    private String description;

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        description = v2TIMMessage.getCustomElem().getDescription();
    }

    @Override
    public String onGetDisplayString() {
        return description;
    }

    @Override
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return CustomTextReplyQuoteBean.class;
    }

    public String getDescription() {
        return description;
    }
}
