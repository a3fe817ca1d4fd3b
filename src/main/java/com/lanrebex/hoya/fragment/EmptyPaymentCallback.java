package com.lanrebex.hoya.fragment;

import com.lanrebex.hoya.payment.PaymentResultCallback;

/**
 * Payment callback of the visitor list.
 * <p>
 * Both results are ignored.
 */
class EmptyPaymentCallback implements PaymentResultCallback {
    /**
     * The fragment argument is not stored.
     */
    public EmptyPaymentCallback(MineVisitorsFragment fragment) {
    }

    @Override
    public final void onPaymentSuccess() {

    }

    @Override
    public final void onPaymentFailure() {

    }
}
