/*
 * The configured hot-search entry of the ongoing notification: its text and the link it opens.
 */
package com.fentedex.news.data;

public class NotificationHotSearchConfig {
    private String text;
    private String url;

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }
}
