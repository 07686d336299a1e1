/*
 * Sorts Map.Entry objects by casting each key to String and comparing lexicographically;
 * non-entries or non-String keys throw ClassCastException.
 */
package app.sort;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders map entries by their String keys.
 */
public class EntryKeyComparator implements Comparator{
    @Override
    public int compare(Object arg0, Object arg1) {
        Map.Entry entry0 = (Map.Entry) arg0;
        Map.Entry entry1 = (Map.Entry) arg1;
        return ((String) entry0.getKey()).compareTo((String) entry1.getKey());
    }

}
