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
    private val purchaseStateOwner: BillingRepository,
    private val premiumSkus: Set<AcknowledgeableProduct>,
    private val getSkuDetails: SkuDetailsSource,
    private val getContactsWithTasksOpen: GetContactsWithTasksOpen
) : BaseViewModel() {

    /**
     * Must be assigned before first use; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var billingClient: AnalyticsTracker

    // True when any acknowledged purchase matches one of the premium SKUs
    val isSubscribed: LiveData<Boolean> = purchaseStateOwner.createRepository()
        .observeAcknowledged()
        .map { acks -> acks.map { it.sku }.let { acked -> premiumSkus.any { acked.contains(it.sku) } } }
        .catch { flowOf(false) }
        .stateIn(viewModelScope, SharingStarted.Companion.a(), false)
        .asLiveData(Dispatchers.b())

    /**
     * Holds an empty list until the source delivers SKU details.
     */
    val skuDetails: LiveData<List<SkuDetails>> = getSkuDetails()
        .stateIn(viewModelScope, SharingStarted.Companion.a(), emptyList())
        .asLiveData(Dispatchers.b())

    /**
     * Starts at 0 until the repository emits its first count.
     */
    val isSubscribedInFB: LiveData<Int> = firebaseDBManager.observeCount()
        .catch { flowOf(0) }
        .stateIn(viewModelScope, SharingStarted.Companion.a(), 0)
        .asLiveData(Dispatchers.b())

    val isLoggedInFB: LiveData<Boolean> = firebaseDBManager.observeEnabled()
        .catch { flowOf(false) }
        .stateIn(viewModelScope, SharingStarted.Companion.a(), false)
        .asLiveData(Dispatchers.b())

    val contactsWithTasksOpen: LiveData<List<Long>> = getContactsWithTasksOpen.observeOpenContacts()
        .catch { flowOf(emptyList<Long>()) }
        .stateIn(viewModelScope, SharingStarted.Companion.a(), emptyList())
        .asLiveData(Dispatchers.b())

    /**
     * Returns the first PremiumOnceSku in the set's iteration order, or null when the set holds
     * none.
     */
    fun getSubscriptionSku() = premiumSkus
        .find { s -> s is PremiumOnceSku }


    /**
     * Writes the string "1" rather than a boolean under "isSubscribed", so readers of that setting
     * must compare against "1".
     */
    fun updateSubscriptionInDb() {
        firebaseDBManager.updateSettings(mapOf("isSubscribed" to "1"))
    }
}
