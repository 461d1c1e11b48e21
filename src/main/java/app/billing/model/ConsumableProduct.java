/*
 * Marker subtype of ProductInfo with no members of its own, held by QueryResult.
 */
package app.billing.model;

public interface ConsumableProduct extends ProductInfo {
}
