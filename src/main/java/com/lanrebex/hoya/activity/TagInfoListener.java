/*
 * Copies a fetched tag's id, name, ext, image URL and added state into TagAggregationActivity,
 * then calls bindTagInfo so the screen is built from those fields; failure only toasts.
 */
package com.lanrebex.hoya.activity;

import com.lanrebex.hoya.net.listener.GetTagInfoListener;
import com.lanrebex.hoya.net.response.GetTagInfoResponse;
import com.lanrebex.hoya.utils.ToastUtil;

// 监听器类
class TagInfoListener implements GetTagInfoListener {
    public final TagAggregationActivity activity;

    public TagInfoListener(TagAggregationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGetTagInfoFailed(String code, String msg) {
        ToastUtil.shortToast(msg);
    }

    @Override
    public final void onGetTagInfoSuccess(GetTagInfoResponse.TagDetails tagInfo) {
        activity.tagId = tagInfo.getTagId();
        activity.tagName = tagInfo.getTagName();
        activity.tagExt = tagInfo.getTagExt();
        activity.tagImg = tagInfo.getImgUrl();
        // This is the same isTagAdded flag that TagModifyListener later sets to false.
        activity.isTagAdded = tagInfo.isAdd();
        activity.bindTagInfo();
    }
}
