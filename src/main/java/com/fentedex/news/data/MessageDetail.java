/*
 * What a message is about: the content, post and comment it points at, a title, and the sender's
 * part in info.
 */
package com.fentedex.news.data;

public class MessageDetail {
    public String contentId;
    public String postId;
    public String firstCommentId;
    public String title;
    public MessageInfo info;
}
