/*
 * Exposes two state flows: the latest purchases-update result and a billing client, both nullable.
 */
package app.billing

import com.android.billingclient.api.BillingClient

import app.billing.result.PurchasesUpdatedResult

import kotlinx.coroutines.flow.StateFlow

interface BillingFlows {
    val purchasesFlow: StateFlow<PurchasesUpdatedResult?>

    val resultFlow: StateFlow<BillingClient?>
}
