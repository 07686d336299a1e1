/*
 * The name that the code gives ExoPlayer's ExoFlags (served 2.14.2) where ExoPlayer's own code,
 * merged into app classes, records events in a listener's flags: Builder.flags the flags set so
 * far, buildCalled whether they were built.
 */
package com.google.android.exoplayer2.util;

import android.util.SparseBooleanArray;

public final class FlagSet {
    private FlagSet() {
    }

    public static final class Builder {
        public final SparseBooleanArray flags = new SparseBooleanArray();
        public boolean buildCalled;
    }
}
