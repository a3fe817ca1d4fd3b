package com.lanrebex.hoya.payment;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import analytics.AnalyticsTracker;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.c_2;
import com.android.billingclient.api.f_2;
import com.android.billingclient.api.i_2;
import com.android.billingclient.api.l_2;
import com.google.android.gms.internal.play_billing.zzm;
import com.google.android.gms.internal.play_billing.zzu;
import com.lanrebex.hoya.config.AnalyticsKey;
import com.lanrebex.hoya.customview.loaddialog.LoadingDialog;
import com.lanrebex.hoya.net.HttpManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Process-wide singleton. Purchase state lives in its fields, so a second startPurchase before the
 * first finishes replaces the activity, product id, source, VIP type and callback used by the
 * first.
 */
public class PaymentManager {

    public PaymentContext paymentContext;
    public static PaymentManager instance = null;
    public Activity activity;
    public String productId;
    public int sourceType = -1;
    public int vipType = 0;
    public PaymentResultCallback resultCallback;

    private PaymentManager(Context context) {
        paymentContext = new PaymentContext(context);
    }

    /**
     * The context is used only on the first call; later calls ignore their argument.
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

        String[] productIds = new String[] {productId};
        c_2 billingClient = BillingManager.getInstance().billingClient;
        // Product details can only be queried on a connected client
        if (billingClient != null && billingClient.b()) {
            LoadingDialog.show(paymentContext.context);
            ArrayList productList = new ArrayList<>();
            // Only productIds[0] is queried; the array always holds exactly one id.
            for (int index = 0; index < 1; index++) {
                String id = productIds[index];
                l_2.b_2.a_2 productBuilder = new l_2.b_2.a_2(null);
                productBuilder.a = id;
                productBuilder.b = productType;
                productList.add(productBuilder.a());
            }
            l_2.a_2 paramsBuilder = new l_2.a_2(null);
            paramsBuilder.a(productList);
            l_2 queryParams = new l_2(paramsBuilder, null);
            BillingManager.getInstance().billingClient.d(queryParams, new PurchaseQueryListener(purchaseListener));
        }
    }

    /**
     * Starts checkout from the query result and, once checkout is registered, also receives the
     * resulting purchases.
     */
    public PurchaseCallback purchaseListener = new PurchaseCallback() {

        @Override
        public final void launchBillingFlow(ArrayList productList) {
            // Only the first product is bought; any further products in the list are ignored.
            if (!productList.isEmpty()) {
                i_2 productDetails = (i_2) productList.get(0);
                PurchaseCallback callback = PaymentManager.this.purchaseListener;
                Activity currentActivity = PaymentManager.this.activity;
                if (productDetails != null) {
                    ArrayList detailsParamsList = new ArrayList<>();
                    f_2.b_2.a_2 detailsBuilder = new f_2.b_2.a_2(null);
                    detailsBuilder.a = productDetails;
                    if (productDetails.a() != null) {
                        detailsBuilder.b = productDetails.a().a;
                    }
                    // Takes the token of the first offer in productDetails.h; an empty offer list
                    // throws IndexOutOfBoundsException here.
                    detailsBuilder.b = ((i_2.d_2) productDetails.h.get(0)).a;
                    zzm.zzc(detailsBuilder.a, "ProductDetails is required for constructing ProductDetailsParams.");
                    zzm.zzc(detailsBuilder.b, "offerToken is required for constructing ProductDetailsParams.");
                    detailsParamsList.add(new f_2.b_2(detailsBuilder, null));
                    f_2.a_2 flowBuilder = new f_2.a_2(null);
                    // With the single entry built above, the type and package checks that follow
                    // never throw: index 0 is skipped and the first entry is compared with itself.
                    boolean hasProducts = !(flowBuilder.a = new ArrayList<>(detailsParamsList)).isEmpty();
                    if (!hasProducts) {
                        throw new IllegalArgumentException("Details of the products must be provided.");
                    }
                    f_2.b_2 firstParams = (f_2.b_2) flowBuilder.a.get(0);
                    for (int index = 0; index < flowBuilder.a.size(); index++) {
                        f_2.b_2 params = (f_2.b_2) flowBuilder.a.get(index);
                        if (params == null) {
                            throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                        }
                        if (index != 0 && !params.a.d.equals(firstParams.a.d) && !params.a.d.equals("play_pass_subs")) {
                            throw new IllegalArgumentException("All products should have same ProductType.");
                        }
                    }
                    String packageName = firstParams.a.b.optString("packageName");
                    for (f_2.b_2 params : (ArrayList<f_2.b_2>) flowBuilder.a) {
                        if (!firstParams.a.d.equals("play_pass_subs") && !params.a.d.equals("play_pass_subs")
                                && !packageName.equals(params.a.b.optString("packageName"))) {
                            throw new IllegalArgumentException("All products must have the same package name.");
                        }
                    }
                    f_2 flowParams = new f_2(null);
                    flowParams.a = hasProducts && !((f_2.b_2) flowBuilder.a.get(0)).a.b.optString("packageName")
                            .isEmpty();
                    flowParams.b = null;
                    flowParams.c = null;
                    f_2.c_2.a_2 updateParamsBuilder = flowBuilder.b;
                    int hasOldPurchaseInfo;
                    // Both arguments are null, so hasOldPurchaseInfo is always 0 and
                    // hasExternalTransactionId is always false; the check on 402 cannot throw.
                    if (TextUtils.isEmpty(null) && TextUtils.isEmpty(null)) {
                        hasOldPurchaseInfo = 0;
                    } else {
                        hasOldPurchaseInfo = 1;
                    }
                    boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
                    if (hasOldPurchaseInfo != 0 && hasExternalTransactionId) {
                        throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                    }
                    // Throws unless updateParamsBuilder.a is true, since no old purchase
                    // information is ever supplied.
                    if (!updateParamsBuilder.a && hasOldPurchaseInfo == 0 && !hasExternalTransactionId) {
                        throw new IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.");
                    }
                    f_2.c_2 updateParams = new f_2.c_2(null);
                    updateParams.a = null;
                    updateParams.c = 0;
                    updateParams.d = 0;
                    updateParams.b = null;
                    flowParams.d = updateParams;
                    flowParams.f = new ArrayList<>();
                    flowParams.g = false;
                    ArrayList productParams = flowBuilder.a;
                    flowParams.e = productParams != null ? zzu.zzj(productParams) : zzu.zzk();
                    // The listener is only registered after a zero launch result, so purchase
                    // updates reach handlePurchases only after at least one successful launch.
                    if (BillingManager.getInstance().billingClient.c(currentActivity, flowParams).a == 0) {
                        BillingManager.getInstance().purchaseListener = callback;
                    }
                }
            }
        }

        @Override
        public final void handlePurchases(List purList) {

            // A null list is ignored. Each purchase sends its own verification request and shows
            // the dialog again.
            if (purList != null) {
                for (int i = 0; i < purList.size(); i++) {
                    Purchase info = (Purchase) purList.get(i);
                    String orderId = getOrderId(info);
                    String purchaseToken = getPurchaseToken(info);

                    LoadingDialog.show(activity);
                    // Uses the product id from the last startPurchase, not one taken from the
                    // purchase.
                    HttpManager.getInstance().payment(productId, orderId, purchaseToken, new PaymentVerifyListener(PaymentManager.this));
                }
            }
        }

        private String getOrderId(Purchase purchase) {
            JSONObject json = purchase.c;
            // An empty or missing orderId is sent as null.
            return TextUtils.isEmpty(json.optString("orderId")) ? null : json.optString("orderId");
        }

        private String getPurchaseToken(Purchase purchase) {
            JSONObject json = purchase.c;
            // Prefers "token" and falls back to "purchaseToken"; if neither exists the result is
            // an empty string.
            return json.optString("token", json.optString("purchaseToken"));
        }
    };

    public static void reportPurchase(PaymentManager paymentManager, String result) {
        HashMap map = new HashMap();
        map.put("Result", result);
        int sourceType = paymentManager.sourceType;

            // Unlisted values, including the default -1 and 2, 3, 8 and 9, add no Source entry.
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

        // vipType 1 is logged as a Gold purchase; every other value, including the default 0, is
        // logged as Plus.
        if (paymentManager.vipType == 1) {
            AnalyticsTracker.logEvent(AnalyticsKey.Hoya_Gold_Purchase, map);
        } else {
            AnalyticsTracker.logEvent(AnalyticsKey.Hoya_Plus_Purchase, map);
        }
    }
}
