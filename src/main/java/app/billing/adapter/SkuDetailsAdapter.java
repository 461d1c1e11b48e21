package app.billing.adapter;

import com.android.billingclient.api.SkuDetails;

import app.billing.query.SkuDetailsSource;

import j.z.d.Intrinsics;

import java.util.List;

import k.a.l3.k0;

/**
 * Adapts BillerImpl to SkuDetailsSource.
 */
public final class SkuDetailsAdapter implements SkuDetailsSource {
    public final BillerImpl biller;

    public SkuDetailsAdapter(BillerImpl billerImpl) {
        Intrinsics.e(billerImpl, "biller");
        this.biller = billerImpl;
    }

    @Override // app.billing.query.SkuDetailsSource
    public k0<List<SkuDetails>> invoke() {
        // Always the premium details; no other product set is reachable through this source.
        return this.biller.getPremiumDetails();
    }
}
