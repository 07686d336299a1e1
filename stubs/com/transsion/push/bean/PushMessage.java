/*
 * Stand-in for the Transsion push SDK (com.transsion.push), which no registry serves; the push
 * service is not rebuilt: a push message: its ids, type, time, target package and notification
 * pictures.
 */
package com.transsion.push.bean;

public class PushMessage {
    public long messageId;
    public int type;
    public long timeStamp;
    public String packageName;
    public int notiType;
    public String notiIcon;
    public String notiImgEx;
    public String notiSmallIcon;
}
