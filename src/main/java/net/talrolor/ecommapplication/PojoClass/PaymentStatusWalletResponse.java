/*
 * Response type that reuses DeletecartResponse's members with nothing added.
 */
package net.talrolor.ecommapplication.PojoClass;

public class PaymentStatusWalletResponse extends DeletecartResponse {}
