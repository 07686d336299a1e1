/*
 * One ad of an ad spot: its image, where a tap leads, its position in the list and the time window
 * it runs in. The times are epoch milliseconds as text; an empty one leaves that side open.
 */
package com.fentedex.news.data;

import android.text.TextUtils;

public class Ads {
    public String imgUrl;
    public String linkUrl;
    public String position;
    public String startTime;
    public String endTime;

    /**
     * True when the ad has an image and now lies in its time window.
     */
    public boolean isAvailable() {
        long now = System.currentTimeMillis();
        return !TextUtils.isEmpty(imgUrl)
                && (TextUtils.isEmpty(startTime) || Long.parseLong(startTime) <= now)
                && (TextUtils.isEmpty(endTime) || now <= Long.parseLong(endTime));
    }
}
