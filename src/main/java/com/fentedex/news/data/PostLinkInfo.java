/*
 * The link of a post's detail page.
 */
package com.fentedex.news.data;

public class PostLinkInfo {
    public String link;
}
