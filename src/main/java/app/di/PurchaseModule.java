/*
 * Declares the billing product bindings: a new PremiumOnceSku per request, a one-element
 * acknowledgeable set containing the SKU it is given, and an empty consumable set.
 */
package app.di;

import app.billing.model.AcknowledgeableProduct;
import app.billing.model.ConsumableProduct;
import app.task.billing.PremiumOnceSku;

import dagger.Module;
import dagger.Provides;

import java.util.Set;

import kotlin.collections.SetsKt;

@Module
public final class PurchaseModule {

    @Provides
    public final PremiumOnceSku defaultSku() {
        return new PremiumOnceSku();
    }

    @Provides
    public final Set<AcknowledgeableProduct> subscriptionItems(PremiumOnceSku premiumSku) {
        // Kotlin's setOf returns a read-only set, and passing the SKU here requires PremiumOnceSku
        // to be an AcknowledgeableProduct.
        return SetsKt.setOf(premiumSku);
    }

    @Provides
    public final Set<ConsumableProduct> subscriptionOffers() {
        // The empty set is read-only, so adding offers means changing this method rather than
        // mutating the result.
        return SetsKt.emptySet();
    }
}
