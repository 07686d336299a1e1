/*
 * The short name that the code gives one of Play Asset Delivery's internal components, which
 * library code merged into app classes hands around. Play Asset Delivery is not in the build (the
 * app uses no asset packs); nothing builds one.
 */
package com.google.android.play.core.assetpacks;

public abstract class m0_2 {
}
