/*
 * Handles the reply to a tag change on TagAggregationActivity. Success marks the tag as added and
 * refreshes the tag button. Failure only shows the message and leaves isTagAdded unchanged.
 */
package com.lanrebex.hoya.activity;

import com.lanrebex.hoya.net.listener.ModifyTagListener;
import com.lanrebex.hoya.utils.ToastUtil;

class TagModifyListener2
    implements ModifyTagListener {

    public final TagAggregationActivity activity;

    public TagModifyListener2(TagAggregationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onModifyTagSuccess() {
        activity.isTagAdded = true;
        activity.updateTagButton();
    }

    @Override
    public final void onModifyTagFailed(String errorCode, String errorMsg) {
        ToastUtil.shortToast(errorMsg);
    }
}
