/*
 * Wraps the Context that PaymentManager uses for its loading dialog.
 */
package com.lanrebex.hoya.payment;

import android.content.Context;

public class PaymentContext {
    public Context context;

    public PaymentContext(Context context) {
        this.context = context;
    }
}
