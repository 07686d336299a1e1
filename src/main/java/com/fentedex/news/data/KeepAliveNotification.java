/*
 * One news item the ongoing notification shows: its title, picture, the link it opens and the
 * detail and group it belongs to.
 */
package com.fentedex.news.data;

public class KeepAliveNotification {
    public String id;
    public String title;
    public String picUrl;
    public String url;
    public String detail;
    public String groupId;

    public String getId() {
        return id;
    }
}
