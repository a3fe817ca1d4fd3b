/*
 * Accepts payment results for LikeMeListActivity but ignores both success and failure; the
 * activity is not kept.
 */
package com.lanrebex.hoya.activity;

import com.lanrebex.hoya.payment.PaymentResultCallback;

class PaymentEmptyCallback implements PaymentResultCallback {
    public PaymentEmptyCallback(LikeMeListActivity activity) {}

    @Override
    public final void onPaymentSuccess() {}

    @Override
    public final void onPaymentFailure() {}
}
