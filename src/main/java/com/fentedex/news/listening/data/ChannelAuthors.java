/*
 * One channel's row of authors on the listening home page, item type 4.
 */
package com.fentedex.news.listening.data;

import com.fentedex.common.data.FollowLabelData;
import com.fentedex.news.data.BaseData;

import java.util.List;

public class ChannelAuthors extends BaseData {
    public String channelId;
    public String channelName;
    public List<FollowLabelData> follows;

    @Override
    public int getType() {
        return 4;
    }
}
