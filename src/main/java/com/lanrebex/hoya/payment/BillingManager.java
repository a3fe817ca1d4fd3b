/*
 * Holds one process-wide Google Play billing client and forwards its purchase updates to whichever
 * PurchaseCallback is currently registered. initialize must run before a purchase can start,
 * because startPurchase does nothing while the client is null or not ready. PaymentManager sets
 * purchaseListener after a billing flow launches successfully.
 */
package com.lanrebex.hoya.payment;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

public class BillingManager {

    public static BillingManager instance = null;
    public BillingClient billingClient;
    public PurchaseCallback purchaseListener;

    public BillingManager() {
    }

    /**
     * Created lazily on the first call; later calls return the same object.
     */
    public static BillingManager getInstance() {
        if (instance == null) {
            synchronized (BillingManager.class) {
                if (instance == null) {
                    instance = new BillingManager();
                }
            }
        }
        return instance;
    }

    public final void initialize(Context context) {
        if (context == null) {
            return;
        }
        // Each call builds a new client and replaces the field. It uses the application context
        // rather than the passed one.
        BillingClient.Builder builder = BillingClient.newBuilder(context.getApplicationContext());
        builder.enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build());
        builder.setListener(new PurchasesUpdatedListener() {
            @Override
            public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
                // Updates are forwarded whatever the billing result code is, and purchases may be
                // null; handlePurchases ignores a null list.
                PurchaseCallback listener = purchaseListener;
                if (listener != null) {
                    listener.handlePurchases(purchases);
                }
            }
        });
        this.billingClient = builder.build();
        boolean connectResult = this.billingClient.isReady();
        // Start the connection only when the client is not ready yet
        if (!connectResult) {
            this.billingClient.startConnection(new BillingConnectionListener(this));
        }
    }

    public final void endConnection() {
        BillingClient client = this.billingClient;
        if (client != null) {
            client.endConnection();
        }
    }
}
