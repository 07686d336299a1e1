/*
 * The ids of the items that have been reported as shown on screen, so that ExposureTracker can tell
 * which listed items were never seen.
 */
package app.exposure;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class ExposedIdCache {
    public static final Set<String> exposedIds = Collections.synchronizedSet(new HashSet<>());
}
