/*
 * One section (subtitle) of a special topic: its name and hashtag, the articles shown under it and
 * whether more of them can be loaded.
 */
package com.fentedex.news.specialtopic.data;

import com.fentedex.news.data.ListArticle;

import java.util.List;

public class SpecialTopicGroup {
    public String subtitleId;
    public String subtitleName;
    public String hashtagId;
    public boolean hasMore;
    public List<ListArticle> articles;
}
