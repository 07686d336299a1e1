/*
 * The heading row above recommended posts, item type -25. It shows fixed text.
 */
package com.fentedex.news.data;

public class RecommendTitle extends BaseData {
    @Override
    public int getType() {
        return -25;
    }
}
