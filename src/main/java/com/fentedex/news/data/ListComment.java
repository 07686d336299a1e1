/*
 * A list row that shows one comment with its replies, item type -19.
 */
package com.fentedex.news.data;

public class ListComment extends BaseData {
    public Comment comment;

    @Override
    public int getType() {
        return -19;
    }
}
