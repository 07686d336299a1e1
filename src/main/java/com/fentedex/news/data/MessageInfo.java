/*
 * The sender's part of a message: who sent it (name, avatar and its decoration, where the avatar
 * leads), when (displayTime, epoch milliseconds), the quoted text (ctt), the reply, an interaction
 * line (inter), the quoted post's image URLs (url) and the links the message opens. When
 * popupTitle or popupContent is set, a tap on the inbox row asks first, with popupRight and
 * popupLeft as the two buttons' text.
 */
package com.fentedex.news.data;

import java.util.List;

public class MessageInfo {
    public String name;
    public String avatar;
    public String decoration;
    public String avatarRedirectUrl;
    public long displayTime;
    public String ctt;
    public String reply;
    public String inter;
    public List<String> url;
    public String rePostUrl;
    public String directUrl;
    public String popupTitle;
    public String popupContent;
    public String popupRight;
    public String popupLeft;
}
