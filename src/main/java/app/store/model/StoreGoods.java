/*
 * Empty model type for store goods, with no fields or methods.
 */
package app.store.model;

public class StoreGoods {
}
