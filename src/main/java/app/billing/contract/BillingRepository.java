package app.billing.contract;

import app.billing.model.AcknowledgeableProduct;
import app.billing.model.ConsumableProduct;

import j.Unit;
import j.w.Continuation;

import java.util.Set;

import k.a.l3.k0;

public interface BillingRepository {

    public interface BillingRepositoryFactory {
        BillingRepository createRepository();
    }

    /**
     * Varargs; calling with no arguments passes an empty array.
     */
    void acknowledgePurchases(AcknowledgeableProduct... acknowledgeableProductArr);

    /**
     * Suspend signature; completion is signalled by resuming the continuation with Unit.
     */
    Object consumePurchases(ConsumableProduct[] consumableProductArr, Continuation<? super Unit> continuation);

    k0<Set<AcknowledgeableProduct>> observeAcknowledged();
}
