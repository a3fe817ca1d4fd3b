package com.lanrebex.hoya.payment;

import com.android.billingclient.api.g_2;
import com.android.billingclient.api.j_2;
import com.lanrebex.hoya.customview.loaddialog.LoadingDialog;

import java.util.ArrayList;

public final class PurchaseQueryListener implements j_2 {
    public final PurchaseCallback callback;

    public PurchaseQueryListener(PurchaseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(g_2 billingResult, ArrayList productDetailsList) {
        // The loading dialog shown in startPurchase is closed whatever the result; on a nonzero
        // billingResult.a nothing else happens and no result callback fires.
        PurchaseCallback callback = this.callback;
        // Closed before the null and result checks so a failed query never leaves it on screen.
        LoadingDialog.dismiss();
        if (billingResult.a == 0 && callback != null) {
            callback.launchBillingFlow(productDetailsList);
        }
    }
}
