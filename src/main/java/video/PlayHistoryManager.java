/*
 * Play histories kept in memory by list key, which the home screen empties when it is destroyed.
 */
package video;

import java.util.HashMap;
import java.util.List;

public final class PlayHistoryManager {
    public final HashMap<String, List<Object>> cache = new HashMap<>();

    public static final class Holder {
        public static final PlayHistoryManager INSTANCE = new PlayHistoryManager();
    }
}
