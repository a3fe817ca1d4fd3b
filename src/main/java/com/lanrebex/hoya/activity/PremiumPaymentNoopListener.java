/*
 * A payment callback that ignores both outcomes; the constructor takes the premium screen but
 * keeps no reference to it.
 */
package com.lanrebex.hoya.activity;

import com.lanrebex.hoya.payment.PaymentResultCallback;

class PremiumPaymentNoopListener implements PaymentResultCallback {
    public PremiumPaymentNoopListener(PremiumMemberActivity premiumMemberActivity) {
    }

    @Override
    public void onPaymentSuccess() {
    }

    @Override
    public void onPaymentFailure() {
    }
}
