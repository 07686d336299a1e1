/*
 * The short name that the code gives Play Asset Delivery's record of one extraction session (a its
 * id, b the app version it was made for, c its pack), as library code merged into app classes
 * builds it.
 */
package com.google.android.play.core.assetpacks;

public class t0_2 {
    public final int a;
    public final int b;
    public final s0_2 c;

    public t0_2(int sessionId, int appVersionCode, s0_2 pack) {
        this.a = sessionId;
        this.b = appVersionCode;
        this.c = pack;
    }
}
