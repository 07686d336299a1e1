/*
 * One video channel as the server configures it: its key, its display name and its image.
 */
package com.fentedex.news.data;

public class VideoChannel {
    private String channel;
    private String displayName;
    private String imgUrl;

    public String getChannel() {
        return channel;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
