/*
 * Maps ProductType to the lowercase type strings used by billing queries; "subs" is the same
 * string SkuPeriodKt checks SkuDetails.getType() against.
 */
package app.billing.filter;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import app.billing.model.ProductType;

public final class ProductTypeKt {

    public static final String toQueryValue(ProductType productType) {
        Intrinsics.checkNotNullParameter(productType, "<this>");
        switch (productType) {
            case INAPP:
                return "inapp";
            case SUBS:
                return "subs";
            default:
                // The two current constants never reach this branch; a constant added later
                // without a case throws here.
                throw new NoWhenBranchMatchedException();
        }
    }
}
