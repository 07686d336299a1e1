/*
 * Static, mutable holder for shared limits, a counter and two string lists.
 */
package app.dispatch;

import java.util.List;

public final class ConfigLists {

    public static int limit;
    public static int count;
    public static List<String> allowedItems;
    public static List<String> blockedItems;

}
