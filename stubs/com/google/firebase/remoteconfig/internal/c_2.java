/*
 * The short name that the code gives firebase-config's ConfigFetchHandler (served, fields
 * private): k, the back-off durations in minutes after failed fetches; h, the fetch metadata.
 * Only the library's own code, merged into app classes, names it.
 */
package com.google.firebase.remoteconfig.internal;

public class c_2 {
    public static final int[] k = {2, 4, 8, 16, 32, 64, 128, 256};
    public final d_2 h;

    public c_2(d_2 metadata) {
        this.h = metadata;
    }
}
