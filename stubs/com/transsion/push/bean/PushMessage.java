/*
 * Stand-in for the Transsion push SDK, which no registry serves.
 */
package com.transsion.push.bean;

public class PushMessage {
    public Object messageId;

    public boolean notiIcon;

    public boolean notiImgEx;

    public boolean notiSmallIcon;

    public int notiType;

    public Object packageName;

    public Object timeStamp;

    public Object type;
}
