package app.billing.filter

import app.billing.BillingOutcome
import app.billing.filter.BillingClient.BillingResponseCode
import app.billing.filter.BillingResult
import k.a.l3.i_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

fun <T> BillingOutcome<T>.isResultOk() = result.isResponseOk()

fun BillingResult.isResponseOk() = responseCode == BillingResponseCode.OK

/**
 * Emits only outcomes whose response code is OK, unwrapped to their data; all others are dropped
 * without any signal downstream.
 */
inline fun <U, reified T : BillingOutcome<U>> Flow<T>.filterBillingResultOk(): Flow<U> = i_2.s(this)
    .filter { it.isResultOk() }
    .map { it.requireData }
