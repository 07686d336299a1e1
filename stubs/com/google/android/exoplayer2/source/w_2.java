/*
 * The short name that the code gives ExoPlayer's MediaPeriod (served 2.14.2) where ExoPlayer's
 * own code, merged into app classes, names a_2, its callback: k(period) asks to continue loading.
 */
package com.google.android.exoplayer2.source;

public interface w_2 {
    interface a_2 {
        void k(r_2 period);
    }
}
