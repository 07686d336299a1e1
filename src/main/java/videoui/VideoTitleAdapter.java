/*
 * Gives the video screen's tab strip its titles: the fragment's channels that have a name, the ones
 * that got a page, in their order.
 */
package videoui;

import com.fentedex.news.data.ChannelData;
import com.fentedex.news.video.ui.VideosFragment;
import com.fentedex.news.widget.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class VideoTitleAdapter implements SlidingTabLayout.ChannelProvider {
    public final VideosFragment fragment;

    public VideoTitleAdapter(VideosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public List<ChannelData> getChannels() {
        List<ChannelData> named = new ArrayList<>();
        if (fragment.channels != null) {
            for (ChannelData channel : fragment.channels) {
                if (channel.channelName != null) {
                    named.add(channel);
                }
            }
        }
        return named;
    }
}
