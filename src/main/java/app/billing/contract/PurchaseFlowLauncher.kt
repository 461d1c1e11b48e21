package app.billing.contract

import android.app.Activity

import app.billing.model.ProductInfo

interface PurchaseFlowLauncher {
    /**
     * Kotlin suspend signature: the Boolean outcome is delivered through the continuation.
     */
    suspend fun launchBillingFlow(activity: Activity, productInfo: ProductInfo): Boolean
}
