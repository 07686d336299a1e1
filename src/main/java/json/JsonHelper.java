/*
 * Writes a value (an ad event's extra info map, say) as its JSON text.
 */
package json;

import com.google.gson.Gson;

public final class JsonHelper {
    private static final Gson GSON = new Gson();

    private JsonHelper() {
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }
}
