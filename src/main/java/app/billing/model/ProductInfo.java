/*
 * Describes a product by SKU and type, with its title and billing period held in mutable state
 * flows.
 */
package app.billing.model;

import kotlinx.coroutines.flow.MutableStateFlow;

public interface ProductInfo {

    public enum BillingPeriod {
        ONCE,
        DAY,
        WEEK,
        MONTH,
        YEAR,
        UNKNOWN
    }

    MutableStateFlow<BillingPeriod> getBillingPeriods();

    ProductType getProductType();

    String getSku();

    MutableStateFlow<String> getTitleFlow();
}
