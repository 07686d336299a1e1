/*
 * A topic's details.
 */
package com.fentedex.news.data;

public class TopicInfo {
}
