/*
 * Response type that reuses LoginResponse's fields and getters and adds nothing.
 */
package net.talrolor.ecommapplication.PojoClass;

public class SubmitOTPResponse extends LoginResponse {}
