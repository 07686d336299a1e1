/*
 * The short name that the code gives ExoPlayer's MediaSourceEventListener (served 2.14.2) where
 * ExoPlayer's own code, merged into app classes, hands it events: L load started, Z media period
 * event, Y downstream format changed; a_2 is its event dispatcher's listener entry (a the window
 * index, b the media period id). The served player runs its own copy; nothing in the app builds
 * one.
 */
package com.google.android.exoplayer2.source;

public interface n_2 {
    void L(int windowIndex, Object mediaPeriodId, Object loadEventInfo, Object mediaLoadData);

    void Z(int windowIndex, Object mediaPeriodId, Object mediaLoadData);

    void Y(int windowIndex, Object mediaPeriodId, Object mediaLoadData);

    final class a_2 {
        public int a;
        public Object b;
    }
}
