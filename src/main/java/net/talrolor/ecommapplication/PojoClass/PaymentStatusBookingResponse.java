/*
 * Response type that inherits DeletecartResponse's members and adds none.
 */
package net.talrolor.ecommapplication.PojoClass;

public class PaymentStatusBookingResponse extends DeletecartResponse {}
