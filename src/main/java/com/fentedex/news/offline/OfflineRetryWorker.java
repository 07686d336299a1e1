/*
 * Retries failed offline work through WorkManager once the device has a network connection. The
 * class builds a single static one-time request. enqueue() submits it as unique work, so only one
 * copy is queued at a time. When the worker runs, it hands off to OfflineErrorHandler.retry(), or
 * asks WorkManager to retry later while AccountManagerHolder reports it is busy.
 */
package com.fentedex.news.offline;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.fentedex.common.BaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.concurrent.TimeUnit;

import app.util9.AccountManagerHolder;

import app.dispatch6.OfflineErrorHandler;

public final class OfflineRetryWorker extends Worker {

    /**
     * Built once when the class loads, so the remote-config delay is read a single time per
     * process.
     */
    public static final OneTimeWorkRequest request;

    static {
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(OfflineRetryWorker.class)
                .setConstraints(constraints)
                .setInitialDelay(FirebaseRemoteConfig.getInstance().getLong("offline_retry_minutes"), TimeUnit.MINUTES)
                .build();
        request = workRequest;
    }

    public OfflineRetryWorker(Context context,WorkerParameters workerParams) {
        super(context, workerParams);
    }

    public static final void enqueue(){
        WorkManager.getInstance(BaseApp.getAppContext2())
                .enqueueUniqueWork("com.galviza.news.more.OfflineQueryWorker",
                        ExistingWorkPolicy.KEEP,
                        request);
    }

    @Override
    public Result doWork() {
        AccountManagerHolder holder = AccountManagerHolder.getInstance();
        if (holder.isBusy()) {
            // retry() makes WorkManager run the worker again later with backoff, and the network
            // constraint still applies.
            Result result = Result.retry();
            return result;
        } else {
            OfflineErrorHandler.getInstance().retry();
            Result result = Result.success();
            return result;
        }
    }
}
