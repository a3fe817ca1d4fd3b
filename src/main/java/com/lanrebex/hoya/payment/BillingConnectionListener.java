package com.lanrebex.hoya.payment;

import com.android.billingclient.api.e_2;
import com.android.billingclient.api.g_2;

class BillingConnectionListener implements e_2 {
    public BillingConnectionListener(BillingManager billingManager) {
    }

    @Override
    public void b(g_2 result) {
        // Only a zero result posts "billingConnectSuccess" on EventBus; any other result posts
        // nothing.
        if (result.a == 0) {
            org.greenrobot.eventbus.EventBus.getDefault().post("billingConnectSuccess");
        }

    }

    /**
     * Empty, so nothing is posted and no reconnect is attempted from here.
     */
    @Override
    public void c() {
    }
}
