package com.lanrebex.hoya.payment;

import com.android.billingclient.api.g_2;
import com.android.billingclient.api.i_2;
import com.android.billingclient.api.j_2;
import com.lanrebex.hoya.utils.SPUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ProductDetailsListener implements j_2 {
    public final ProductQueryCallback callback;

    public ProductDetailsListener(ProductQueryCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(g_2 billingResult, ArrayList productDetailsList) {
        ProductQueryCallback callback = this.callback;
        // A nonzero result and an empty list both end in onProductsUnavailable.
        if (billingResult.a == 0) {
            if (productDetailsList.size() <= 0) {
                if (callback != null) {
                    callback.onProductsUnavailable();
                }
            } else {
                Iterator<i_2> detailsIterator = productDetailsList.iterator();

                while (detailsIterator.hasNext()) {
                    i_2 details = detailsIterator.next();
                    String productId = details.c;
                    List offerDetailsList = details.h;

                    // A product with no offers stores no price but still counts toward
                    // onProductsLoaded.
                    for (Iterator offerIterator = offerDetailsList.iterator(); offerIterator.hasNext(); ) {
                        i_2.d_2 detail = (i_2.d_2) offerIterator.next();
                        List priceInfoList = detail.b.a;

                        for (Iterator priceIterator = priceInfoList.iterator(); priceIterator.hasNext(); ) {
                            i_2.b_2 info = (i_2.b_2) priceIterator.next();
                            long priceAmountMicros = info.b;
                            String formattedPrice = info.a;
                            // Both values are keyed only by product id, so when a product has
                            // several offers or price entries the last one iterated overwrites the
                            // others.
                            SPUtil.getInstance().setVipPrice(productId, priceAmountMicros);
                            SPUtil.getInstance().setVipPriceString(productId, formattedPrice);
                        }
                    }
                }
                // Called once after every product is processed, never once per product.
                if (callback != null) {
                    callback.onProductsLoaded();
                }
            }
        } else if (callback != null) {
            callback.onProductsUnavailable();
        }
    }
}
