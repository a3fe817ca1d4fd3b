/*
 * Payment result callback for the tag screen whose handlers are both empty; the activity is not
 * stored.
 */
package com.lanrebex.hoya.activity;

import com.lanrebex.hoya.payment.PaymentResultCallback;

class SelectTagPaymentListener implements PaymentResultCallback {

	public SelectTagPaymentListener(SelectTagActivity activity) {

	}

	@Override
	public void onPaymentFailure() {
	}

	@Override
	public void onPaymentSuccess() {
	}
}
