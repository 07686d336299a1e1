/*
 * Keeps a plain service alive to show the back-to-room notification for a room id passed in its
 * start intent, creating the notification channel first.
 */
package com.galviza.func.lantaren.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import app.lantaren.notify.NotificationHelper;

public class LantaRenService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        NotificationHelper.createChannel(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // When KEY_ROOM_ID is absent, -1 is passed on to the notification unchanged.
            long roomSystemId = intent.getLongExtra("KEY_ROOM_ID", -1L);
            NotificationHelper.showBackToRoomNotification(this, roomSystemId);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
