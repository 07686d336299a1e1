/*
 * A hash set, with the initial capacity and load factor given.
 */
package collections;

import java.util.HashSet;

public class DisposableSet<E> extends HashSet<E> {
    public DisposableSet(int initialCapacity, float loadFactor) {
        super(initialCapacity, loadFactor);
    }
}
