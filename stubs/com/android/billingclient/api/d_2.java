/*
 * The short name that the code gives Play Billing's client implementation (served,
 * BillingClientImpl, as BillingClient.newBuilder(context).enablePendingPurchases()
 * .setListener(listener).build() makes it): d_2(enablePendingPurchases, context, listener).
 * Without the Play Store's billing service its setup answers BILLING_UNAVAILABLE, so nothing is
 * bought.
 */
package com.android.billingclient.api;

import android.content.Context;

public class d_2 extends BillingClientImpl implements c_2 {
    public d_2(boolean enablePendingPurchases, Context context, PurchasesUpdatedListener listener) {
        super(null, enablePendingPurchases, context, listener);
    }
}
