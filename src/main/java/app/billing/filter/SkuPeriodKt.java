/*
 * Turns a SkuDetails into a BillingPeriod: products that are not subscriptions are one-time, and
 * subscriptions are classified by their ISO 8601 period text.
 */
package app.billing.filter;

import com.android.billingclient.api.SkuDetails;

import kotlin.jvm.internal.Intrinsics;

import app.billing.model.ProductInfo;

public final class SkuPeriodKt {
    public static final ProductInfo.BillingPeriod toBillingPeriod(SkuDetails skuDetails) {
        Intrinsics.checkNotNullParameter(skuDetails, "<this>");
        // Any type other than "subs", including "inapp", yields ONCE without reading the
        // subscription period.
        if (!Intrinsics.areEqual(skuDetails.getType(), "subs")) {
            return ProductInfo.BillingPeriod.ONCE;
        }
        String period = skuDetails.getSubscriptionPeriod();
        // The hash switch only narrows the candidates, and each case still checks equals, so only
        // the exact texts P1D, P1W, P1M and P1Y match; a period such as P3M or P6M falls through
        // to UNKNOWN.
        switch (period.hashCode()) {
            case 78467:
                if (period.equals("P1D")) {
                    return ProductInfo.BillingPeriod.DAY;
                }
                break;
            case 78476:
                if (period.equals("P1M")) {
                    return ProductInfo.BillingPeriod.MONTH;
                }
                break;
            case 78486:
                if (period.equals("P1W")) {
                    return ProductInfo.BillingPeriod.WEEK;
                }
                break;
            case 78488:
                if (period.equals("P1Y")) {
                    return ProductInfo.BillingPeriod.YEAR;
                }
                break;
        }
        return ProductInfo.BillingPeriod.UNKNOWN;
    }
}
