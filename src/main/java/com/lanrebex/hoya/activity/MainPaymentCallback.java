/*
 * Payment result callback whose success and failure handlers both do nothing; the activity
 * argument is not stored.
 */
package com.lanrebex.hoya.activity;

import com.lanrebex.hoya.payment.PaymentResultCallback;

class MainPaymentCallback implements PaymentResultCallback {

	public MainPaymentCallback(MainActivity activity) {
	}

	@Override
	public void onPaymentFailure() {
	}

	@Override
	public void onPaymentSuccess() {
	}
}
