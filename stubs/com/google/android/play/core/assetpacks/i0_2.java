/*
 * The short name that the code gives one of Play Asset Delivery's internal components, as library
 * code merged into app classes assembles it from the pack storage, two providers and the
 * extractor. Play Asset Delivery is not in the build (the app uses no asset packs).
 */
package com.google.android.play.core.assetpacks;

public class i0_2 {
    public final w_2 a;
    public final Object b;
    public final Object c;
    public final m0_2 d;

    public i0_2(w_2 storage, Object second, Object third, m0_2 extractor) {
        this.a = storage;
        this.b = second;
        this.c = third;
        this.d = extractor;
    }
}
