/*
 * Exposes the biller's premium SkuDetails state flow through the one-method SkuDetailsSource
 * contract, so consumers can collect it without depending on BillerImpl.
 */
package app.billing.adapter;

import com.android.billingclient.api.SkuDetails;

import app.billing.query.SkuDetailsSource;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.coroutines.flow.StateFlow;

public final class SkuDetailsAdapter implements SkuDetailsSource {
    public final BillerImpl biller;

    public SkuDetailsAdapter(BillerImpl billerImpl) {
        Intrinsics.checkNotNullParameter(billerImpl, "biller");
        this.biller = billerImpl;
    }

    @Override // app.billing.query.SkuDetailsSource
    public StateFlow<List<SkuDetails>> invoke() {
        return this.biller.getPremiumDetails();
    }
}
