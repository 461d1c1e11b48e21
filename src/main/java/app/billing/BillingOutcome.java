package app.billing;

import com.android.billingclient.api.BillingResult;

/**
 * Pairs a payload of type T with the BillingResult result that accompanies it.
 */
public interface BillingOutcome<T> {
    T getData();

    BillingResult getResult();
}
