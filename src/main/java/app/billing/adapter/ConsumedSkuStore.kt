/*
 * In-memory BillingRepository: acknowledged products accumulate in a StateFlow set that observers
 * read, while each consumed product is emitted in turn on a SharedFlow with no replay, so an emit
 * with no collector is dropped.
 */
package app.billing.adapter

import app.billing.contract.BillingRepository
import app.billing.model.AcknowledgeableProduct
import app.billing.model.ConsumableProduct
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class ConsumedSkuStore : BillingRepository {

    private val skuState = MutableStateFlow<Set<AcknowledgeableProduct>>(emptySet())
    private val skus = skuState.asStateFlow()

    private val purchaseEvents = MutableSharedFlow<ConsumableProduct>()
    private val purchaseFlow = purchaseEvents.asSharedFlow()

    override suspend fun consumePurchases(vararg skus: ConsumableProduct) {
        skus.forEach { purchaseEvents.emit(it) }
    }

    override fun acknowledgePurchases(vararg skus: AcknowledgeableProduct) {
        // Set union keeps one entry per duplicate product, and assigning a new set is what
        // notifies collectors.
        skuState.value += skus
    }

    override fun observeAcknowledged(): StateFlow<Set<AcknowledgeableProduct>> {
        return skus
    }

}
