package app.billing.model;

import k.a.l3.x;

public interface ProductInfo {

    public enum BillingPeriod {
        ONCE,
        DAY,
        WEEK,
        MONTH,
        YEAR,
        /**
         * UNKNOWN covers subscription periods SkuPeriodKt does not map, such as P3M.
         */
        UNKNOWN
    }

    x<BillingPeriod> getBillingPeriods();

    ProductType getProductType();

    String getSku();

    x<String> getTitleFlow();
}
