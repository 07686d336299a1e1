/*
 * Raw comparator that orders Map.Entry objects by their String keys; the constructor ignores its
 * wrapper, and non-entries or null keys throw during comparison.
 */
package crypto2;

import java.util.Comparator;
import java.util.Map;

public class EntryKeyComparator implements Comparator {

    public EntryKeyComparator(HolderWrapper wrapper) {
    }

    @Override
    public int compare(Object o1, Object o2) {
        Map.Entry<String, String> entry1 = (Map.Entry<String, String>) o1;
        Map.Entry<String, String> entry2 = (Map.Entry<String, String>) o2;
        return entry1.getKey().compareTo(entry2.getKey());
    }
}
