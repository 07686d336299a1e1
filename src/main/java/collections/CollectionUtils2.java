/*
 * Kotlin's collection sizing helpers as compiled Kotlin calls them: the size of an iterable
 * that is a collection, else a default, and a hash map's capacity for a number of entries.
 */
package collections;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public class CollectionUtils2 {

    public static int collectionSizeOrDefault(Iterable<?> items, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }

    public static int sizeOrDefault(Iterable<?> items, int defaultSize) {
        return collectionSizeOrDefault(items, defaultSize);
    }

    public static int mapCapacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
