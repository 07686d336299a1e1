/*
 * Raw Comparator whose three shared instances choose their ordering by kind. The casts are
 * unchecked, so each instance must only be given the type its kind expects, or a
 * ClassCastException follows.
 */
package app.newsdetail;

import com.fentedex.news.newsdetail.NewsDetailActivity;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.metadata.mp4.SlowMotionData;

import java.util.Comparator;

public final class NewsDetailComparators implements Comparator {
    public static final NewsDetailComparators kindZero = new NewsDetailComparators(0);
    public static final NewsDetailComparators kindOne = new NewsDetailComparators(1);
    public static final NewsDetailComparators kindTwo = new NewsDetailComparators(2);
    public final int kind;

    @Override
    public final int compare(Object object, Object object2) {
        switch (kind) {
            case 0: {
                ValueHolder holder = (ValueHolder)object;
                ValueHolder holder2 = (ValueHolder)object2;
                int noFlag = NewsDetailActivity.NO_FLAG;
                // Sorts by ascending position: positions 2 and 5 give -3, so the holder at 2 sorts
                // first.
                return holder.position - holder2.position;

            }
            // Ordering for SlowMotionData segments is the player library's own comparator.
            case 1: return SlowMotionData.Segment.BY_START_THEN_END_THEN_DIVISOR.compare((SlowMotionData.Segment)object, (SlowMotionData.Segment)object2);
            default: {
                Format format = (Format)object;
                Format format2 = (Format)object2;
                // Sorts by descending bitrate: 500 against 800 gives 300, so the 800 format sorts
                // first.
                return format2.bitrate - format.bitrate;

            }
        }
    }

    public NewsDetailComparators(int kind) {
        this.kind = kind;
    }
}
