/*
 * Provider of the PremiumOnceSku via PurchaseModule.defaultSku. That method constructs a new
 * object on every call, so repeated get() calls yield distinct instances.
 */
package app.di;

import app.task.billing.PremiumOnceSku;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideDefaultSku implements Provider<PremiumOnceSku> {
    private final PurchaseModule purchaseModule;

    public ProvideDefaultSku(PurchaseModule purchaseModule) {
        this.purchaseModule = purchaseModule;
    }

    @Override
    public PremiumOnceSku get() {
        return defaultSku(purchaseModule);
    }

    public static PremiumOnceSku defaultSku(PurchaseModule purchaseModule) {
        PremiumOnceSku sku = purchaseModule.defaultSku();
        // Throws NullPointerException if defaultSku returns null.
        Preconditions.checkNotNullFromProvides(sku);
        return sku;
    }
}
