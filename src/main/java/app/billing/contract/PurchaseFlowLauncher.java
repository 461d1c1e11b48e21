package app.billing.contract;

import android.app.Activity;

import app.billing.model.ProductInfo;

import kotlin.coroutines.Continuation;

public interface PurchaseFlowLauncher {
    /**
     * Kotlin suspend signature: the Boolean outcome is delivered through the continuation.
     */
    Object launchBillingFlow(Activity activity, ProductInfo productInfo, Continuation<? super Boolean> continuation);
}
