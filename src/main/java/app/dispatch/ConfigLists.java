/*
 * Static, mutable holder for the network sampling config: the API and CDN sample rates and two
 * string lists (the allowed devices and the core APIs).
 */
package app.dispatch;

import java.util.List;

public final class ConfigLists {

    public static int apiRate;
    public static int cdnRate;
    public static List<String> allowedItems;
    public static List<String> coreApis;

}
