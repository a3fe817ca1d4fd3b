/*
 * Runs a subscription purchase from product lookup to server verification and analytics.
 * startPurchase stores the activity, product, source, tier and result callback in the singleton's
 * fields, then queries product details. PurchaseQueryListener hands that result to
 * purchaseListener.launchBillingFlow, which opens the Play purchase screen and registers itself
 * with BillingManager. Purchase updates then come back to handlePurchases, which sends each one to
 * the server, and PaymentVerifyListener reports the outcome through reportPurchase and
 * resultCallback. Because these fields are shared, a second startPurchase before the first
 * finishes changes the product and source used for the earlier one.
 */
package com.lanrebex.hoya.payment;

import android.app.Activity;
import android.content.Context;

import analytics.AnalyticsTracker;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.lanrebex.hoya.config.AnalyticsKey;
import com.lanrebex.hoya.customview.loaddialog.LoadingDialog;
import com.lanrebex.hoya.net.HttpManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PaymentManager {

    public PaymentContext paymentContext;
    public static PaymentManager instance = null;
    public Activity activity;
    public String productId;
    /**
     * Stays -1 until startPurchase sets it; reportPurchase maps it to a Source label.
     */
    public int sourceType = -1;
    /**
     * A value of 1 selects the Gold analytics event in reportPurchase; any other value selects
     * Plus.
     */
    public int vipType = 0;
    public PaymentResultCallback resultCallback;

    private PaymentManager(Context context) {
        paymentContext = new PaymentContext(context);
    }

    /**
     * The context is used only on the first call; later calls return the existing instance and
     * ignore their argument.
     */
    public static PaymentManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PaymentManager.class) {
                if (instance == null) {
                    instance = new PaymentManager(context);
                }
            }
        }

        return instance;
    }

    public final void startPurchase(Activity activity, String productType, String productId, int sourceType, int vipType, PaymentResultCallback callback) {
        this.activity = activity;
        this.productId = productId;
        this.sourceType = sourceType;
        this.vipType = vipType;
        this.resultCallback = callback;

        // Only one product is queried, so the loop below runs once over this single-element array.
        String[] productIds = new String[] {productId};
        BillingClient billingClient = BillingManager.getInstance().billingClient;
        // Product details can only be queried on a connected client
        if (billingClient != null && billingClient.isReady()) {
            // When the client is null or not ready, nothing is shown and neither result callback
            // fires. Otherwise the dialog stays open until PurchaseQueryListener dismisses it.
            LoadingDialog.show(paymentContext.context);
            ArrayList productList = new ArrayList<>();
            for (int index = 0; index < 1; index++) {
                String id = productIds[index];
                productList.add(QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(id)
                        .setProductType(productType)
                        .build());
            }
            QueryProductDetailsParams queryParams = QueryProductDetailsParams.newBuilder().setProductList(productList).build();
            // The answer arrives asynchronously at PurchaseQueryListener, which passes it to
            // purchaseListener below.
            BillingManager.getInstance().billingClient.queryProductDetailsAsync(queryParams, new PurchaseQueryListener(purchaseListener));
        }
    }

    /**
     * One callback object serves both steps: launchBillingFlow after the product query, and
     * handlePurchases after Play reports purchases.
     */
    public PurchaseCallback purchaseListener = new PurchaseCallback() {

        @Override
        public final void launchBillingFlow(List productList) {
            if (!productList.isEmpty()) {
                // Only the first returned product is used.
                ProductDetails productDetails = (ProductDetails) productList.get(0);
                // This is the same object, read back through the field.
                PurchaseCallback callback = PaymentManager.this.purchaseListener;
                Activity currentActivity = PaymentManager.this.activity;
                if (productDetails != null) {
                    ArrayList detailsParamsList = new ArrayList<>();
                    // Takes the token of the first subscription offer; an empty offer list throws
                    // IndexOutOfBoundsException here.
                    detailsParamsList.add(BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(productDetails)
                            .setOfferToken(productDetails.getSubscriptionOfferDetails().get(0).getOfferToken())
                            .build());
                    BillingFlowParams flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(detailsParamsList).build();
                    // The listener is only registered after an OK launch result, so purchase
                    // updates reach handlePurchases only after at least one successful launch.
                    if (BillingManager.getInstance().billingClient.launchBillingFlow(currentActivity, flowParams).getResponseCode()
                            == BillingClient.BillingResponseCode.OK) {
                        BillingManager.getInstance().purchaseListener = callback;
                    }
                }
            }
        }

        @Override
        public final void handlePurchases(List purList) {

            // A null list does nothing. Each purchase in the list is verified separately, with its
            // own loading dialog and server request.
            if (purList != null) {
                for (int i = 0; i < purList.size(); i++) {
                    Purchase info = (Purchase) purList.get(i);
                    String orderId = getOrderId(info);
                    String purchaseToken = getPurchaseToken(info);

                    LoadingDialog.show(activity);
                    // Uses the productId stored by the last startPurchase, not one taken from the
                    // purchase.
                    HttpManager.getInstance().payment(productId, orderId, purchaseToken, new PaymentVerifyListener(PaymentManager.this));
                }
            }
        }

        private String getOrderId(Purchase purchase) {
            return purchase.getOrderId();
        }

        private String getPurchaseToken(Purchase purchase) {
            return purchase.getPurchaseToken();
        }
    };

    /**
     * Builds the analytics parameters: Result is the given string and Source is a label chosen
     * from sourceType. For example, sourceType 10 gives Out_Of_Likes and 7 gives Instant Chat.
     * Values such as 2, 3 or -1 match no case, so the event is logged without a Source key.
     */
    public static void reportPurchase(PaymentManager paymentManager, String result) {
        HashMap map = new HashMap();
        map.put("Result", result);
        int sourceType = paymentManager.sourceType;

            if (sourceType == 5) {
                map.put("Source", "Global_Model");
            } else if (sourceType == 6) {
               map.put("Source", "Voice Chat");
            } else if (sourceType != 7) {
                switch (sourceType) {
                    case 0:
                        map.put("Source", "Premium_Member");
                        break;
                    case 1:
                        map.put("Source", "Direct_Chat");
                        break;
                    default:
                        switch (sourceType) {
                            case 4:
                                map.put("Source", "Rewind");
                                break;
                            case 10:
                                map.put("Source", "Out_Of_Likes");
                                break;
                            case 11:
                                map.put("Source", "Third_Notice");
                                break;
                            case 12:
                                map.put("Source", "Who_Likes_Me_Page");
                                break;
                        }
                }
            } else {
                map.put("Source", "Instant Chat");
            }

        // A vipType of 1 logs the Gold purchase event; 0, the default, and any other value log the
        // Plus event.
        if (paymentManager.vipType == 1) {
            AnalyticsTracker.logEvent(AnalyticsKey.Hoya_Gold_Purchase, map);
        } else {
            AnalyticsTracker.logEvent(AnalyticsKey.Hoya_Plus_Purchase, map);
        }
    }
}
