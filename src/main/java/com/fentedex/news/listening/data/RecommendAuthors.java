/*
 * The "you may like" authors of the listening home page, item type 3.
 */
package com.fentedex.news.listening.data;

import com.fentedex.common.data.FollowLabelData;
import com.fentedex.news.data.BaseData;

import java.util.List;

public class RecommendAuthors extends BaseData {
    public List<FollowLabelData> followLabelDataList;

    @Override
    public int getType() {
        return 3;
    }
}
