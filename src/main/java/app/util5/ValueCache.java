/*
 * Shares one static map from integer keys to long timestamps.
 */
package app.util5;

import java.util.HashMap;

public final class ValueCache {

    public static final ValueCache NONE = null;

    public static final HashMap<Integer, Long> timestamps = new HashMap<>();
}
