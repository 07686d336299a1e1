/*
 * A single Comparator whose ordering is chosen by comparatorType, with shared constants for types
 * 0 to 3. Type 0 puts selected countries first. Type 1 orders value holders by position. Type 2
 * orders integers with -1 ahead of all others. Any other type orders timed entries by timestamp
 * and falls back to their own compareTo on ties.
 */
package app.callback3;

import app.country.Country2;
import app.newsdetail.ValueHolder;
import app.timing.TimedEntry;


import java.util.Comparator;

public final class ItemComparator implements Comparator {
    public static final ItemComparator COMPARATOR_ZERO = new ItemComparator(0);
    public static final ItemComparator COMPARATOR_ONE = new ItemComparator(1);
    public static final ItemComparator COMPARATOR_TWO = new ItemComparator(2);
    public static final ItemComparator COMPARATOR_THREE = new ItemComparator(3);

    public final int comparatorType;

    public ItemComparator(int type) {
        this.comparatorType = type;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.comparatorType) {
            case 0:
                Country2 firstCountry = (Country2) obj;
                Country2 secondCountry = (Country2) obj2;
                // Unselected pairs compare as equal, so a stable sort keeps their relative order
                // behind the selected ones.
                if (firstCountry.selected) {
                    return secondCountry.selected ? 0 : -1;
                }
                return secondCountry.selected ? 1 : 0;
            case 1:
                ValueHolder valueHolder = (ValueHolder) obj;
                ValueHolder otherValueHolder = (ValueHolder) obj2;
                // For example, positions 3 and 5 give -2, which places the first holder before the
                // second.
                return valueHolder.position - otherValueHolder.position;
            case 2:
                Integer first = (Integer) obj;
                Integer second = (Integer) obj2;
                // -1 sorts before every other value and equal to another -1. For example, (-1, 4)
                // gives -1, (4, -1) gives 1, and (2, 7) gives -5.
                if (first.intValue() == -1) {
                    return second.intValue() == -1 ? 0 : -1;
                } else if (second.intValue() == -1) {
                    return 1;
                } else {
                    return first.intValue() - second.intValue();
                }
            default:
                TimedEntry firstEntry = (TimedEntry) obj;
                TimedEntry secondEntry = (TimedEntry) obj2;
                long firstTimestamp = firstEntry.timestamp;
                long secondTimestamp = secondEntry.timestamp;
                int result = 1;
                // Equal timestamps defer to TimedEntry.compareTo so ties still get an order.
                // Otherwise only the sign is returned, which avoids overflow from narrowing the
                // long difference to an int.
                if (firstTimestamp - secondTimestamp == 0) {
                    return firstEntry.compareTo(secondEntry);
                }
                if (firstTimestamp < secondTimestamp) {
                    result = -1;
                }
                return result;
        }
    }
}
