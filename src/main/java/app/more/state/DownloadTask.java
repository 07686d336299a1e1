/*
 * Runnable holding one of two unrelated jobs, picked by the constructor used and stored in type.
 * The Object fields change meaning per type, so the casts in run must match the constructor. Type
 * 0 starts one list entry's download on the main thread unless its breakpoint status is 6. Type 1
 * runs a store cleanup under the uploader's guard, then either uploads or reschedules when
 * offline.
 */
package app.more.state;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.fragment.app.FragmentActivity;

import com.fentedex.news.adapter.holder.DownloadEnterMeViewHolder;

import java.util.List;

import breakpoint.BreakPointEntity;
import app.callbacks.DownloadObserver;
import cleanup.StoreCleanup;
import app.model2.DownloadEntity;
import store.EventStore;
import sync.SyncException;
import sync.SyncGuard;
import app.task3.MultiTaskRunnable;
import transport.EventContext;
import upload.EventUploader;
import upload.OfflineReschedule;
import app.util9.AppUtilHolder;

public final class DownloadTask implements Runnable {
    public final int type;
    public final int position;
    public final Object target;
    public final Object argument;
    public final Object callback;

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // Start a download for the entry unless its state is 6
                List list = (List) this.target;
                int i = this.position;
                FragmentActivity fragmentActivity = (FragmentActivity) this.argument;
                DownloadEnterMeViewHolder.DownloadEnterAdapter adapter = (DownloadEnterMeViewHolder.DownloadEnterAdapter) this.callback;
                BreakPointEntity breakPointEntity = ((DownloadEntity) list.get(i)).state;
                // The state was set by DownloadRunnable before this task was posted; a null state
                // also lets the download start.
                if (!(breakPointEntity != null && breakPointEntity.status == 6)) {
                    String str = ((DownloadEntity) list.get(i)).url;
                    DownloadObserver downloadObserver = new DownloadObserver(adapter, 1);
                    AppUtilHolder.postMain(new MultiTaskRunnable(str, fragmentActivity, downloadObserver));
                    return;
                }
                return;
            default:
                // One upload attempt; reschedule when offline or on a sync failure
                EventUploader eventUploader = (EventUploader) this.target;
                EventContext eventContext = (EventContext) this.argument;
                int attempt = this.position;
                Runnable runnable = (Runnable) this.callback;
                try {
                    SyncGuard guard = eventUploader.guard;
                    EventStore eventStore = eventUploader.eventStore;
                    guard.runGuarded(new StoreCleanup(eventStore));
                    // A null active network is handled the same as a disconnected one.
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) eventUploader.context.getSystemService("connectivity"))
                            .getActiveNetworkInfo();
                    if (!(activeNetworkInfo != null && activeNetworkInfo.isConnected())) {
                        eventUploader.guard.runGuarded(new OfflineReschedule(eventUploader, eventContext, attempt));
                    } else {
                        eventUploader.uploadEvents(eventContext, attempt);
                    }
                } catch (SyncException e) {
                    // A SyncException from the cleanup, the reschedule or the upload is retried
                    // with the attempt raised by one, so attempt 2 is scheduled as 3.
                    eventUploader.scheduler.schedule(eventContext, attempt + 1);
                } finally {
                    // The completion runnable runs on every exit from the try, including
                    // exceptions other than SyncException.
                    runnable.run();
                }
                return;
        }
    }

    /**
     * Type 0: target holds the entry list, position holds the index, argument holds the activity
     * and callback holds the adapter.
     */
    public DownloadTask(List list, int i, FragmentActivity fragmentActivity, DownloadEnterMeViewHolder.DownloadEnterAdapter downloadEnterAdapter) {
        this.type = 0;
        this.target = list;
        this.position = i;
        this.argument = fragmentActivity;
        this.callback = downloadEnterAdapter;
    }

    /**
     * Type 1: target holds the uploader, argument holds the event context, position holds the
     * attempt number and callback holds the completion runnable.
     */
    public DownloadTask(EventUploader eventUploader, EventContext eventContext, int i, Runnable runnable) {
        this.type =1;
        this.target = eventUploader;
        this.argument = eventContext;
        this.position = i;
        this.callback = runnable;
    }
}
