/*
 * Immutable value holding two product sets, one of acknowledgeable and one of consumable products,
 * with equality, hashing and text built from both. The no-argument constructor goes through the
 * mask constructor, so both sets default to empty. The two-argument constructor rejects null for
 * either set. Getters return the stored sets themselves, so callers see any later change made to
 * the sets that were passed in.
 */
package app.billing.filter;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.billing.model.AcknowledgeableProduct;
import app.billing.model.ConsumableProduct;

import java.util.Set;

public final class QueryResult {
    public final Set<AcknowledgeableProduct> acknowledged;
    public final Set<ConsumableProduct> consumed;

    public QueryResult() {
        // Mask 3 sets both bits, so both sets come from SetsKt.emptySet() and the null arguments never
        // reach the fields.
        this(null, null, 3, null);
    }

    public QueryResult(Set<? extends AcknowledgeableProduct> acknowledged, Set<? extends ConsumableProduct> consumed) {
        Intrinsics.checkNotNullParameter(acknowledged, "acknowledged");
        Intrinsics.checkNotNullParameter(consumed, "consumed");
        this.acknowledged = (Set<AcknowledgeableProduct>) acknowledged;
        this.consumed = (Set<ConsumableProduct>) consumed;
    }

    // Bits of mask mark which arguments fall back to an empty set
    public QueryResult(Set acknowledged, Set consumed, int mask, DefaultConstructorMarker marker) {
        // With mask 2, for example, the given acknowledged set is kept and consumed becomes empty;
        // a clear bit passes the argument on, where a null still fails the non-null check.
        this((mask & 1) != 0 ? SetsKt.emptySet() : acknowledged, (mask & 2) != 0 ? SetsKt.emptySet() : consumed);
    }

    public final Set<AcknowledgeableProduct> getAcknowledged() {
        return this.acknowledged;
    }

    public final Set<ConsumableProduct> getConsumed() {
        return this.consumed;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QueryResult)) {
            return false;
        }
        QueryResult queryResult = (QueryResult) obj;
        if (!Intrinsics.areEqual(this.acknowledged, queryResult.acknowledged)) {
            return false;
        }
        return Intrinsics.areEqual(this.consumed, queryResult.consumed);
    }

    public int hashCode() {
        return (this.acknowledged.hashCode() * 31) + this.consumed.hashCode();
    }

    public String toString() {
        return "QueryResult(acknowledged=" + this.acknowledged + ", consumed=" + this.consumed + ')';
    }
}
