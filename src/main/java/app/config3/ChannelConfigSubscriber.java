/*
 * Handles a common-config response. On success, it takes the value of the entry named by
 * configKey, parses it as a JSON list of video channels and converts them to ChannelData. It flags
 * channels absent from ChannelCache's current list, then saves the list under "video_channel" and
 * copies it into ChannelCache.channels. Errors and completion are ignored, leaving cache and
 * storage unchanged.
 */
package app.config3;

import android.text.TextUtils;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.data.ChannelData;
import com.fentedex.news.data.CommonConfigResponse;
import com.fentedex.news.data.VideoChannel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.core2.PrefUtils;
import mr.v_2;
import or.c_2;

public class ChannelConfigSubscriber implements v_2<BaseResponse<List<CommonConfigResponse>>> {

    public final String configKey;

    public ChannelConfigSubscriber(String configKey) {
        this.configKey = configKey;
    }

    @Override
    public void onSubscribe(c_2 d) {

    }

    @Override
    public void onNext(BaseResponse<List<CommonConfigResponse>> config) {
        List<CommonConfigResponse> configResponses = config.data;
        // Only bizCode 10000 counts as success; any other code drops the response.
        if (config.bizCode != 10000) {
            return;
        }
        if (configResponses == null) {
            return;
        }
        String configValue = null;
        for (int i = 0; i < configResponses.size(); i++) {
            CommonConfigResponse configResponse = configResponses.get(i);
            // The first matching entry wins, and configKey is dereferenced here, so it must not be
            // null.
            if (configKey.equals(configResponse.getConfigKey())) {
                configValue = configResponse.getConfigValue();
                break;
            }
        }
        if (TextUtils.isEmpty(configValue)) {
            return;
        }
        Gson gson = new Gson();
        List<VideoChannel> videoChannels = gson.fromJson(configValue, new VideoChannelListType().getType());

        // map server video channels to channel data
        List<ChannelData> newChannels = new ArrayList<>();
        for (int i = 0; i < videoChannels.size(); i++) {
            VideoChannel videoChannel = videoChannels.get(i);
            ChannelData channelData = new ChannelData();
            channelData.channelName = videoChannel.getDisplayName();
            channelData.channelId = videoChannel.getChannel();
            channelData.imgUrl = videoChannel.getImgUrl();
            // Every server channel is shown, so show=false from the old list is reset.
            channelData.show = true;
            newChannels.add(channelData);
        }

        if (newChannels.isEmpty()) {
            return;
        }
        // This must run before the cache is cleared, because it may return ChannelCache.channels
        // itself. For example, old ids [for_you, top] and new [top, anime] flag only anime as new.
        List<ChannelData> oldChannels = ChannelCache.getChannels();

        // A shallow copy holding the same objects, so the isNew flags set below are saved with it.
        // Old channels missing from the server list are dropped.
        List<ChannelData> saveChannels = new ArrayList<>(newChannels);
        // channels missing from the cached list are flagged as new
        for (int i = 0; i < newChannels.size(); i++) {
            ChannelData newChannel = newChannels.get(i);
            boolean contain = false;
            for (ChannelData oldChannel : oldChannels) {
                if (TextUtils.equals(oldChannel.channelId, newChannel.channelId)) {
                    contain = true;
                    break;
                }
            }
            if (!contain) {
                newChannel.isNew = true;
            }
        }

        PrefUtils.saveString("video_channel", ChannelCache.gson.toJson(saveChannels));
        // The cache is refilled in place, so lists already handed out by getChannels see the new
        // contents.
        ChannelCache.channels.clear();
        ChannelCache.channels.addAll(saveChannels);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
