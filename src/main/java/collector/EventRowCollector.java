/*
 * How a progressive media stream can be seeked (ExoPlayer's SeekMap): its duration and whether
 * it can seek. Placeholder is the map of a stream that cannot seek.
 */
package collector;

import com.google.android.exoplayer2.extractor.SeekMap;

public interface EventRowCollector extends SeekMap {
    final class Placeholder extends SeekMap.Unseekable implements EventRowCollector {
        public Placeholder(long durationUs, long startPosition) {
            super(durationUs, startPosition);
        }
    }
}
