/*
 * Captures ArrayList<ChannelData> as a Gson type so JSON arrays parse into typed channel lists.
 */
package app.home.listeners;

import com.fentedex.news.data.ChannelData;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class ChannelListTypeToken extends TypeToken<ArrayList<ChannelData>> {
}
