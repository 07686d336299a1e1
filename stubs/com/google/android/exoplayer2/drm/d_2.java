/*
 * The short name that the code gives ExoPlayer's DrmSession (served 2.14.2) where ExoPlayer's own
 * code, merged into app classes, releases one: b(eventDispatcher).
 */
package com.google.android.exoplayer2.drm;

public interface d_2 {
    void b(Object eventDispatcher);
}
