/*
 * Implemented by PaymentManager to launch the purchase screen and verify purchases.
 */
package com.lanrebex.hoya.payment;

import java.util.List;

public interface PurchaseCallback {
    void launchBillingFlow(List productList);
    void handlePurchases(List purchases);
}
