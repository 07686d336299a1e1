/*
 * Static table that maps list types to auto or switch. initStatusMap rebuilds it from scratch and
 * leaves only popular as auto.
 */
package app.roomlist.paging;

import java.util.HashMap;

public class RoomTypeRegistry {

    /**
     * type -> auto/switch
     */
    public static HashMap<String, String> statusMap = new HashMap<>();

    /**
     * Clearing first drops any entries added elsewhere before the fixed set is written.
     */
    public static void initStatusMap() {
        statusMap.clear();
        statusMap.put("recently", "switch");
        statusMap.put("joined", "switch");
        statusMap.put("following", "switch");
        statusMap.put("popular", "auto");
        statusMap.put("new", "switch");
        statusMap.put("live", "switch");
    }

}
