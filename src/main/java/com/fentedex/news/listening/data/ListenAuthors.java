/*
 * The authors of the listening home page as the server sends them: the ones the user follows, the
 * recommended ones and the authors grouped by channel.
 */
package com.fentedex.news.listening.data;

import com.fentedex.common.data.FollowLabelData;

import java.util.List;

public class ListenAuthors {
    public List<FollowLabelData> userFollows;
    public List<FollowLabelData> recommendFollows;
    public List<ChannelAuthors> channelFollows;

    /**
     * True when none of the three lists holds an author.
     */
    public boolean isEmpty() {
        return (userFollows == null || userFollows.isEmpty())
                && (recommendFollows == null || recommendFollows.isEmpty())
                && (channelFollows == null || channelFollows.isEmpty());
    }
}
