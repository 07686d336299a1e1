/*
 * Receives messages and SDK initialisation events through IPushBroadcastReceiver. It passes each
 * message to ThreadUtils.postDaemon as a PushTask, and each initialisation event as a
 * MultiTaskRunnable, along with the callback's arguments.
 */
package com.fentedex.news.fcm;

import android.content.Context;

import com.transsion.push.broadcast.IPushBroadcastReceiver;

import app.push.PushTask;

import app.util9.ThreadUtils;

import app.task3.MultiTaskRunnable;

/**
 * Push消息接受器
 */
public class TransssionMessageReceiver extends IPushBroadcastReceiver {
    public static final int defaultValue = 0;

    @Override
    public void onMessageReceive(final Context context, final long messageId, final String payLoad) {
        ThreadUtils.postDaemon(new PushTask(messageId, payLoad, context));
    }

    @Override
    public void onSdkInitSuccess(Context context, String clientId, String phoneNumber) {
        ThreadUtils.postDaemon(new MultiTaskRunnable(context, clientId, phoneNumber));
    }
}
