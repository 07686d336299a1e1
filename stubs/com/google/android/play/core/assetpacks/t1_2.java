/*
 * The short name that the code gives one of Play Asset Delivery's internal components, as library
 * code merged into app classes makes it over the pack storage. Play Asset Delivery is not in the
 * build (the app uses no asset packs).
 */
package com.google.android.play.core.assetpacks;

public class t1_2 {
    public final w_2 a;

    public t1_2(w_2 storage) {
        this.a = storage;
    }
}
