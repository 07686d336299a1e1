/*
 * The "my tribes" row of the explore list: the first tribes the user joined, as stored locally,
 * and how many they joined in all, so the row can offer "more" when some are not shown.
 */
package com.fentedex.news.tribe.data;

import com.fentedex.news.data.BaseData;

import java.util.List;

public class MyTribesInfo extends BaseData {
    public int totalTribes;
    public List<TribeInfo> tribes;

    public int getSize() {
        return tribes == null ? 0 : tribes.size();
    }

    @Override
    public int getType() {
        return -23;
    }
}
