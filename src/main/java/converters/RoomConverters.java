/*
 * Room type converters for the room columns of the article tables (the live room an article
 * shows): the room's tags and logo addresses are stored as their JSON text, and null stays null
 * both ways.
 */
package converters;

import androidx.room.TypeConverter;

import com.fentedex.news.britenex.RoomTag;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class RoomConverters {
    private static final Gson GSON = new Gson();

    @TypeConverter
    public static String tagToString(List<RoomTag> tags) {
        return tags == null ? null : GSON.toJson(tags);
    }

    @TypeConverter
    public static List<RoomTag> stringToTag(String json) {
        return json == null ? null : GSON.fromJson(json, new TypeToken<List<RoomTag>>() {}.getType());
    }

    @TypeConverter
    public static String configLogoUrlsToString(List<String> urls) {
        return urls == null ? null : GSON.toJson(urls);
    }
}
