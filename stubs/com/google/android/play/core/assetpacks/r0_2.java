/*
 * The short name that the code gives Play Asset Delivery's record of one chunk of a pack slice
 * (a: whether it was extracted), as library code merged into app classes builds it.
 */
package com.google.android.play.core.assetpacks;

public class r0_2 {
    public boolean a;

    public r0_2(boolean extracted) {
        this.a = extracted;
    }
}
