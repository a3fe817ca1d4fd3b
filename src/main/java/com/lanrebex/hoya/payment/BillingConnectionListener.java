/*
 * Receives connection callbacks for the billing client that BillingManager.initialize starts. A
 * successful setup is announced to the rest of the app as an EventBus string event; the passed
 * manager is not kept.
 */
package com.lanrebex.hoya.payment;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

class BillingConnectionListener implements BillingClientStateListener {
    public BillingConnectionListener(BillingManager billingManager) {
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        // Only an OK result posts "billingConnectSuccess" on EventBus; any other result posts
        // nothing.
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            org.greenrobot.eventbus.EventBus.getDefault().post("billingConnectSuccess");
        }

    }

    @Override
    public void onBillingServiceDisconnected() {
    }
}
