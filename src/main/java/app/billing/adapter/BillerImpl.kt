/*
 * Queries product details and handles purchases through a billing client owner, and records
 * acknowledged and consumed products in one shared store that is handed out as the repository. Two
 * detail flows start eagerly in the process lifecycle scope when the object is built. Each writes
 * every matching product's price and billing periods into that product's own flows. The init block
 * then starts two observers: one handles purchase updates and the other re-queries existing
 * purchases each time the client flow emits. Launching a purchase reads only the cached details,
 * so it returns false until the detail query has produced the requested sku.
 */
package app.billing.adapter

import android.app.Activity
import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.billing.contract.BillingRepository
import app.billing.filter.acknowledgePurchase
import app.billing.filter.consumePurchase
import app.billing.filter.filterBillingResultOk
import app.billing.filter.SkuFinderKt
import app.billing.filter.isResponseOk
import app.billing.filter.queryAcknowledgeAndConsumePurchases
import app.billing.filter.querySkuDetails
import app.billing.filter.SkuPeriodKt
import app.billing.filter.waitUntilReady
import app.billing.model.AcknowledgeableProduct
import app.billing.model.ConsumableProduct
import app.billing.model.ProductInfo
import com.android.billingclient.api.BillingFlowParams
import com.beldanex.flowlifecycleobserver.ObserverImpl
import com.dorrafen.application.billing.impl.BillingClientOwnerImpl
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

class BillerImpl(
    private val context: Context,
    private val acknowledgeableSkus: Set<AcknowledgeableProduct>,
    private val consumableSkus: Set<ConsumableProduct>
) : BillingRepository.BillingRepositoryFactory {
    /**
     * One store instance backs every createRepository call, so all acknowledge and consume results
     * below accumulate in the same place.
     */
    private val repository = ConsumedSkuStore()
    private val billingClientOwner = BillingClientOwnerImpl(context)

    /**
     * This is the only flow launchBillingFlow searches. Until the first query finishes, its value
     * is the empty initial list.
     */
    private val skuDetails = billingClientOwner.resultFlow
        .waitUntilReady()
        .map { billingClient -> billingClient.querySkuDetails(acknowledgeableSkus + consumableSkus) }
        .onEach { newDetails ->
            for (skuDetail in newDetails) {
                // A returned detail whose sku matches no configured product is skipped instead of
                // failing the loop.
                val product = SkuFinderKt.findBySku(acknowledgeableSkus + consumableSkus, skuDetail.sku) ?: continue
                product.titleFlow.value = skuDetail.price
                product.billingPeriods.value = SkuPeriodKt.toBillingPeriod(skuDetail)
            }
        }.stateIn(scope = ProcessLifecycleOwner.get().lifecycleScope, started = SharingStarted.Eagerly, initialValue = emptyList())

    /**
     * This flow queries only the acknowledgeable skus but writes the same product flows as
     * skuDetails. For those products, whichever query finishes last decides the stored values.
     */
    val premiumDetails = billingClientOwner.resultFlow
        .waitUntilReady()
        .map { billingClient -> billingClient.querySkuDetails(acknowledgeableSkus) }
        .onEach { newDetails ->
            for (skuDetail in newDetails) {
                val product = SkuFinderKt.findBySku(acknowledgeableSkus, skuDetail.sku) ?: continue
                product.titleFlow.value = skuDetail.price
                product.billingPeriods.value = SkuPeriodKt.toBillingPeriod(skuDetail)
            }
        }.stateIn(scope = ProcessLifecycleOwner.get().lifecycleScope, started = SharingStarted.Eagerly, initialValue = emptyList())

    /**
     * The property initializers above run before this block, so both detail flows are already
     * collecting when the observers start.
     */
    init {
        observeNewPurchases()
        queryAcknowledgeAndConsumePurchases()
    }

    override fun createRepository(): BillingRepository = repository

    suspend fun launchBillingFlow(activity: Activity, productInfo: ProductInfo): Boolean {
        // This does not wait for details. If the sku is missing from the cached list, the call
        // returns false at once.
        val details = skuDetails.value.firstOrNull { it.sku == productInfo.sku } ?: return false
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setSkuDetails(details)
            .build()
        // A client that does not become ready within the timeout, or a launch response that is not
        // OK, both give false.
        return billingClientOwner.resultFlow.waitUntilReady(timeout = 2000).firstOrNull()
            ?.launchBillingFlow(activity, billingFlowParams)?.isResponseOk() ?: false
    }

    private fun observeNewPurchases() {
        val flow = combine(
            billingClientOwner.purchasesFlow.filterBillingResultOk(),
            billingClientOwner.resultFlow.waitUntilReady()
        ) { purchases, client -> client to purchases }
            .onEach { (client, purchases) ->
                // Purchases keyed by their known sku; later purchases of the same sku replace earlier ones
                val mapped = (purchases ?: emptyList()).filterNotNull().associateBy { purchase ->
                    SkuFinderKt.findBySku(acknowledgeableSkus + consumableSkus, purchase.sku)
                }.filterKeys { it != null }
                // Purchases with unknown skus were dropped above. The store is updated only when
                // client.acknowledgePurchase reports success, so a failed acknowledgement leaves
                // the product unrecorded.
                for ((ack, purchase) in mapped.filterKeys { it is AcknowledgeableProduct }) {
                    val hasBeenAcknowledged = client.acknowledgePurchase(purchase)
                    if (hasBeenAcknowledged) {
                        createRepository().acknowledgePurchases(ack as AcknowledgeableProduct)
                    }
                }
                // Consumption follows the same rule: the store records the product only if
                // consumePurchase returned true.
                for ((consumable, purchase) in mapped.filterKeys { it is ConsumableProduct }) {
                    val hasBeenConsumed = client.consumePurchase(purchase)
                    if (hasBeenConsumed) {
                        createRepository().consumePurchases(consumable as ConsumableProduct)
                    }
                }
            }
        ObserverImpl(ProcessLifecycleOwner.get(), flow) {}
    }

    private fun queryAcknowledgeAndConsumePurchases() {
        val flow = billingClientOwner.resultFlow
            .waitUntilReady()
            .onEach { billingClient ->
                val purchases = billingClient.queryAcknowledgeAndConsumePurchases(acknowledgeableSkus + consumableSkus)

                // The spread turns each result list into varargs. Both calls run on every
                // emission, even when the lists are empty.
                createRepository().acknowledgePurchases(*purchases.acknowledged.toTypedArray())
                createRepository().consumePurchases(*purchases.consumed.toTypedArray())
            }
        ObserverImpl(ProcessLifecycleOwner.get(), flow) {}
    }
}
