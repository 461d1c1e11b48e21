/*
 * Pairs a BillingResult with a non-null purchase token, which serves as its BillingOutcome data;
 * equality, hashing and text all use both fields.
 */
package app.billing.result;

import com.android.billingclient.api.BillingResult;

import app.billing.BillingOutcome;

import kotlin.jvm.internal.Intrinsics;

public final class ConsumeResult implements BillingOutcome<String> {
    public final String purchaseToken;
    public final BillingResult result;

    /**
     * The arguments come result first and token second, the reverse of the field declarations, and
     * both are null-checked before they are assigned.
     */
    public ConsumeResult(BillingResult result, String purchaseToken) {
        Intrinsics.checkNotNullParameter(result, "result");
        Intrinsics.checkNotNullParameter(purchaseToken, "purchaseToken");
        this.result = result;
        this.purchaseToken = purchaseToken;
    }

    @Override // app.billing.BillingOutcome
    public final String getData() {
        return this.purchaseToken;
    }

    @Override // app.billing.BillingOutcome
    public BillingResult getResult() {
        return this.result;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConsumeResult)) {
            return false;
        }
        ConsumeResult consumeResult = (ConsumeResult) obj;
        if (!Intrinsics.areEqual(getResult(), consumeResult.getResult())) {
            return false;
        }
        return Intrinsics.areEqual(this.purchaseToken, consumeResult.purchaseToken);
    }

    public int hashCode() {
        // The hash is the result's hash times 31 plus the token's hash, which matches the two
        // fields compared in equals.
        return (getResult().hashCode() * 31) + this.purchaseToken.hashCode();
    }

    public String toString() {
        return "ConsumeResult(result=" + getResult() + ", purchaseToken=" + this.purchaseToken + ')';
    }
}
