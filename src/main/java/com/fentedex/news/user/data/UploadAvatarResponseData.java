/*
 * The answer to an image upload: the link the uploaded image has on the server.
 */
package com.fentedex.news.user.data;

public class UploadAvatarResponseData {
    public String link;
}
