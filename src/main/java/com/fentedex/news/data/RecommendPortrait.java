/*
 * Why an item was recommended, as the server explains it for the debug dialog.
 */
package com.fentedex.news.data;

public class RecommendPortrait {
}
