/*
 * The short name that the code gives Play Asset Delivery's record of one pack in an extraction
 * session (a its name, b its version, c its status, d the bytes to download, e its slices), as
 * library code merged into app classes builds it.
 */
package com.google.android.play.core.assetpacks;

import java.util.List;

public class s0_2 {
    public final String a;
    public final long b;
    public int c;
    public final long d;
    public final List<u0_2> e;

    public s0_2(String packName, long packVersion, int status, long totalBytesToDownload, List<u0_2> slices) {
        this.a = packName;
        this.b = packVersion;
        this.c = status;
        this.d = totalBytesToDownload;
        this.e = slices;
    }
}
