/*
 * Response type that reuses DeletecartResponse as is and adds no fields.
 */
package net.talrolor.ecommapplication.PojoClass;

public class ChangePasswordResponse extends DeletecartResponse {}
