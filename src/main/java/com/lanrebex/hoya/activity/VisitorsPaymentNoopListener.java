/*
 * Ignores both payment outcomes; the visitors screen passed to the constructor is not stored.
 */
package com.lanrebex.hoya.activity;

import com.lanrebex.hoya.payment.PaymentResultCallback;

class VisitorsPaymentNoopListener implements PaymentResultCallback {
    public VisitorsPaymentNoopListener(VisitorsActivity visitorsActivity) {
    }

    @Override
    public void onPaymentSuccess() {
    }

    @Override
    public void onPaymentFailure() {
    }
}
