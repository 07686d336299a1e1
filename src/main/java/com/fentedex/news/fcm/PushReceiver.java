/*
 * Receives push broadcasts and turns raw payloads into notification work. onReceive forwards a
 * received push, or a new token, to ThreadUtils.postDaemon together with its context and intent.
 * dispatchPayload parses a JSON payload into a string map and posts it together with the
 * PushNotificationManager instance.
 */
package com.fentedex.news.fcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.device.CommonUtils;

import java.util.Map;

import app.push.PushNotificationManager;

import app.task3.MultiTaskRunnable;

import app.util9.ThreadUtils;

/**
 * Push接受器
 *
 */
public class PushReceiver extends BroadcastReceiver {
    public static final int defaultValue = 0;

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Intents with no action, or with any other action, are ignored.
        if (intent == null) {
            return;
        }

        String action = intent.getAction();
        if (action != null) {
            switch (action) {
                case "com.fentedex.news.ACTION_PUSH_RECEIVED":
                    ThreadUtils.postDaemon(new androidx.constraintlayout.motion.widget.a_2(context, intent));
                    break;
                case "com.fentedex.news.ACTION_MESSAGE_SERVICE_ON_NEW_TOKEN": {
                    ThreadUtils.postDaemon(new MultiTaskRunnable(this ,context ,intent));
                }
                break;
                default:
                    break;
            }
        }
    }

    /**
     * Parses payLoad as a flat JSON object of string values using Gson; a malformed payload
     * throws, the catch swallows it, and nothing is dispatched.
     */
    public static void dispatchPayload(long messageId, String payLoad) {
        if (!TextUtils.isEmpty(payLoad)) {
            TypeToken<Map<String, String>> typeToken = new TypeToken<Map<String, String>>() {};
            try {
                Map<String, String> data = new Gson().fromJson(payLoad, typeToken.getType());
                // A messageId of 0 adds no transsionMsgId, which is the key
                // NotificationInfo.fromMap parses into a long.
                if (data != null && messageId != 0) {
                    data.put("transsionMsgId", String.valueOf(messageId));
                }
                PushNotificationManager manager = PushNotificationManager.InstanceHolder.INSTANCE;
                // Nothing is posted while the app-level notification flag is off, or when the
                // parsed map is null or empty.
                if (CommonUtils.isNotificationOn() && data != null && data.size() != 0) {
                    ThreadUtils.postDaemon(new androidx.constraintlayout.motion.widget.a_2(manager, data));
                }
            } catch (Throwable ignore) {}
        }
    }
}
