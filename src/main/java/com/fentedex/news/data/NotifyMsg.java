/*
 * Posted on the event bus to ask the message views to refresh their counts.
 */
package com.fentedex.news.data;

public class NotifyMsg {
}
