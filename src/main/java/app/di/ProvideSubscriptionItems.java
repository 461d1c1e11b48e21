/*
 * Provider of the acknowledgeable-product set, built by PurchaseModule.subscriptionItems from a
 * PremiumOnceSku captured at construction. The resulting set contains exactly that one SKU, so
 * every get() returns a new one-element set holding the same SKU object.
 */
package app.di;

import app.billing.model.AcknowledgeableProduct;
import app.task.billing.PremiumOnceSku;

import java.util.Set;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideSubscriptionItems implements Provider<Set<AcknowledgeableProduct>> {
    private final PurchaseModule purchaseModule;
    private final PremiumOnceSku sku;

    public ProvideSubscriptionItems(PurchaseModule purchaseModule, PremiumOnceSku sku) {
        this.purchaseModule = purchaseModule;
        this.sku = sku;
    }

    @Override
    public Set<AcknowledgeableProduct> get() {
        return subscriptionItems(purchaseModule, sku);
    }

    public static Set<AcknowledgeableProduct> subscriptionItems(PurchaseModule purchaseModule, PremiumOnceSku sku) {
        // Each call builds a fresh set, but they all wrap the single SKU passed to the
        // constructor.
        Set<AcknowledgeableProduct> items = purchaseModule.subscriptionItems(sku);
        // Throws NullPointerException on a null result.
        Preconditions.checkNotNullFromProvides(items);
        return items;
    }
}
