/*
 * The short name that the code gives ExoPlayer's DrmSessionEventListener (served 2.14.2) where
 * ExoPlayer's own code, merged into app classes, hands it N (a DRM session manager error); a_2 is
 * its event dispatcher's entry (a the window index, b the media period id, b() dispatches). The
 * served player runs its own copy; nothing in the app builds one.
 */
package com.google.android.exoplayer2.drm;

public interface e_2 {
    void N(int windowIndex, Object mediaPeriodId, Exception error);

    abstract class a_2 {
        public int a;
        public Object b;

        public abstract void b();
    }
}
