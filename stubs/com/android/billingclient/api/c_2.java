/*
 * The short name that the code gives Play Billing's BillingClient (served), with the calls that
 * the code makes on it: c() isReady, h(listener) startConnection, and isReady, launchBillingFlow
 * and endConnection under their own names. d_2 is the one the app builds.
 */
package com.android.billingclient.api;

import android.app.Activity;

public interface c_2 {
    boolean isReady();

    BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);

    void endConnection();

    void startConnection(BillingClientStateListener listener);

    default boolean c() {
        return isReady();
    }

    default void h(BillingClientStateListener listener) {
        startConnection(listener);
    }
}
