/*
 * Extension helpers that check a billing result's response code and turn a flow of nullable
 * billing outcomes into a flow of their data.
 */
package app.billing.filter

import app.billing.BillingOutcome
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

fun <T> BillingOutcome<T>.isResultOk() = result.isResponseOk()

fun BillingResult.isResponseOk() = responseCode == BillingResponseCode.OK

/**
 * Null elements and outcomes whose response code is not OK are dropped, so the returned flow
 * carries only the data of successful outcomes.
 */
inline fun <U, reified T : BillingOutcome<U>> Flow<T?>.filterBillingResultOk(): Flow<U> = filterNotNull()
    .filter { it.isResultOk() }
    .map { it.data }
