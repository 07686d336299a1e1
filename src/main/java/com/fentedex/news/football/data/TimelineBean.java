/*
 * One row of the timeline adapter: its view type and what it shows (a TimelineItemData, or a
 * number for the fixed rows).
 */
package com.fentedex.news.football.data;

public class TimelineBean {
    public int type;
    public Object data;
}
