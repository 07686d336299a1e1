/*
 * A podcast recommended beside an episode: its id, name, logo and play count.
 */
package com.fentedex.news.data;

public class PodcastData {
    private String id;
    private String name;
    private String logo;
    private int viewNum;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public int getViewNum() {
        return viewNum;
    }
}
