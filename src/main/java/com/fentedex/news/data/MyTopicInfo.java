/*
 * The row of the user's followed topics in the explore list, item type 202.
 */
package com.fentedex.news.data;

import com.fentedex.common.data.FollowLabelData;

import java.util.List;

public class MyTopicInfo extends BaseData {
    public List<FollowLabelData> topics;

    public int getSize() {
        return topics == null ? 0 : topics.size();
    }

    @Override
    public int getType() {
        return 202;
    }
}
