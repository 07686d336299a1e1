/*
 * A set of strings kept in memory and stored in preferences under one key, as the items joined by
 * the separator (each item followed by it). Writers lock the set while it is stored.
 */
package app.prefs;

import android.content.SharedPreferences;

import java.util.Set;

public final class StringSetWriter {
    public final SharedPreferences prefs;
    public final String key;
    public final Set<String> values;
    public final String separator;

    public StringSetWriter(SharedPreferences prefs, String key, Set<String> values, String separator) {
        this.prefs = prefs;
        this.key = key;
        this.values = values;
        this.separator = separator;
    }
}
