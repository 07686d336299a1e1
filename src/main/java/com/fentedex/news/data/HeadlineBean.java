/*
 * The headline block at the top of a news list: its articles and how many there are in all.
 * showStyle is the block's item type, set by the list (-11 for the first block, -13 for one that
 * replaces it).
 */
package com.fentedex.news.data;

import java.util.List;

public class HeadlineBean extends BaseData {
    public List<ListArticle> headlines;
    public int headlinesCount;
    public int showStyle;

    @Override
    public int getType() {
        return showStyle;
    }
}
