/*
 * Reads fields of a response's JSON object: a string (null when the field is missing or JSON
 * null), an int with a default, and a Gson parse to a given type.
 */
package app.util9;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public final class JsonUtils {
    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    private static JsonElement field(Object object, String key) {
        if (!(object instanceof JsonObject)) {
            return null;
        }
        JsonElement element = ((JsonObject) object).get(key);
        return element == null || element.isJsonNull() ? null : element;
    }

    public static String getStringOrNull(Object object, String key) {
        JsonElement element = field(object, key);
        return element == null ? null : element.getAsString();
    }

    public static String getString(Object object, String key) {
        return getStringOrNull(object, key);
    }

    public static int getIntOrDefault(Object object, String key, int defaultValue) {
        JsonElement element = field(object, key);
        try {
            return element == null ? defaultValue : element.getAsInt();
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
