/*
 * Service that builds one server object in onCreate and drives it from the service lifecycle. A
 * start command queues a kq.a_2 task for it on the shared executor while its e flag is false.
 * Destruction queues a b_2 task while that flag is true.
 */
package com.galviza.server.sample;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import kq.b_2;
import kq.c_2;
import kq.d_2;

import vp.a_2;
import vp.f_2;

public class CoreService extends Service {

    public f_2 server;
    @Override
    public void onCreate() {
        // read for its static initialisation
        String tag = a_2.a;
        d_2.b_2 builder = new d_2.b_2(this, "default", null);
        builder.a = 8080;
        // Ten seconds is 10000 ms, and the min against Integer.MAX_VALUE keeps the long in int
        // range before the cast.
        builder.b = (int) Math.min(TimeUnit.SECONDS.toMillis(10), Integer.MAX_VALUE);
        builder.c = new f_2.a_2() {};
        server = new d_2(builder, null);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        c_2 impl = (c_2) server;
        if (!impl.e) {
            lq.c_2 executors = lq.c_2.c();
            ((ExecutorService) executors.a).execute(new kq.a_2(impl));
        }
        // START_STICKY asks the system to recreate the service after killing it.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        c_2 impl = (c_2) server;
        if (impl.e) {
            lq.c_2 executors = lq.c_2.c();
            ((ExecutorService) executors.a).execute(new b_2(impl));
        }
        super.onDestroy();
    }

}
