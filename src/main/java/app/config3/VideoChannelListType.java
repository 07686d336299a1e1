/*
 * Captures the type List<VideoChannel> so Gson can parse that generic list.
 */
package app.config3;

import com.fentedex.news.data.VideoChannel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class VideoChannelListType extends TypeToken<List<VideoChannel>> {
}
