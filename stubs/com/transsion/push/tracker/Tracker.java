/*
 * Stand-in for the Transsion push SDK (com.transsion.push), which no registry serves; the push
 * service is not rebuilt: the tracking of push messages, which goes to the log.
 */
package com.transsion.push.tracker;

import com.transsion.push.utils.PushLogUtils;

public final class Tracker {
    private static final Tracker INSTANCE = new Tracker();

    private Tracker() {
    }

    public static Tracker getInstance() {
        return INSTANCE;
    }

    public void trackMessage(long messageId, int type, long timeStamp, String result, int code) {
        PushLogUtils.LOG.a("message " + messageId + " type " + type + " at " + timeStamp + ": " + result + " " + code);
    }
}
