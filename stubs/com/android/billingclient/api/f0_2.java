/*
 * The short name that the code gives one of Play Billing's (served) result types, which
 * billing.BillingListener hands on; nothing reads it.
 */
package com.android.billingclient.api;

public final class f0_2 {
}
