/*
 * A media representation cut into segments, as the player asks it: the index for a window, the
 * segment that a time falls in, and each segment's start, length and time. ValueHolder's segment
 * kind is the single-segment form.
 */
package ya;

import za.SegmentIndex;

public interface SegmentSource {

    SegmentIndex getSegmentIndex(long winEndUs);

    long getIndex(long periodDurationUs, long windowDurationUs);

    long getStart(long segment);

    long getStep(long periodDurationUs);

    long getOffset();

    long getCount(long first, long second);

    long getTime(long first, long second);

    long getLength(long periodDurationUs, long windowDurationUs);

    boolean isLast();

    long getEnd(long first, long second);
}
