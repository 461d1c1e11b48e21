// Stand-in for Google Play Billing's SkuDetails (3.x API): a product as the store lists it.
package com.android.billingclient.api;

public class SkuDetails {
    private final String sku;
    private final String type;
    private final String price;

    SkuDetails(String sku, String type, String price) {
        this.sku = sku;
        this.type = type;
        this.price = price;
    }

    public String getSku() {
        return sku;
    }

    public String getType() {
        return type;
    }

    public String getPrice() {
        return price;
    }

    /** Empty for one-time products; this store lists no subscription periods. */
    public String getSubscriptionPeriod() {
        return "";
    }
}
