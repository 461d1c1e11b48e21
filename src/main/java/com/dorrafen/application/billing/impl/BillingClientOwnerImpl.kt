/*
 * Owns a single BillingClient whose life follows the whole app process: it registers with
 * ProcessLifecycleOwner, builds the client in onCreate and ends its connection in onDestroy. The
 * client is published through a StateFlow, and a shared flow eagerly connects whichever non-null
 * client is current, switching to the new client's connection when the client changes. Purchase
 * updates from the client's listener are stored in a second StateFlow as the latest result.
 */
package com.dorrafen.application.billing.impl

import android.content.Context

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

import app.billing.BillingFlows
import app.billing.filter.connectionAsFlow
import app.billing.result.PurchasesUpdatedResult

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.flow.shareIn

class BillingClientOwnerImpl(private val context: Context) : BillingFlows, DefaultLifecycleObserver {

    /**
     * Null before onCreate and after onDestroy, so consumers of resultFlow must handle the null
     * case.
     */
    private val mutableBillingClient = MutableStateFlow<BillingClient?>(null)
    private val billingClientFlow = mutableBillingClient.asStateFlow()

    // Keeps the current client connected, retrying 3 seconds after each failure.
    private val billingConnection =
        resultFlow.filterNotNull().flatMapLatest { client ->
            client.connectionAsFlow()
                .retry {
                    delay(3000L)
                    // Returning true retries on any exception, so the connection is retried for as
                    // long as the shared flow runs.
                    true
                }
        }.shareIn(ProcessLifecycleOwner.get().lifecycleScope, SharingStarted.Eagerly, 1)

    /**
     * Holds only the most recent purchase update, null until the first listener callback, so a
     * slow collector may miss intermediate ones.
     */
    private val mutablePurchaseUpdates = MutableStateFlow<PurchasesUpdatedResult?>(null)
    private val purchaseUpdates = mutablePurchaseUpdates.asStateFlow()

    private fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        mutablePurchaseUpdates.value = PurchasesUpdatedResult(result, purchases)
    }

    private val purchaseListener = PurchasesUpdatedListener { result, purchases ->
        onPurchasesUpdated(result, purchases)
    }

    /**
     * addObserver replays earlier lifecycle events, so onCreate still fires when the process is
     * already past CREATED.
     */
    init {
        ProcessLifecycleOwner.get()
            .lifecycle
            .addObserver(this)
    }

    override val resultFlow: StateFlow<BillingClient?>
        get() = billingClientFlow

    override val purchasesFlow: StateFlow<PurchasesUpdatedResult?>
        get() = purchaseUpdates

    override fun onDestroy(owner: LifecycleOwner) {
        mutableBillingClient.value?.run {
            endConnection()
        }
        // Clearing after endConnection leaves resultFlow reporting that no client is available.
        mutableBillingClient.value = null
    }

    override fun onCreate(owner: LifecycleOwner) {
        BillingClient.newBuilder(context.applicationContext)
            .apply {
                setListener(purchaseListener)
                enablePendingPurchases()
            }
            .build().also {
                mutableBillingClient.value = it
            }
    }
}
