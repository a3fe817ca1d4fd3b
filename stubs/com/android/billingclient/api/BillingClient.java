// Stand-in for Play Billing's BillingClient (com.android.billingclient): no store here. It lists this app's store
// products with their prices, but every purchase flow ends unpaid (as if the user left the payment sheet) unless a
// test has called approveNextPurchaseForTest() first; nothing else makes a purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class BillingClient {

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int DEVELOPER_ERROR = 5;
    }

    /** The store listing: subscription product id and its price in micros of US dollars. */
    private static final Map<String, Long> SUBSCRIPTIONS = new LinkedHashMap<>();

    static {
        SUBSCRIPTIONS.put("1_month_hoyaplus_subscription", 9_990_000L);
        SUBSCRIPTIONS.put("3_months_hoyaplus_subscription", 24_990_000L);
        SUBSCRIPTIONS.put("12_months_hoyaplus_subscription", 59_990_000L);
        SUBSCRIPTIONS.put("1_month_hoyagold_subscription", 9_990_000L);
        SUBSCRIPTIONS.put("3_months_hoyagold_subscription", 29_990_000L);
        SUBSCRIPTIONS.put("12_months_hoyagold_subscription", 99_990_000L);
    }

    private static final SecureRandom RANDOM = new SecureRandom();
    private static String approvedPurchaseToken;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    /**
     * For a test only: the next purchase flow ends paid. Returns the purchase token that the purchase
     * will carry.
     */
    public static synchronized String approveNextPurchaseForTest() {
        approvedPurchaseToken = UUID.randomUUID().toString();
        return approvedPurchaseToken;
    }

    private static synchronized String takeApprovedPurchaseToken() {
        String token = approvedPurchaseToken;
        approvedPurchaseToken = null;
        return token;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener listener) {
        // The connection is ready at once and setup always answers OK, so
        // onBillingServiceDisconnected is never called, unlike the real client, which binds to the
        // Play service and can fail or drop.
        ready = true;
        mainHandler.post(() -> listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, "")));
    }

    public void endConnection() {
        ready = false;
    }

    /** Answers with the listed products among those asked for, on the main thread. */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        if (!ready) {
            mainHandler.post(() -> listener.onProductDetailsResponse(disconnected(), new ArrayList<>()));
            return;
        }
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            Long priceMicros = SUBSCRIPTIONS.get(product.productId);
            // Only subscription ids from the fixed list are found, and in-app products and other
            // ids are dropped, where the real client answers from the app's Play Console listing.
            if (priceMicros != null && ProductType.SUBS.equals(product.productType)) {
                // Prices are always shown as US dollars in US style, whereas the store gives each
                // user's local currency and format.
                NumberFormat format = NumberFormat.getCurrencyInstance(Locale.US);
                format.setCurrency(Currency.getInstance("USD"));
                found.add(new ProductDetails(product.productId, ProductType.SUBS, Collections.singletonList(
                        new ProductDetails.SubscriptionOfferDetails(offerToken(product.productId),
                                new ProductDetails.PricingPhase(priceMicros, format.format(priceMicros / 1_000_000.0))))));
            }
        }
        mainHandler.post(() -> listener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), found));
    }

    /**
     * Shows the payment sheet for the first product. Its outcome reaches the PurchasesUpdatedListener
     * on the main thread: the user leaves it (USER_CANCELED), unless a test approved this purchase.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return disconnected();
        }
        // Only the first product is used and no sheet is shown, unlike the real client, which
        // opens Google Play's purchase screen.
        BillingFlowParams.ProductDetailsParams item = params.productDetailsParamsList.get(0);
        String productId = item.productDetails.getProductId();
        if (!offerToken(productId).equals(item.offerToken)) {
            return new BillingResult(BillingResponseCode.DEVELOPER_ERROR, "Invalid offer token.");
        }
        String purchaseToken = takeApprovedPurchaseToken();
        mainHandler.post(() -> {
            if (purchaseToken == null) {
                purchasesUpdatedListener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED, "User canceled."), null);
                return;
            }
            try {
                JSONObject json = new JSONObject()
                        .put("orderId", String.format(Locale.US, "GPA.%04d-%04d-%04d-%05d",
                                RANDOM.nextInt(10000), RANDOM.nextInt(10000), RANDOM.nextInt(10000), RANDOM.nextInt(100000)))
                        .put("packageName", activity.getPackageName())
                        .put("productId", productId)
                        .put("purchaseTime", System.currentTimeMillis())
                        .put("purchaseState", 0)
                        .put("purchaseToken", purchaseToken)
                        .put("autoRenewing", true)
                        .put("acknowledged", false);
                // The signature is an empty string, unlike a store purchase, which is signed with
                // the app's license key.
                purchasesUpdatedListener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK, ""),
                        Collections.singletonList(new Purchase(json.toString(), "")));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        });
        return new BillingResult(BillingResponseCode.OK, "");
    }

    private static String offerToken(String productId) {
        return UUID.nameUUIDFromBytes(("base-plan:" + productId).getBytes()).toString();
    }

    private static BillingResult disconnected() {
        return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;
        private PendingPurchasesParams pendingPurchasesParams;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            this.pendingPurchasesParams = params;
            return this;
        }

        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (pendingPurchasesParams == null || !pendingPurchasesParams.oneTimeProductsEnabled) {
                throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
            }
            return new BillingClient(listener);
        }
    }
}
