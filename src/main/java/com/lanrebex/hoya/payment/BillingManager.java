package com.lanrebex.hoya.payment;

import android.content.Context;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.c_2;
import com.android.billingclient.api.g0_2;
import com.android.billingclient.api.g_2;
import com.android.billingclient.api.i0_2;
import com.android.billingclient.api.k_2;

import java.util.List;

public class BillingManager {

    public static BillingManager instance = null;
    public c_2 billingClient;
    public PurchaseCallback purchaseListener;

    public BillingManager() {
    }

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
        // A null context leaves billingClient unset, so startPurchase then does nothing and
        // endConnection is a no-op.
        if (context == null) {
            return;
        }
        // The application context is used so the client does not keep an activity alive.
        c_2.a_2 builder = new c_2.a_2(context.getApplicationContext(), null);
        new g0_2(null);
        builder.a = new i0_2(true, false, null);
        builder.c = new k_2() {
            @Override
            public final void a(g_2 billingResult, List<Purchase> purchases) {
                // Read when each update arrives, so the listener assigned later in PaymentManager
                // takes effect. Updates that arrive while it is null are dropped.
                PurchaseCallback listener = purchaseListener;
                if (listener != null) {
                    listener.handlePurchases(purchases);
                }
            }
        };
        this.billingClient = builder.a();
        boolean connectResult = this.billingClient.b();
        // Start the connection only when the client is not ready yet
        if (!connectResult) {
            this.billingClient.e(new BillingConnectionListener(this));
        }
    }

    public final void endConnection() {
        c_2 client = this.billingClient;
        if (client != null) {
            client.a();
        }
    }
}
