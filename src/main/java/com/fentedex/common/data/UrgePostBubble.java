/*
 * Fields for a bubble that shows urge-post avatars, an urge count and the latest post time.
 */
package com.fentedex.common.data;

import java.util.List;

public class UrgePostBubble {

    //是否展示催更泡泡
    public boolean     isUrgePost;
    //展示催更泡泡的头像
    public List<String> images;
    //展示催更泡泡的催更数量
    public String      urgeNum;
    //最新一条post的时间
    public String      lastPostTime;


}
