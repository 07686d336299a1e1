/*
 * One trending tag of the ongoing notification: its name and the link it opens.
 */
package com.fentedex.news.data;

public class HotTag {
    public String name;
    public String linkUrl;
}
