package callbacks;

/**
 * Started when the user picks a plan in one of the premium dialogs; the host starts the purchase
 * of productId with the two values PaymentManager.startPurchase takes after it.
 */
public interface PaymentCallback {
    void onPayment(String productId, int sourceType, int identifyTimes);
}
