/*
 * The short name that the code gives Play Billing's PurchasesUpdatedListener (served).
 */
package com.android.billingclient.api;

public interface u_2 extends PurchasesUpdatedListener {
}
