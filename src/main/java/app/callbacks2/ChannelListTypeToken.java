/*
 * Subclassing TypeToken keeps the ArrayList of ChannelData type at runtime, so Gson can parse a
 * JSON array into that list.
 */
package app.callbacks2;

import com.fentedex.news.data.ChannelData;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class ChannelListTypeToken extends TypeToken<ArrayList<ChannelData>> {
    public ChannelListTypeToken(ChannelListHolder holder) {}
}
