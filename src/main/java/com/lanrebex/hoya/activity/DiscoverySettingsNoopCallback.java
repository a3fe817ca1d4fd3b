/*
 * Gives DiscoverySettingsActivity a payment callback whose success and failure handlers both do
 * nothing, so a payment result causes no change on screen.
 */
package com.lanrebex.hoya.activity;

import com.lanrebex.hoya.payment.PaymentResultCallback;

// 无操作回调
class DiscoverySettingsNoopCallback implements PaymentResultCallback {
    public DiscoverySettingsNoopCallback(DiscoverySettingsActivity activity) {}

    @Override
    public final void onPaymentSuccess() {
    }

    @Override
    public final void onPaymentFailure() {
    }
}
