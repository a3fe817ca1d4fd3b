/*
 * Notified by PaymentVerifyListener once the server accepts or rejects a purchase.
 */
package com.lanrebex.hoya.payment;

public interface PaymentResultCallback {
    void onPaymentSuccess();
    void onPaymentFailure();
}
