package app.billing;

import f.a.a.a.g_2;

/**
 * Pairs a payload of type T with the g_2 result that accompanies it.
 */
public interface BillingOutcome<T> {
    T getData();

    g_2 getResult();
}
