/*
 * A feed item with fixed view type -22 carrying featured topic labels; getSize returns the label
 * count, or 0 while the list is null.
 */
package com.fentedex.news.data;

import com.fentedex.common.data.FollowLabelData;

import java.util.List;

public class FeaturedTopicsData extends BaseData {

    @Override
    public int getType() {
        return -22;
    }

    private List<FollowLabelData> followLabelData;

    public List<FollowLabelData> getFollowLabelData() {
        return followLabelData;
    }

    public void setFollowLabelData(List<FollowLabelData> followLabelData) {
        this.followLabelData = followLabelData;
    }

    public int getSize() {
        return followLabelData != null ? followLabelData.size() : 0;
    }
}
