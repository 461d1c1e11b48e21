package app.billing.filter;

import j.NoWhenBranchMatchedException;
import j.z.d.Intrinsics;

import app.billing.model.ProductType;

public final class ProductTypeKt {

    /**
     * These strings must match the subs literal compared in SkuPeriodKt.
     */
    public static final String toQueryValue(ProductType productType) {
        Intrinsics.e(productType, "<this>");
        switch (productType) {
            case INAPP:
                return "inapp";
            case SUBS:
                return "subs";
            default:
                // Unreachable with the two current constants; a new ProductType constant throws
                // here until it is mapped.
                throw new NoWhenBranchMatchedException();
        }
    }
}
