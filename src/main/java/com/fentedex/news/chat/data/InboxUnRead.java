/*
 * The unread count of one inbox section ("notification" or "chat") as the server reports it.
 */
package com.fentedex.news.chat.data;

public class InboxUnRead {
    public String type;
    public int count;
}
