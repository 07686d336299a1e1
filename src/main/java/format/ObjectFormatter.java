/*
 * An object as JSON text, for the ad logs.
 */
package format;

import com.google.gson.Gson;

public final class ObjectFormatter {
    private ObjectFormatter() {
    }

    public static String format(Object value) {
        return new Gson().toJson(value);
    }
}
