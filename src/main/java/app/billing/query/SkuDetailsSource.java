package app.billing.query;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

import k.a.l3.k0;

/**
 * SkuDetailsAdapter implements this by forwarding to BillerImpl.getPremiumDetails.
 */
public interface SkuDetailsSource {
    k0<List<SkuDetails>> invoke();
}
