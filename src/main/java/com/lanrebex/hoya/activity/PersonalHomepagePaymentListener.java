/*
 * Payment result callback on the profile screen whose success and failure handlers are empty; the
 * activity is not kept.
 */
package com.lanrebex.hoya.activity;

import com.lanrebex.hoya.payment.PaymentResultCallback;

class PersonalHomepagePaymentListener implements PaymentResultCallback {

	public PersonalHomepagePaymentListener(PersonalHomepageActivity activity) {

	}

	@Override
	public void onPaymentFailure() {
	}

	@Override
	public void onPaymentSuccess() {
	}
}
