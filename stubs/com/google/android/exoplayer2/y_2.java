/*
 * The short name that the code gives ExoPlayer's Timeline (served 2.14.2) where ExoPlayer's own
 * code, merged into app classes, reads timelines: q() isEmpty, p() getWindowCount, n(index,
 * window) getWindow. The served player hands out its own Timeline subclasses, so the app's own
 * code names Timeline itself.
 */
package com.google.android.exoplayer2;

public abstract class y_2 extends Timeline {
    public final boolean q() {
        return isEmpty();
    }

    public final int p() {
        return getWindowCount();
    }

    public final Timeline.Window n(int windowIndex, Timeline.Window window) {
        return getWindow(windowIndex, window);
    }
}
