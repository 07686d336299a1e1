/*
 * The short name that the code gives Play Billing's BillingClientStateListener (served): the
 * setup result arrives as k_2.
 */
package com.android.billingclient.api;

public interface h_2 extends BillingClientStateListener {
    void onBillingSetupFinished(k_2 billingResult);

    @Override
    default void onBillingSetupFinished(BillingResult billingResult) {
        onBillingSetupFinished(k_2.of(billingResult));
    }
}
