package com.lanrebex.hoya.fragment;

import android.view.View;

import com.lanrebex.hoya.payment.PaymentResultCallback;

/**
 * After a successful payment, shows the VIP badge and hides the VIP tips on the mine screen;
 * failure changes nothing.
 */
class VipStatusCallback implements PaymentResultCallback {
    public final MineFragment.MineFragmentOwner owner;

    public VipStatusCallback(MineFragment.MineFragmentOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onPaymentFailure() {
    }

    @Override
    public final void onPaymentSuccess() {
        owner.mineFragment.ivMineVipFlag.setVisibility(View.VISIBLE);
        owner.mineFragment.clMineVipTips.setVisibility(View.GONE);
    }
}
