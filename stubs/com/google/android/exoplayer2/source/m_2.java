/*
 * The short name that the code gives ExoPlayer's MediaSource (served 2.14.2); a_2 is its
 * MediaPeriodId (a period's uid, and its ad group and index when it is an ad). The app's own code
 * names MediaSource itself, since the served factories make their own sources.
 */
package com.google.android.exoplayer2.source;

public interface m_2 extends MediaSource {
    final class a_2 extends com.google.android.exoplayer2.source.MediaPeriodId {
        public a_2(Object periodUid) {
            super(periodUid);
        }

        public a_2(Object periodUid, long windowSequenceNumber) {
            super(periodUid, windowSequenceNumber);
        }
    }
}
