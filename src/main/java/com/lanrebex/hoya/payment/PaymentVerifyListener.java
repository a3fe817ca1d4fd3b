/*
 * Handles the server's answer to a purchase verification sent by handlePurchases. It logs the
 * outcome through reportPurchase and notifies the PaymentManager's result callback, which may be
 * null.
 */
package com.lanrebex.hoya.payment;

import com.lanrebex.hoya.customview.loaddialog.LoadingDialog;
import com.lanrebex.hoya.net.HttpManager;
import com.lanrebex.hoya.net.listener.BaseListener;
import com.lanrebex.hoya.utils.SPUtil;
import com.lanrebex.hoya.utils.ToastUtil;

class PaymentVerifyListener implements BaseListener {
    public final PaymentManager paymentManager;

    public PaymentVerifyListener(PaymentManager paymentManager) {
        this.paymentManager = paymentManager;
    }

    @Override
    public void onSuccess() {
        // On success the loading dialog is left open; UserInfoListener closes it once the
        // refreshed user info returns.
        String uid = SPUtil.getInstance().getUid();
        HttpManager.getInstance().getUserInfo(uid, new UserInfoListener(paymentManager));
        PaymentManager.reportPurchase(paymentManager, "Success");
        PaymentResultCallback callback = this.paymentManager.resultCallback;
        if (callback != null) {
            callback.onPaymentSuccess();
        }
    }

    @Override
    public void onFailed(String code, String msg) {
        LoadingDialog.dismiss();
        // The server's message is shown as it is.
        ToastUtil.shortToast(msg);
        PaymentManager.reportPurchase(paymentManager, "Failure");
        PaymentResultCallback callback = this.paymentManager.resultCallback;
        if (callback != null) {
            callback.onPaymentFailure();
        }
    }
}
