/*
 * Response type that reuses DeletecartResponse unchanged and declares no fields.
 */
package net.talrolor.ecommapplication.PojoClass;

public class InsertREviewRatingsResponse extends DeletecartResponse {}
