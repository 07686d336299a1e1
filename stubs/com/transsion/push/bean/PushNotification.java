/*
 * Stand-in for the Transsion push SDK (com.transsion.push), which no registry serves; the push
 * service is not rebuilt: a shown push notification: its engine, id and message.
 */
package com.transsion.push.bean;

public class PushNotification {
    public int engineId;
    public int notificationId;
    public PushMessage message;
}
