/*
 * Told by ProductDetailsListener whether subscription prices were cached.
 */
package com.lanrebex.hoya.payment;

public interface ProductQueryCallback {
    void onProductsLoaded();
    void onProductsUnavailable();
}
