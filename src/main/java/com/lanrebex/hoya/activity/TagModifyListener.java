/*
 * On a successful tag modification, clears the activity's isTagAdded flag and refreshes the tag
 * button; failure toasts and leaves the flag as it was.
 */
package com.lanrebex.hoya.activity;

import com.lanrebex.hoya.net.listener.ModifyTagListener;
import com.lanrebex.hoya.utils.ToastUtil;

class TagModifyListener implements ModifyTagListener {
    public final TagAggregationActivity activity;

    public TagModifyListener(TagAggregationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onModifyTagFailed(String code, String msg) {
        ToastUtil.shortToast(msg);
    }

    @Override
    public final void onModifyTagSuccess() {
        activity.isTagAdded = false;
        activity.updateTagButton();
    }
}
