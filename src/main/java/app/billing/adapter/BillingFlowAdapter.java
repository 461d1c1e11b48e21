/*
 * Implements the purchase-flow contract by handing every launch to the held BillerImpl, so callers
 * depend only on PurchaseFlowLauncher.
 */
package app.billing.adapter;

import android.app.Activity;

import app.billing.contract.PurchaseFlowLauncher;
import app.billing.model.ProductInfo;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class BillingFlowAdapter implements PurchaseFlowLauncher {
    public final BillerImpl biller;

    public BillingFlowAdapter(BillerImpl biller) {
        Intrinsics.checkNotNullParameter(biller, "biller");
        this.biller = biller;
    }

    @Override // app.billing.contract.PurchaseFlowLauncher
    public Object launchBillingFlow(Activity activity, ProductInfo productInfo, Continuation<? super Boolean> continuation) {
        return this.biller.launchBillingFlow(activity, productInfo, continuation);
    }
}
