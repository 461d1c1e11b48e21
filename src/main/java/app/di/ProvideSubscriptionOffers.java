/*
 * Supplies the consumable-product set from PurchaseModule.subscriptionOffers, which returns an
 * empty set. Callers therefore get no consumable offers, but they still receive a non-null set.
 */
package app.di;

import app.billing.model.ConsumableProduct;

import java.util.Set;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideSubscriptionOffers implements Provider<Set<ConsumableProduct>> {
    private final PurchaseModule purchaseModule;

    public ProvideSubscriptionOffers(PurchaseModule purchaseModule) {
        this.purchaseModule = purchaseModule;
    }

    @Override
    public Set<ConsumableProduct> get() {
        return subscriptionOffers(purchaseModule);
    }

    public static Set<ConsumableProduct> subscriptionOffers(PurchaseModule purchaseModule) {
        Set<ConsumableProduct> offers = purchaseModule.subscriptionOffers();
        // The empty set passes this check; only a null return throws NullPointerException.
        Preconditions.checkNotNullFromProvides(offers);
        return offers;
    }
}
