/*
 * The channel filter of the follow-topic lists: on the "recommended" channel the labels that the
 * user already follows (the cached follow labels) are dropped, so only new topics are offered;
 * every other channel keeps all its labels, which the mapper after it marks as followed.
 */
package pipeline;

import com.fentedex.common.data.FollowLabelData;

import java.util.List;

import io.reactivex.functions.Predicate;

public final class ChannelFollowFilter implements Predicate<Object> {
    public final String channelId;
    public final List<FollowLabelData> followedLabels;

    public ChannelFollowFilter(String channelId, List<FollowLabelData> followedLabels) {
        this.channelId = channelId;
        this.followedLabels = followedLabels;
    }

    @Override
    public boolean test(Object item) {
        if (!"recommended".equals(channelId) || followedLabels == null) {
            return true;
        }
        return !followedLabels.contains((FollowLabelData) item);
    }
}
