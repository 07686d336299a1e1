/*
 * One banner of a room-list or activity carousel: its id (reported on show and click), the image
 * that the carousel draws, and the link that a click opens through the UI router.
 */
package com.galviza.func.lantaren.widget.bean;

import com.galviza.audiolive.common.data.IKeep;

public class BannerBean implements IKeep {
    private String id;
    private String image;
    private String link;

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }
}
