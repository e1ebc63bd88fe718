/*
 * Wishlist entry that is a ProductList with nothing added.
 */
package net.talrolor.ecommapplication.PojoClass;

public class Wishlist extends ProductList {}
