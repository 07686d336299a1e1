/*
 * The short name that the code gives ExoPlayer's DefaultDrmSessionManager (served 2.14.2) where
 * ExoPlayer's own code, merged into app classes, releases e_2, a pre-acquired session reference (a
 * its event dispatcher, b the session, c released, this$0 the manager, whose n holds the
 * references). The served player runs its own copy; nothing in the app builds one.
 */
package com.google.android.exoplayer2.drm;

import java.util.HashSet;
import java.util.Set;

public abstract class b_2 {
    public final Set<e_2> n = new HashSet<>();

    public static final class e_2 {
        public Object a;
        public d_2 b;
        public boolean c;
        public b_2 this$0;
    }
}
