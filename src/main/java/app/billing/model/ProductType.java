/*
 * The two product kinds; ProductTypeKt maps each one to its query string.
 */
package app.billing.model;

public enum ProductType {
    INAPP,
    SUBS
}
