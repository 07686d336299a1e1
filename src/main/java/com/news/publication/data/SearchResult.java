/*
 * One hashtag found by the hashtag search, shown as "#tag".
 */
package com.news.publication.data;

public class SearchResult {
    public String tag;
}
