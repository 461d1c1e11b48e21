/*
 * Looks up a product by its SKU string in a set of products that may be null.
 */
package app.billing.filter;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import app.billing.model.ProductInfo;

import java.util.Iterator;
import java.util.Set;

public final class SkuFinderKt {
    /**
     * Returns the first element whose getSku() equals sku, or null when the set is null, empty or
     * has no match; with duplicate SKUs, the winner depends on the set's iteration order.
     */
    public static final <T extends ProductInfo> T findBySku(Set<? extends T> set, String sku) {
        Intrinsics.checkNotNullParameter(sku, "sku");
        T obj = null;
        if (set == null) {
            set = SetsKt.emptySet();
        }
        Iterator<? extends T> it = set.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            T next = it.next();
            if (Intrinsics.areEqual(next.getSku(), sku)) {
                obj = next;
                break;
            }
        }
        return obj;
    }
}
