/*
 * A single call that supplies the observable list of SkuDetails.
 */
package app.billing.query;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

import kotlinx.coroutines.flow.StateFlow;

public interface SkuDetailsSource {
    StateFlow<List<SkuDetails>> invoke();
}
