/*
 * Address type identical to GetAddress, inheriting all its fields and getters.
 */
package net.talrolor.ecommapplication.PojoClass;

public class SummaryDeliveryAddress extends GetAddress {
}
