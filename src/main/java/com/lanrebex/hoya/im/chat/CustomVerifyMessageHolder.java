/*
 * Binds a CustomVerifyMessageBean into a chat list row: the constructor finds the body TextView in
 * the row view, and layoutViews shows that view and fills it with the message description.
 */
package com.lanrebex.hoya.im.chat;

import android.view.View;
import android.widget.TextView;

import com.lanrebex.hoya.R;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public class CustomVerifyMessageHolder extends MessageHighlightHolder {
    public TextView bodyText;

    public CustomVerifyMessageHolder(View view) {
        super(view);

        this.bodyText = (TextView) view.findViewById(R.id.tv_custom_verify_msg_body);
    }

    public final void layoutViews(TUIMessageBean tUIMessageBean, int position) {
        // Beans of any other type return early and leave the body view as it was.
        if (!(tUIMessageBean instanceof CustomVerifyMessageBean)) {
            return;
        }
        CustomVerifyMessageBean verifyMessageBean = (CustomVerifyMessageBean) tUIMessageBean;
        // Visibility is set on every bind, so the body shows even if the view was hidden before.
        this.bodyText.setVisibility(View.VISIBLE);
        this.bodyText.setText(verifyMessageBean.getDescription());
    }


    public final int getVariableLayout() {
        return R.layout.layout_custom_verify_message;
    }
}
