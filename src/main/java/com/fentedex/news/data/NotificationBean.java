/*
 * One row of the notification list: its view type and what it shows (a ListNotification for the
 * notification rows).
 */
package com.fentedex.news.data;

public class NotificationBean {
    public int type;
    public Object data;
}
