/*
 * Empty model type for a store category, with no fields or methods.
 */
package app.store.model;

public class StoreCategory {
}
