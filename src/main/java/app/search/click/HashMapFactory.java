/*
 * Builds a new HashMap that holds exactly one given key and value.
 */
package app.search.click;

import java.util.HashMap;

public final class HashMapFactory {

    public static HashMap createParamMap(String key, String value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }
}
