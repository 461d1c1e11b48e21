package app.billing.contract

import android.app.Activity

import app.billing.model.ProductInfo

interface PurchaseFlowLauncher {
    /**
     * Suspends until the purchase flow is launched; returns whether it was.
     */
    suspend fun launchBillingFlow(activity: Activity, productInfo: ProductInfo): Boolean
}
