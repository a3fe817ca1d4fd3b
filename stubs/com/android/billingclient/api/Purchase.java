// Stand-in for Play Billing's Purchase (com.android.billingclient): a purchase as the store reports it (JSON).
package com.android.billingclient.api;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {

    private final JSONObject json;

    /** The signature is not checked here. */
    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        this.json = new JSONObject(jsonPurchaseInfo);
    }

    /** Null when the store gave no order id. */
    public String getOrderId() {
        String orderId = json.optString("orderId");
        return TextUtils.isEmpty(orderId) ? null : orderId;
    }

    /** "token", else "purchaseToken", else empty. */
    public String getPurchaseToken() {
        return json.optString("token", json.optString("purchaseToken"));
    }
}
