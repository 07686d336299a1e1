/*
 * The short name that the code gives Play Billing's BillingResult (com.android.billingclient:
 * billing, served): a the response code (0 OK), b the debug message. of(result) reads the served
 * result.
 */
package com.android.billingclient.api;

public class k_2 {
    public final int a;
    public final String b;

    public k_2(int responseCode, String debugMessage) {
        this.a = responseCode;
        this.b = debugMessage;
    }

    public static k_2 of(BillingResult result) {
        return new k_2(result.getResponseCode(), result.getDebugMessage());
    }
}
