/*
 * Firebase messaging service that turns incoming push data into notifications, and refreshes the
 * push token when Firebase issues a new one. The nested Companion holds the network side:
 * requesting the current token, binding the device through NotificationApi with BindObserver
 * handling the result, and pulling pending notifications. Those calls run through
 * PoolToSingleTransformer before subscribing.
 */
package com.galviza.audiolive.common.notify;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.WorkerThread;

import app.football.handlers.ApiResponseConsumer;
import app.callback3.ReportHelper;
import app.callback3.ResponseHandler;
import app.util5.PoolToSingleTransformer;
import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.galviza.framework.base.FwApp;
import deviceid.DeviceIdManager;
import network.RetrofitHolder;
import notification.NotificationHelper;
import push.TokenCompleteListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Push
 */
public final class MessageService extends FirebaseMessagingService {
    public static final Companion companion = new Companion();

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // Parsing or dispatch errors are caught and reported as a "push_receive" event with the
        // message, so a malformed push never escapes this callback.
        try {
            Map<String, String> data = remoteMessage.getData();
            MelnoRixNotification notification = MelnoRixNotification.Companion.fromMap(data);
            NotificationHelper.INSTANCE.dispatch(notification);
        } catch (Exception e) {
            ReportHelper.newReport("push_receive").actionParam(e.getMessage()).send();
        }
    }

    @Override
    @WorkerThread
    public void onNewToken(String token) {
        // The new token goes to AppsFlyer first, then the token refresh runs, then the token is
        // logged to Analytics.
        AppsFlyerLib.getInstance().updateServerUninstallToken(FwApp.appContext, token);

        companion.refreshPushToken();

        Bundle bundle = new Bundle();
        bundle.putString("token", token);
        FirebaseAnalytics.getInstance(FwApp.appContext).logEvent("on_new_token_in_main", bundle);
    }

    @Override
    public void onDeletedMessages() {

    }

    public static final class Companion {
        private Companion() {

        }

        /**
         * Starts the message side once there is a device: binds its push token and pulls the
         * notifications that are waiting.
         */
        public static void start() {
            companion.refreshPushToken();
            companion.pullNotifications();
        }

        /**
         * Binds and pulls again, after what the binding depends on (such as the country) changed.
         */
        public static void restart() {
            start();
        }

        public final void refreshPushToken() {
            // Without an installation id no token request is made, so binding cannot start before
            // a device id exists.
            if (DeviceIdManager.INSTANCE.getInstallationId() == null) {
                return;
            }

            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new TokenCompleteListener(this));
        }

        public final void bindDevice(HashMap<String, String> body) {
            // BindObserver receives the raw Retrofit response so it can read its headers.
            RetrofitHolder.createService(NotificationApi.class).bindDevice(body)
                .compose(PoolToSingleTransformer.INSTANCE)
                .subscribe(new BindObserver());
        }

        @SuppressLint("CheckResult")
        public final void pullNotifications() {
            RetrofitHolder.createService(NotificationApi.class)
                .pull()
                .compose(PoolToSingleTransformer.INSTANCE)
                .subscribe(ResponseHandler.TALK_NOTIFY, ApiResponseConsumer.ERROR_LOG_D);
        }
    }
}
