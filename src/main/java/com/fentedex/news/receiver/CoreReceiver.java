/*
 * Carries hot-search settings as a JSON string inside a broadcast. sendHotSearchList sends the
 * string under one action, limited to this app's package. onReceive parses it into a
 * NotificationHotSearchConfig array and hands that to KeepAliveManager, or clears the configs when
 * the string is null or empty.
 */
package com.fentedex.news.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.fentedex.news.data.NotificationHotSearchConfig;
import com.google.gson.Gson;

import app.notification.KeepAliveManager;

public class CoreReceiver extends BroadcastReceiver {
    public static final int DEFAULT_CODE = 0;

    public static void sendHotSearchList(Context context, @Nullable String str) {
        Intent intent = new Intent("com.fentedex.news.ACTION_HOT_SEARCH_LIST");
        // Setting the package restricts delivery to receivers in this app.
        intent.setPackage(context.getPackageName());
        intent.putExtra("EXTRA_HOT_SEARCH_LIST", str);
        context.sendBroadcast(intent);
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        if (action.equals("com.fentedex.news.ACTION_HOT_SEARCH_LIST")) {
            String stringExtra = intent.getStringExtra("EXTRA_HOT_SEARCH_LIST");
            if (!TextUtils.isEmpty(stringExtra)) {
                try {
                    // Gson expects a JSON array here. Malformed input throws, the stack trace is
                    // printed, and the configs KeepAliveManager already holds are left untouched.
                    NotificationHotSearchConfig[] notificationHotSearchConfigArr = new Gson().fromJson(stringExtra, NotificationHotSearchConfig[].class);
                    KeepAliveManager.getInstance().setHotSearchConfigs(notificationHotSearchConfigArr);
                } catch (Exception e10) {
                    e10.printStackTrace();
                }
            } else {
                // A null or empty extra clears the configs, unlike a parse failure, which keeps
                // them.
                KeepAliveManager.getInstance().setHotSearchConfigs(null);
            }
        }
    }
}
