/*
 * Gson type token letting CommonConfigObserver parse a JSON object into a string map.
 */
package app.config3;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class StringMapType extends TypeToken<Map<String, String>> {
    public StringMapType(CommonConfigObserver observer) {
    }
}
