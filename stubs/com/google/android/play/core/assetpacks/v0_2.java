/*
 * The short name that the code gives one of Play Asset Delivery's internal tasks (its a() runs it
 * and gives the result), which library code merged into app classes implements. Play Asset
 * Delivery is not in the build (the app uses no asset packs).
 */
package com.google.android.play.core.assetpacks;

public interface v0_2 {
    Object a();
}
