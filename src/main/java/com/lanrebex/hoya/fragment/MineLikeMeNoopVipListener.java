/*
 * Payment callback that does nothing: the constructor ignores its fragment, and both the failure
 * and success hooks are empty, so a payment result leaves the screen unchanged.
 */
package com.lanrebex.hoya.fragment;

import com.lanrebex.hoya.payment.PaymentResultCallback;

class MineLikeMeNoopVipListener implements PaymentResultCallback {

    /**
     * Initializes the listener.
     *
     * @param fragment The fragment reference.
     */
    public MineLikeMeNoopVipListener(final MineLikeMeFragment fragment) {

    }

    @Override
    public final void onPaymentFailure() {

    }

    @Override
    public final void onPaymentSuccess() {

    }
}
