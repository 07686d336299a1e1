/*
 * Retries posts held in the static PostDataStore.posts list through a WorkManager job. enqueue
 * schedules nothing while that list is empty. Otherwise it queues one job that runs only when a
 * network is connected, under a package-scoped unique name. When the job runs, doWork passes every
 * entry with status 3 and a non-null post to the ShareReporter service, provided the account is
 * signed in and is not a tourist.
 */
package com.fentedex.news.post;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.fentedex.common.BaseApp;
import com.fentedex.common.account.AccountHelper;
import com.fentedex.news.adapter.holder.PostData;

import java.util.ArrayList;

import app.provider.ShareReporter;

import app.util9.ServiceLocator;
import app.util9.WorkGuard;

import app.post.PostDataStore;

public class PostRetryWorker extends Worker {
    public PostRetryWorker(@NonNull Context context, @NonNull WorkerParameters workerParameters) {
        super(context, workerParameters);
    }

    public static void enqueue() {
        if (((ArrayList) PostDataStore.posts).isEmpty()) {
            return;
        }
        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
        // Using ExistingWorkPolicy.REPLACE with the unique name "<package>.PostRetry" means a
        // pending job is cancelled and replaced by the new request. At most one retry job is
        // queued at a time.
        WorkManager.getInstance(BaseApp.getAppContext2()).enqueueUniqueWork(BaseApp.getAppContext2().getPackageName() + ".PostRetry", ExistingWorkPolicy.REPLACE, new OneTimeWorkRequest.Builder(PostRetryWorker.class).setConstraints(constraints).build());
    }

    @Override
    @NonNull
    public ListenableWorker.Result doWork() {
        if (WorkGuard.getInstance().isBlocked()) {
            // A failure result tells WorkManager not to rerun this request. The posts stay in the
            // store until enqueue is called again.
            return ListenableWorker.Result.failure();
        }
        // A missing account, a tourist account, or a missing ShareReporter all fall through to
        // success without sending anything.
        if (AccountHelper.getInstance().getAccount() != null && !AccountHelper.getInstance().isTourist) {
            ShareReporter shareReporter = (ShareReporter) ServiceLocator.getService(ShareReporter.class);
            if (shareReporter != null) {
                for (PostData next : (ArrayList<PostData>) (ArrayList) PostDataStore.posts) {
                    // Only entries with status 3 that carry a post are shared. Every other entry
                    // is skipped and left unchanged in the list.
                    if (next.status == 3 && next.post != null) {
                        shareReporter.sharePost(BaseApp.getAppContext2(), next.post);
                        String id = next.post.id;
                    }
                }
            }
        }
        return ListenableWorker.Result.success();
    }
}
