package com.lanrebex.hoya.net.request;

public class PaymentRequest {

    private String productId;
    private String orderId;
    private String purchaseToken;
    private String timezone;

    /**
     * The order is productId, orderId, purchaseToken, timezone; since all four are Strings, the
     * compiler cannot catch arguments given in the wrong order.
     */
    public PaymentRequest(String productId, String orderId, String purchaseToken, String timezone) {
        this.productId = productId;
        this.orderId = orderId;
        this.purchaseToken = purchaseToken;
        this.timezone = timezone;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getProductId() {
        return productId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }


}
