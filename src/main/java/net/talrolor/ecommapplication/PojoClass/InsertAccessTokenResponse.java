/*
 * Response type that uses DeletecartResponse's members unchanged and has no fields of its own.
 */
package net.talrolor.ecommapplication.PojoClass;

public class InsertAccessTokenResponse extends DeletecartResponse {}
