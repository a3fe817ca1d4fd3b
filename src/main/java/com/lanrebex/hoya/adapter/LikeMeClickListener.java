/*
 * Handles a click on one LikeMeInfo row of a LikeMeAdapter, branching on the adapter's
 * isGoldVipUser flag. For those users it shows a loading dialog and calls HttpManager.addLike with
 * the member's uid. The asynchronous result dismisses the dialog and, on success, stores the
 * returned like state and rebinds the captured row. Other users are logged to analytics and shown
 * the premium prompt with the adapter's callback.
 */
package com.lanrebex.hoya.adapter;

import android.view.View;

import com.lanrebex.hoya.config.AnalyticsKey;
import com.lanrebex.hoya.customview.loaddialog.LoadingDialog;
import com.lanrebex.hoya.dialog.DialogLauncher;
import com.lanrebex.hoya.net.HttpManager;
import com.lanrebex.hoya.net.bean.LikeMeInfo;
import com.lanrebex.hoya.net.listener.AddLikeListener;
import com.lanrebex.hoya.utils.SPUtil;

import java.util.HashMap;

import analytics.AnalyticsTracker;

class LikeMeClickListener implements View.OnClickListener {

    public final LikeMeAdapter adapter;
    public final LikeMeInfo likeMe;
    public final int position;

    public LikeMeClickListener(LikeMeAdapter adapter, LikeMeInfo likeMe, int position) {
        this.adapter = adapter;
        this.likeMe = likeMe;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        if (adapter.isGoldVipUser) {
            LoadingDialog.show(adapter.getContext());
            HttpManager.getInstance().addLike(likeMe.getMemberUid(), new AddLikeListener() {
                @Override
                public void onAddLikeSuccess(int likeFlag) {
                    LoadingDialog.dismiss();
                    // The server returns a numeric flag and only 2 counts as liked, so a flag of 1
                    // or 0 stores false.
                    boolean isLike = likeFlag == 2;
                    likeMe.setLikeFlag(isLike);
                    // position is the index captured when this listener was created, so only that
                    // row is rebound.
                    adapter.notifyItemChanged(position);
                }

                @Override
                public void onAddLikeFailed(String requestType, String errorMessage, long timeoutMillis) {
                    // On failure only the dialog is closed; the stored like state and the row are
                    // left as they were.
                    LoadingDialog.dismiss();
                }
            });
        } else {
            // Users without the membership get the upgrade prompt instead
            HashMap<String, String> attributes = new HashMap<>();
            // "Vip" reports the plus-membership flag from SPUtil as "1" or "0", which is separate
            // from the gold check above.
            attributes.put("Vip", SPUtil.getInstance().getIsPlusVipUser() ? "1" : "0");
            attributes.put("Source", "Others");
            AnalyticsTracker.track(AnalyticsKey.Show_Who_Likes_Me, attributes);
            DialogLauncher.showPremiumPromptDialog(adapter.getContext(), 12, adapter.callback);
        }

    }
}
