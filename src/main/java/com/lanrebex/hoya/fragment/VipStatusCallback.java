/*
 * Payment callback for MineFragment. Success shows the VIP flag icon and hides the VIP tips block;
 * failure leaves both views as they were.
 */
package com.lanrebex.hoya.fragment;

import android.view.View;

import com.lanrebex.hoya.payment.PaymentResultCallback;

class VipStatusCallback implements PaymentResultCallback {
    public final MineFragment owner;

    public VipStatusCallback(MineFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onPaymentFailure() {
    }

    @Override
    public final void onPaymentSuccess() {
        owner.ivMineVipFlag.setVisibility(View.VISIBLE);
        owner.clMineVipTips.setVisibility(View.GONE);
    }
}
