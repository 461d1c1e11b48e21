/*
 * Exposes billing and account state to the UI as LiveData. Each source flow is turned into a
 * StateFlow started eagerly in viewModelScope, so collection begins when the view model is built
 * and lasts until it is cleared. Each StateFlow holds a default value (false, 0 or an empty list)
 * until the source first emits, and asLiveData passes the current value on to observers. The only
 * write is updateSubscriptionInDb, which goes through the user repository.
 */
package com.dorrafen.application.presentation.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.billing.contract.BillingRepository
import app.billing.model.AcknowledgeableProduct
import app.billing.query.SkuDetailsSource
import app.categorize.GetContactsWithTasksOpen
import app.presentation.livedata.BaseViewModel
import app.task.billing.PremiumOnceSku
import com.android.billingclient.api.SkuDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import user.auth.repository.UserRepository

class BillingViewModel(
    private val firebaseDBManager: UserRepository,
    private val purchaseStateOwner: BillingRepository.BillingRepositoryFactory,
    private val premiumSkus: Set<AcknowledgeableProduct>,
    private val getSkuDetails: SkuDetailsSource,
    private val getContactsWithTasksOpen: GetContactsWithTasksOpen
) : BaseViewModel() {

    /**
     * Lateinit, so it must be assigned before any read or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var billingClient: AnalyticsTracker

    // True when any acknowledged purchase matches one of the premium SKUs
    val subscribed: LiveData<Boolean> = purchaseStateOwner.createRepository()
        .observeAcknowledged()
        .map { acks -> acks.map { it.sku }.let { acked -> premiumSkus.any { acked.contains(it.sku) } } }
        .catch { flowOf(false) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)
        .asLiveData(Dispatchers.IO)

    /**
     * Details come from the injected SkuDetailsSource; observers see an empty list until it emits.
     */
    val skuDetails: LiveData<List<SkuDetails>> = getSkuDetails()
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
        .asLiveData(Dispatchers.IO)

    /**
     * Reads 0 until the repository's count flow emits its first value.
     */
    val subscriptionCount: LiveData<Int> = firebaseDBManager.observeCount()
        .catch { flowOf(0) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0)
        .asLiveData(Dispatchers.IO)

    /**
     * Reads false until the repository's enabled flow emits.
     */
    val loggedInFb: LiveData<Boolean> = firebaseDBManager.observeEnabled()
        .catch { flowOf(false) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)
        .asLiveData(Dispatchers.IO)

    /**
     * Reads an empty list until the first emission arrives.
     */
    val contactsWithTasksOpen: LiveData<List<Long>> = getContactsWithTasksOpen()
        .catch { flowOf(emptyList<Long>()) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
        .asLiveData(Dispatchers.IO)

    /**
     * The getter runs find on every access, returning the first PremiumOnceSku in the set's
     * iteration order, or null if there is none.
     */
    val subscriptionSku get() = premiumSkus
        .find { s -> s is PremiumOnceSku }


    fun updateSubscriptionInDb() {
        // The flag is sent as the string "1" in a single-entry map.
        firebaseDBManager.updateSettings(mapOf("isSubscribed" to "1"))
    }
}
