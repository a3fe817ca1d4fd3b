/*
 * Handles the result of an IM user-profile query by showing or hiding a VIP badge. Any error hides
 * the badge. On success, each returned profile's "Expire" custom field is read as a decimal number
 * and passed to TimeUtil.isVip to decide visibility.
 */
package com.lanrebex.hoya.adapter;

import android.view.View;
import android.widget.ImageView;

import com.lanrebex.hoya.utils.TimeUtil;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.List;
import java.util.Map;

class VipStatusCallback implements V2TIMValueCallback {
    public final ImageView vipBadge;

    public VipStatusCallback(ConversationAdapter conversationAdapter, ImageView vipBadge) {
        this.vipBadge = vipBadge;
    }

    @Override
    public void onError(int i, String s) {
        vipBadge.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(Object o) {
        List<V2TIMUserFullInfo> infos = (List<V2TIMUserFullInfo>) o;
        // With several profiles, the last one with a non-empty Expire value decides; profiles
        // without that value leave the badge as it was.
        for (V2TIMUserFullInfo info : infos) {
            Map<String, byte[]> customInfo = info.getCustomInfo();
            byte[] vipStatus = customInfo.get("Expire");
            if (vipStatus != null && vipStatus.length > 0) {
                // The bytes are decoded with the platform default charset, and text that is not a
                // number makes Long.parseLong throw NumberFormatException.
                vipBadge.setVisibility(TimeUtil.isVip(Long.parseLong(new String(vipStatus))) ? View.VISIBLE : View.GONE);
            }
        }
    }
}
