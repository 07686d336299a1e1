/*
 * Service that builds one AndServer web server in onCreate and drives it from the service
 * lifecycle. A start command starts the server unless it is running; destruction shuts it down
 * while it runs. The server's state changes go out as the "com.yanzhenjie.andserver.receiver"
 * broadcast that ServerManager listens to.
 */
package com.galviza.server.sample;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.yanzhenjie.andserver.AndServer;
import com.yanzhenjie.andserver.Server;

import java.util.concurrent.TimeUnit;

public class CoreService extends Service {

    public Server server;
    @Override
    public void onCreate() {
        // The "default" group's registers are the ones under com.galviza.server.andserver.
        server = AndServer.webServer(this, "default")
                .port(8080)
                .timeout(10, TimeUnit.SECONDS)
                .listener(new Server.ServerListener() {
                    @Override
                    public void onStarted() {
                        sendBroadcast(new Intent("com.yanzhenjie.andserver.receiver"));
                    }

                    @Override
                    public void onStopped() {
                        sendBroadcast(new Intent("com.yanzhenjie.andserver.receiver"));
                    }

                    @Override
                    public void onException(Exception e) {
                        sendBroadcast(new Intent("com.yanzhenjie.andserver.receiver"));
                    }
                })
                .build();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!server.isRunning()) {
            // startup() runs the server on AndServer's own executor.
            server.startup();
        }
        // START_STICKY asks the system to recreate the service after killing it.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (server.isRunning()) {
            server.shutdown();
        }
        super.onDestroy();
    }

}
