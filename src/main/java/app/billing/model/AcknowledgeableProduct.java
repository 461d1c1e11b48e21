/*
 * Marker subtype of ProductInfo that adds no members; QueryResult collects these.
 */
package app.billing.model;

public interface AcknowledgeableProduct extends ProductInfo {
}
