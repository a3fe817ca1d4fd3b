/*
 * Supplies the quoted text shown above a reply when the quoted message is a
 * CustomVerifyMessageBean, using its description.
 */
package com.lanrebex.hoya.im.chat;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TextReplyQuoteBean;

public class CustomTextReplyQuoteBean extends TextReplyQuoteBean {

    public final void onProcessReplyQuoteBean(TUIMessageBean tUIMessageBean) {
        // Messages of any other type leave the quote text as it was.
        if (tUIMessageBean instanceof CustomVerifyMessageBean) {
            setText(((CustomVerifyMessageBean) tUIMessageBean).getDescription());
        }
    }
}
