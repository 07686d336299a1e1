/*
 * A row of the replies list; getType picks its view.
 */
package com.fentedex.news.data;

public abstract class CommentBaseData {
    public abstract int getType();
}
