/*
 * Caches subscription prices from a product details query and tells a ProductQueryCallback whether
 * any products came back. For each product, every offer and every pricing phase is written to
 * SPUtil under the product id, both as a price in micros and as the store's formatted string.
 * onProductsLoaded fires after all of them are stored.
 */
package com.lanrebex.hoya.payment;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.lanrebex.hoya.utils.SPUtil;

import java.util.Iterator;
import java.util.List;

public final class ProductDetailsListener implements ProductDetailsResponseListener {
    public final ProductQueryCallback callback;

    public ProductDetailsListener(ProductQueryCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        ProductQueryCallback callback = this.callback;
        // A result other than OK and an empty list both end in onProductsUnavailable.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            if (productDetailsList.size() <= 0) {
                if (callback != null) {
                    callback.onProductsUnavailable();
                }
            } else {
                Iterator<ProductDetails> detailsIterator = productDetailsList.iterator();

                while (detailsIterator.hasNext()) {
                    ProductDetails details = detailsIterator.next();
                    // Prices are keyed by product id, so each product keeps its own entry.
                    String productId = details.getProductId();
                    List offerDetailsList = details.getSubscriptionOfferDetails();

                    for (Iterator offerIterator = offerDetailsList.iterator(); offerIterator.hasNext(); ) {
                        ProductDetails.SubscriptionOfferDetails detail = (ProductDetails.SubscriptionOfferDetails) offerIterator.next();
                        List priceInfoList = detail.getPricingPhases().getPricingPhaseList();

                        // Each phase overwrites the same key, so the stored price is the last
                        // phase of the last offer. For example, if a free trial phase is followed
                        // by a 9.99 phase, the trial is replaced and 9990000 micros are stored.
                        for (Iterator priceIterator = priceInfoList.iterator(); priceIterator.hasNext(); ) {
                            ProductDetails.PricingPhase info = (ProductDetails.PricingPhase) priceIterator.next();
                            long priceAmountMicros = info.getPriceAmountMicros();
                            String formattedPrice = info.getFormattedPrice();
                            SPUtil.getInstance().setVipPrice(productId, priceAmountMicros);
                            SPUtil.getInstance().setVipPriceString(productId, formattedPrice);
                        }
                    }
                }
                // Fires once after all products are processed, not once per product.
                if (callback != null) {
                    callback.onProductsLoaded();
                }
            }
        } else if (callback != null) {
            callback.onProductsUnavailable();
        }
    }
}
