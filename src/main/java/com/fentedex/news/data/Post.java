/*
 * A discussion post: its comment and like counts as text, whether the user liked it ("1") and its
 * first comments.
 */
package com.fentedex.news.data;

import java.util.List;

public class Post {
    public String commentCount;
    public String likeCount;
    public String like;
    public List<Comment> comments;
}
