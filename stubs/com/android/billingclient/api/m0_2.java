/*
 * The short name that the code gives a task of the served libraries that carries its token
 * refresher in c; only library code merged into app classes (app.util7.TokenRefresher) reads it.
 */
package com.android.billingclient.api;

public class m0_2 {
    public Object c;

    public m0_2(Object refresher) {
        this.c = refresher;
    }
}
