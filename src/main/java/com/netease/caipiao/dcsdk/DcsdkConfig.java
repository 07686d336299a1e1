/*
 * Settings of the data collection SDK shared with the app: where the current launch came from,
 * read by the next foreground event.
 */
package com.netease.caipiao.dcsdk;

public class DcsdkConfig {
    public static String sourceFrom;
}
