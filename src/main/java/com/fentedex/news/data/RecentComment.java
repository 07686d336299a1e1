/*
 * A reply row of the replies list, item type 3: the reply (comments), the comment it answers
 * (baseCommentId) and whether it is the first reply shown.
 */
package com.fentedex.news.data;

public class RecentComment extends CommentBaseData {
    public Comment comments;
    public String baseCommentId;
    public boolean isFirst;

    @Override
    public int getType() {
        return 3;
    }
}
