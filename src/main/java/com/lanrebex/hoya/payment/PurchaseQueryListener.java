package com.lanrebex.hoya.payment;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.lanrebex.hoya.customview.loaddialog.LoadingDialog;

import java.util.List;

public final class PurchaseQueryListener implements ProductDetailsResponseListener {
    public final PurchaseCallback callback;

    public PurchaseQueryListener(PurchaseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        // The loading dialog shown in startPurchase is closed whatever the result; on a result
        // other than OK nothing else happens and no result callback fires.
        PurchaseCallback callback = this.callback;
        // Closed before the null and result checks so a failed query never leaves it on screen.
        LoadingDialog.dismiss();
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && callback != null) {
            callback.launchBillingFlow(productDetailsList);
        }
    }
}
