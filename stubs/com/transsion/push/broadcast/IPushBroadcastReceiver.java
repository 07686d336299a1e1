/*
 * Stand-in for the Transsion push SDK (com.transsion.push), which no registry serves; the push
 * service is not rebuilt: the receiver of push broadcasts: a message (extras messageId and
 * payload), or the SDK's start with the client id (extras clientId and phoneNumber).
 */
package com.transsion.push.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class IPushBroadcastReceiver extends BroadcastReceiver {
    public static final String ACTION_MESSAGE = "com.transsion.push.action.MESSAGE";
    public static final String ACTION_INIT = "com.transsion.push.action.INIT";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_MESSAGE.equals(intent.getAction())) {
            onMessageReceive(context, intent.getLongExtra("messageId", 0), intent.getStringExtra("payload"));
        } else if (ACTION_INIT.equals(intent.getAction())) {
            onSdkInitSuccess(context, intent.getStringExtra("clientId"), intent.getStringExtra("phoneNumber"));
        }
    }

    public abstract void onMessageReceive(Context context, long messageId, String payload);

    public abstract void onSdkInitSuccess(Context context, String clientId, String phoneNumber);
}
