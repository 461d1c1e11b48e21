/*
 * Declares purchase handling: acknowledging and consuming products, a state flow of the
 * acknowledged ones, and a nested factory.
 */
package app.billing.contract

import app.billing.model.AcknowledgeableProduct
import app.billing.model.ConsumableProduct

import kotlinx.coroutines.flow.StateFlow

interface BillingRepository {

    interface BillingRepositoryFactory {
        fun createRepository(): BillingRepository
    }

    /**
     * Not suspending, unlike consumePurchases; vararg, so it takes any number of products.
     */
    fun acknowledgePurchases(vararg acknowledgeableProductArr: AcknowledgeableProduct)

    /**
     * Suspends until the given purchases are consumed.
     */
    suspend fun consumePurchases(vararg consumableProductArr: ConsumableProduct)

    fun observeAcknowledged(): StateFlow<Set<AcknowledgeableProduct>>
}
