/*
 * Item ordered by ascending priority through compareTo, and the label plays no part in the
 * ordering.
 */
package app.util2;

public class SortableItem implements Comparable {
    public int priority;
    public String label;

    public SortableItem(int priority, String label) {
        this.priority = priority;
        this.label = label;
    }

    @Override
    public int compareTo(Object o) {
        SortableItem t = (SortableItem) o;
        // A negative result puts this item first, e.g. priority 2 against 5 gives -3.
        return this.priority - t.priority;
    }
}
