/*
 * Pairs a BillingResult with a list of SkuDetails that may be null, exposes that list as its
 * BillingOutcome data, and lets Kotlin destructure the first part. Equality, hashing and text use
 * both parts and accept a null list.
 */
package app.billing.result;

import com.android.billingclient.api.SkuDetails;

import com.android.billingclient.api.BillingResult;

import app.billing.BillingOutcome;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SkuDetailsResult implements BillingOutcome<List<? extends SkuDetails>> {
    public final List<SkuDetails> skuDetails;
    public final BillingResult result;

    public SkuDetailsResult(BillingResult result, List<? extends SkuDetails> skuDetails) {
        Intrinsics.checkNotNullParameter(result, "result");
        this.result = result;
        // The list is stored as given, null included, and getData() returns that same reference.
        this.skuDetails = (List<SkuDetails>) skuDetails;
    }

    /**
     * Lets Kotlin destructuring take the BillingResult as its first value; no component2 is
     * defined, so the list cannot be reached this way.
     */
    public final BillingResult component1() {
        return getResult();
    }

    @Override // app.billing.BillingOutcome
    public final List<SkuDetails> getData() {
        return this.skuDetails;
    }

    @Override // app.billing.BillingOutcome
    public BillingResult getResult() {
        return this.result;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SkuDetailsResult)) {
            return false;
        }
        SkuDetailsResult skuDetailsResult = (SkuDetailsResult) obj;
        if (!Intrinsics.areEqual(getResult(), skuDetailsResult.getResult())) {
            return false;
        }
        return Intrinsics.areEqual(this.skuDetails, skuDetailsResult.skuDetails);
    }

    public int hashCode() {
        int hashCode = getResult().hashCode() * 31;
        List<SkuDetails> list = this.skuDetails;
        return hashCode + (list == null ? 0 : list.hashCode());
    }

    public String toString() {
        // The text label is QuerySkuDetailsResult and names the list skuDetailsList, not the class
        // and field names.
        return "QuerySkuDetailsResult(result=" + getResult() + ", skuDetailsList=" + this.skuDetails + ')';
    }
}
