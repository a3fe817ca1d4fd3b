// Stand-in for Play Billing's PendingPurchasesParams (com.android.billingclient).
package com.android.billingclient.api;

public final class PendingPurchasesParams {

    final boolean oneTimeProductsEnabled;

    private PendingPurchasesParams(boolean oneTimeProductsEnabled) {
        this.oneTimeProductsEnabled = oneTimeProductsEnabled;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private boolean oneTimeProductsEnabled;

        public Builder enableOneTimeProducts() {
            oneTimeProductsEnabled = true;
            return this;
        }

        /**
         * Builds even when enableOneTimeProducts was not called; Play Billing's builder throws in
         * that case.
         */
        public PendingPurchasesParams build() {
            return new PendingPurchasesParams(oneTimeProductsEnabled);
        }
    }
}
