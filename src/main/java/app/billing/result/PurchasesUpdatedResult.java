/*
 * Pairs a BillingResult with a list of purchases that may be null, and exposes that list as its
 * BillingOutcome data. Only the result is null-checked, and equality, hashing and text all accept
 * a null list.
 */
package app.billing.result;

import com.android.billingclient.api.Purchase;

import com.android.billingclient.api.BillingResult;

import app.billing.BillingOutcome;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PurchasesUpdatedResult implements BillingOutcome<List<? extends Purchase>> {
    public final List<Purchase> purchases;
    public final BillingResult result;

    /**
     * The list reference is stored as given through an unchecked cast, so null is allowed and
     * getData() then returns null.
     */
    public PurchasesUpdatedResult(BillingResult result, List<? extends Purchase> purchases) {
        Intrinsics.checkNotNullParameter(result, "result");
        this.result = result;
        this.purchases = (List<Purchase>) purchases;
    }

    @Override // app.billing.BillingOutcome
    public final List<Purchase> getData() {
        return this.purchases;
    }

    @Override // app.billing.BillingOutcome
    public BillingResult getResult() {
        return this.result;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PurchasesUpdatedResult)) {
            return false;
        }
        PurchasesUpdatedResult purchasesUpdatedResult = (PurchasesUpdatedResult) obj;
        if (!Intrinsics.areEqual(getResult(), purchasesUpdatedResult.getResult())) {
            return false;
        }
        return Intrinsics.areEqual(this.purchases, purchasesUpdatedResult.purchases);
    }

    public int hashCode() {
        int hashCode = getResult().hashCode() * 31;
        List<Purchase> list = this.purchases;
        // A null list adds 0, so a result with null purchases hashes to the result's hash times
        // 31.
        return hashCode + (list == null ? 0 : list.hashCode());
    }

    public String toString() {
        // The text label is PurchasesUpdatedListenerResult rather than the class name, so search
        // logs for that.
        return "PurchasesUpdatedListenerResult(result=" + getResult() + ", purchases=" + this.purchases + ')';
    }
}
