/*
 * Wraps Play Billing's callback API in coroutines and flows. Private await helpers suspend until a
 * single acknowledge, consume or SKU-details callback fires, and the public extensions are built
 * on them. connectionAsFlow emits the setup response code and ends the flow when setup fails or
 * the service disconnects. waitUntilReady polls each upstream client until it is ready, under a
 * timeout. queryAcknowledgeAndConsumePurchases reads cached purchases, matches each to a known
 * product by SKU, and acknowledges or consumes it, returning the products whose step succeeded.
 */
package app.billing.filter

import android.util.Log
import app.billing.model.AcknowledgeableProduct
import app.billing.model.ConsumableProduct
import app.billing.model.ProductInfo
import app.billing.model.ProductType
import app.billing.result.ConsumeResult
import app.billing.result.SkuDetailsResult
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import java.util.concurrent.CancellationException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retry

/**
 * Resumes with whatever BillingResult the callback delivers, errors included; callers decide
 * success through isResponseOk.
 */
private suspend fun BillingClient.awaitAcknowledge(
    params: AcknowledgePurchaseParams,
): BillingResult = suspendCancellableCoroutine { continuation ->
    acknowledgePurchase(params) { billingResult ->
        continuation.resume(
            value = billingResult,
            onCancellation = {},
        )
    }
}

private suspend fun BillingClient.awaitConsume(
    params: ConsumeParams,
): ConsumeResult = suspendCancellableCoroutine { continuation ->
    consumeAsync(params) { billingResult, purchaseToken ->
        continuation.resume(
            value = ConsumeResult(
                billingResult,
                purchaseToken,
            ),
            onCancellation = {},
        )
    }
}

private suspend fun BillingClient.awaitSkuDetails(
    params: SkuDetailsParams,
): SkuDetailsResult = suspendCancellableCoroutine { continuation ->
    querySkuDetailsAsync(params) { billingResult, skuDetails ->
        continuation.resume(
            value = SkuDetailsResult(
                billingResult,
                skuDetails,
            ),
            onCancellation = {},
        )
    }
}

/**
 * Transforms a [BillingClient] into a [Flow] that will be active when [BillingClient] is
 * connected to Play Billing, and fails if the connection fails.
 */
@ExperimentalCoroutinesApi
internal suspend fun BillingClient.connectionAsFlow() = callbackFlow {
    startConnection(
        object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                val responseOk = result.responseCode
                Log.d("Billing", "Billing service connected..")

                // The code is sent before the check below, so collectors receive even a failing
                // code before the flow is cancelled.
                runCatching { trySend(responseOk) }

                if (responseOk != BillingClient.BillingResponseCode.OK) {
                    cancel(CancellationException("onBillingSetupFinished failed with responseCode=$responseOk"))
                }
            }

            override fun onBillingServiceDisconnected() {
                Log.d("Billing", "Billing service disconnected..")

                // Sends -1 as a disconnect marker, then cancels, so collectors see the marker
                // before the flow ends.
                runCatching { trySend(-1) }

                cancel(CancellationException("onBillingServiceDisconnected"))
            }
        },
    )

    // Keeps the flow open after startConnection returns, until a callback cancels it or the
    // collector stops; the empty block leaves the client connected on close.
    awaitClose { }
}

/**
 * Will wait until each emitted [BillingClient] is ready, retrying with a fixed [retryDelay]
 * in milliseconds and giving up after [timeout] milliseconds.
 */
@ExperimentalCoroutinesApi
internal fun Flow<BillingClient?>.waitUntilReady(
    retryDelay: Long = 500L,
    timeout: Long = 10000L,
): Flow<BillingClient> = flatMapLatest { client ->
    val resultingFlow = flow {
        // Throwing lets the retry operator below re-run this flow; a null client is treated the
        // same as one that is not ready.
        if (client == null || !client.isReady) {
            throw RuntimeException("Not ready")
        }
        emit(client)
    }.retry { cause ->
        // Fixed amount of delay until next try.
        (cause is RuntimeException).also { delay(retryDelay) }
    }

    // withTimeout bounds the whole polling loop: with the defaults that is about 20 checks, 500 ms
    // apart, before a timeout ends the flow. flatMapLatest cancels polling for an older client
    // once a new one arrives.
    flow {
        withTimeout(timeout) {
            resultingFlow.collect { emit(it) }
        }
    }
}

/**
 * Reads both "inapp" and "subs" purchases without suspending; a null list counts as empty.
 */
private fun BillingClient.queryAllPurchases(): List<Purchase> = setOf("inapp", "subs").flatMap {
    queryPurchases(it)
        .purchasesList
        .orEmpty()
}

/**
 * Keeps only the requested products of this type, removes duplicate SKUs, and issues one query for
 * that type.
 */
private suspend fun BillingClient.querySkuDetailsForType(sks: Set<ProductInfo>, type: ProductType): SkuDetailsResult {
    val params = SkuDetailsParams.newBuilder()
        .setSkusList(sks.filter { it.productType == type }.toSet().map(ProductInfo::getSku))
        .setType(ProductTypeKt.toQueryValue(type))
        .build()
    return awaitSkuDetails(params)
}

/**
 * Queries SUBS, then INAPP; a type whose response is not OK is dropped, so the list may hold only
 * one type's details.
 */
suspend fun BillingClient.querySkuDetails(sks: Set<ProductInfo>): List<SkuDetails> = setOf(ProductType.SUBS, ProductType.INAPP).map{ querySkuDetailsForType(sks, it) }.filter { it.result.isResponseOk() }.flatMap { it.data.orEmpty() }

internal suspend fun BillingClient.queryAcknowledgeAndConsumePurchases(sks: Set<ProductInfo>): QueryResult {

    // Unknown SKUs are skipped. toMap keys by product, so a later purchase of the same product
    // overwrites an earlier result. Example: acknowledgeable A succeeds and consumable C fails,
    // giving QueryResult({A}, {}).
    return queryAllPurchases()
        .mapNotNull { purchase ->

            val product = SkuFinderKt.findBySku(sks, purchase.sku) ?: return@mapNotNull null

            product to acknowledgeOrConsume(purchase, product)
        }
        .toMap()
        .filterValues { it }
        .keys.run {
            QueryResult(
                filterIsInstance<AcknowledgeableProduct>().toSet(),
                filterIsInstance<ConsumableProduct>().toSet()
            )
        }
}

/**
 * Products of neither kind yield false and so never appear in the result.
 */
private suspend fun BillingClient.acknowledgeOrConsume(
    purchase: Purchase,
    product: ProductInfo,
) = when(product) {
    is AcknowledgeableProduct -> acknowledgePurchase(purchase)
    is ConsumableProduct -> consumePurchase(purchase)
    else -> false
}

/**
 * Only a PURCHASED, unacknowledged purchase triggers a call and returns its OK status. A PURCHASED
 * one that is already acknowledged returns true with no call, and any other state returns false.
 */
suspend fun BillingClient.acknowledgePurchase(purchase: Purchase) = purchase
    .takeIf { it.purchaseState == Purchase.PurchaseState.PURCHASED }
    ?.takeIf { it.isAcknowledged.not() }
    ?.let {
        AcknowledgePurchaseParams
            .newBuilder()
            .setPurchaseToken(it.purchaseToken)
            .build()
            .run {
                awaitAcknowledge(this).isResponseOk()
            }
    } ?: purchase.takeIf { it.purchaseState == Purchase.PurchaseState.PURCHASED }?.isAcknowledged ?: false


/**
 * Only a PURCHASED purchase is consumed, returning whether the response was OK; any other state
 * returns false without a call.
 */
suspend fun BillingClient.consumePurchase(purchase: Purchase): Boolean =
    purchase.takeIf { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        ?.run {
        ConsumeParams
            .newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
            .run { awaitConsume(this) }
            .let { it.result.isResponseOk() }
    } ?: false
