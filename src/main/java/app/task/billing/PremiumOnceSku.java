/*
 * Describes one purchasable product for the billing layer as an AcknowledgeableProduct: an SKU
 * string, a mutable flow carrying the displayed price text, a product type and a mutable flow of
 * billing periods. The no-argument constructor fills in one-time in-app defaults through the mask
 * constructor. Because the flows are public and mutable, other code can push updated price or
 * period values, which anyone sharing this instance then reads.
 */
package app.task.billing;

import app.billing.model.AcknowledgeableProduct;
import app.billing.model.ProductInfo;
import app.billing.model.ProductType;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class PremiumOnceSku implements AcknowledgeableProduct {
    public final MutableStateFlow<ProductInfo.BillingPeriod> paymentPeriod;
    public final String sku;
    public final MutableStateFlow<String> price;
    public final ProductType type;

    public PremiumOnceSku() {
        // Mask 15 is binary 1111, so all four defaults apply: SKU "master_iap", a price flow
        // starting at an empty string, type INAPP and a period flow starting at ONCE.
        this(null, null, null, null, 15, null);
    }

    public PremiumOnceSku(String sku, MutableStateFlow<String> price, ProductType type, MutableStateFlow<ProductInfo.BillingPeriod> paymentPeriod) {
        Intrinsics.checkNotNullParameter(sku, "sku");
        Intrinsics.checkNotNullParameter(price, "price");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(paymentPeriod, "paymentPeriod");
        this.sku = sku;
        this.price = price;
        this.type = type;
        this.paymentPeriod = paymentPeriod;
    }

    /**
     * Each set mask bit replaces one argument with its default: 1 for sku, 2 for price, 4 for
     * type, 8 for paymentPeriod; for example, mask 5 defaults sku and type while keeping the
     * passed price and period. Default flows are created fresh on each call.
     */
    public PremiumOnceSku(String sku, MutableStateFlow price, ProductType type, MutableStateFlow paymentPeriod, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "master_iap" : sku, (mask & 2) != 0 ? StateFlowKt.MutableStateFlow("") : price, (mask & 4) != 0 ? ProductType.INAPP : type, (mask & 8) != 0 ? StateFlowKt.MutableStateFlow(ProductInfo.BillingPeriod.ONCE) : paymentPeriod);
    }

    @Override
    public ProductType getProductType() {
        return this.type;
    }

    @Override
    public MutableStateFlow<ProductInfo.BillingPeriod> getBillingPeriods() {
        return this.paymentPeriod;
    }

    /**
     * Returns the price flow; the interface's title flow is backed by price here.
     */
    @Override
    public MutableStateFlow<String> getTitleFlow() {
        return this.price;
    }

    @Override
    public String getSku() {
        return this.sku;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PremiumOnceSku)) {
            return false;
        }
        PremiumOnceSku other = (PremiumOnceSku) obj;
        if (!Intrinsics.areEqual(getSku(), other.getSku())) {
            return false;
        }
        if (!Intrinsics.areEqual(getTitleFlow(), other.getTitleFlow())) {
            return false;
        }
        if (getProductType() != other.getProductType()) {
            return false;
        }
        if (!Intrinsics.areEqual(getBillingPeriods(), other.getBillingPeriods())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return ((((getSku().hashCode() * 31) + getTitleFlow().hashCode()) * 31) + getProductType().hashCode()) * 31 + getBillingPeriods().hashCode();
    }

    @Override
    public String toString() {
        return "PremiumOnceSku(sku=" + getSku() + ", price=" + getTitleFlow() + ", type=" + getProductType() + ", paymentPeriod=" + getBillingPeriods() + ')';
    }
}
