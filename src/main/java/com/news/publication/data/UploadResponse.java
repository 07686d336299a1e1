/*
 * The answer to an image or video upload: the link the uploaded file is served at.
 */
package com.news.publication.data;

public class UploadResponse {
    private String link;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
