/*
 * A tribe's home page as the server gives it: the tribe and the people who run it.
 */
package com.fentedex.news.tribe.data;

import com.fentedex.common.data.FollowLabelData;

import java.util.List;

public class TribeHomePageData {
    public TribeInfo info;
    public List<FollowLabelData> adminList;
}
