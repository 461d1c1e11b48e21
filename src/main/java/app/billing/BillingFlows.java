package app.billing;

import f.a.a.a.c;

import app.billing.result.PurchasesUpdatedResult;

import k.a.l3.k0;

/**
 * Purchase updates arrive paired with their result as PurchasesUpdatedResult.
 */
public interface BillingFlows {
    k0<PurchasesUpdatedResult> getPurchasesFlow();

    k0<c> getResultFlow();
}
