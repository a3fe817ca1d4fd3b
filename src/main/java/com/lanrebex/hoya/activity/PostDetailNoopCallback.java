/*
 * Supplies PostDetailActivity with a payment callback that ignores both success and failure, so
 * nothing runs after a payment.
 */
package com.lanrebex.hoya.activity;

import com.lanrebex.hoya.payment.PaymentResultCallback;

// 无操作的付款回调
class PostDetailNoopCallback implements PaymentResultCallback {
    public PostDetailNoopCallback(PostDetailActivity activity) {}

    @Override
    public final void onPaymentSuccess() {
        // 空实现
    }

    @Override
    public final void onPaymentFailure() {
        // 空实现
    }
}
