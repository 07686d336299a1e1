/*
 * An entry stamped with a time, as ItemComparator's fourth order sorts them: earlier timestamp
 * first, and entries of the same time by their own order (compareTo of each kind of entry).
 */
package app.timing;

public abstract class TimedEntry implements Comparable<TimedEntry> {
    public long timestamp;
}
