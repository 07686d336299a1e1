/*
 * Captures List<? extends FeedbackOption> as a runtime type for Gson to deserialize option arrays.
 */
package app.gameconfig;

import com.google.gson.reflect.TypeToken;

import model.FeedbackOption;

import java.util.List;

public final class ConfigItemListTypeToken extends TypeToken<List<? extends FeedbackOption>> {
}
