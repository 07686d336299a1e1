/*
 * The short name that the code gives Play Asset Delivery's record of one slice of a pack (a its id,
 * b the hash and c the size of its uncompressed data, d its chunks, e the compression format, f the
 * patch format), as library code merged into app classes builds it.
 */
package com.google.android.play.core.assetpacks;

import java.util.List;

public class u0_2 {
    public final String a;
    public final String b;
    public final long c;
    public final List<r0_2> d;
    public final int e;
    public final int f;

    public u0_2(String sliceId, String hash, long size, List<r0_2> chunks, int compressionFormat, int patchFormat) {
        this.a = sliceId;
        this.b = hash;
        this.c = size;
        this.d = chunks;
        this.e = compressionFormat;
        this.f = patchFormat;
    }
}
