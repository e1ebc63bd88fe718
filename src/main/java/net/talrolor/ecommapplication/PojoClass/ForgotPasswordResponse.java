/*
 * Response type that reuses DeletecartResponse's fields and getters and adds nothing.
 */
package net.talrolor.ecommapplication.PojoClass;

public class ForgotPasswordResponse extends DeletecartResponse {}
