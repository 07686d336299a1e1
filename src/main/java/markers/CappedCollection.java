/*
 * Marks a Java collection as a Kotlin mutable collection (Kotlin's KMutableCollection marker,
 * under the code's name).
 */
package markers;

import kotlin.jvm.internal.markers.KMutableCollection;

public interface CappedCollection extends KMutableCollection {
}
