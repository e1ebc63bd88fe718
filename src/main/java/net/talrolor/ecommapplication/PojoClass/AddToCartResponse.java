/*
 * Response type that inherits every field and getter of DeletecartResponse unchanged.
 */
package net.talrolor.ecommapplication.PojoClass;

public class AddToCartResponse extends DeletecartResponse {}
