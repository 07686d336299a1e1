/*
 * Orders seat entities by the time kept for each user in the fragment's latestTimes map, which is
 * read at each comparison.
 */
package app.observer;

import com.galviza.audiolive.common.viewmodel.lantaren.LantaRenSeatEntity;
import com.galviza.func.lantaren.ui.room.fragment.LiveSeatListFragment;

import java.util.Comparator;

import app.util8.CommonUtils;

public final class SeatUserRankComparator<T> implements Comparator {

     public final LiveSeatListFragment fragment;


    @Override
    public final int compare(Object o, Object o1) {
        LantaRenSeatEntity first = (LantaRenSeatEntity) o;
        Long l = (Long) this.fragment.getLongMap().get(first.userId);
        // A user missing from latestTimes is compared with time 0; the map must not change during
        // a sort, or the ordering can become inconsistent.
        Long firstTime = l == null ? 0L : l.longValue();
        LantaRenSeatEntity second = (LantaRenSeatEntity) o1;
        Long l2 = (Long) this.fragment.getLongMap().get(second.userId);
        return CommonUtils.compareNullable(firstTime, l2 != null ? l2.longValue() : 0L);
    }

    public SeatUserRankComparator(LiveSeatListFragment liveSeatListFragment) {
        fragment = liveSeatListFragment;
    }
}
