/*
 * Applies match configuration fetched from the server to DiscoverySettingsActivity. Success caches
 * the whole bean as JSON through SPUtil, then hands its tag and location lists to the activity.
 * Failure only closes the dialog and toasts the message.
 */
package com.lanrebex.hoya.activity;

import com.lanrebex.hoya.customview.loaddialog.LoadingDialog;
import com.lanrebex.hoya.net.bean.MatchConfigBean;
import com.lanrebex.hoya.net.listener.GetMatchConfigListener;
import com.lanrebex.hoya.utils.SPUtil;
import com.lanrebex.hoya.utils.ToastUtil;

// 监听器类
class MatchConfigListener implements GetMatchConfigListener {
    public final DiscoverySettingsActivity activity;

    public MatchConfigListener(DiscoverySettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGetMatchConfigFailed(String code, String msg) {
        LoadingDialog.dismiss();
        ToastUtil.shortToast(msg);
    }

    @Override
    public final void onGetMatchConfigSuccess(MatchConfigBean data) {
        LoadingDialog.dismiss();
        String config = new com.google.gson.Gson().toJson(data);
        SPUtil.getInstance().setMatchConfigData(config);
        // setupTagList takes no argument, so tagList is assigned first for it to use.
        activity.tagList = data.getTagList();
        activity.setupTagList();
        activity.setupLocationList(data.getLocationList());
    }
}
