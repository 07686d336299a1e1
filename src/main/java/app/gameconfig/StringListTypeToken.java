/*
 * Captures List<? extends String> as a runtime type so Gson can deserialize string arrays.
 */
package app.gameconfig;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListTypeToken extends TypeToken<List<? extends String>> {
}
