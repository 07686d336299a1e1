/*
 * Holds the shared download-scheduling state: a static IntTriple of counters, a SparseArray of
 * weakly held listeners, a per-instance list of pending task URLs and the service Intent. The
 * runnables in this package change these counters after each task event and then call
 * startDownloadService for resumable tasks. startDownloadService attaches the counters to the
 * Intent and starts the notification service. Once the first counter is back at zero, it clears
 * both the counters and the pending list.
 */
package app.download.task;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.SparseArray;

import app.task3.DownloadTaskManager;
import app.task3.TaskStatusListener;
import app.model2.IntTriple;

import com.fentedex.common.BaseApp;
import com.fentedex.news.App;
import com.fentedex.news.download.service.DownloadNotifyService;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import kotlin.Lazy;
import ps.g_2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 任务调度
 */
public final class DownloadQueue {

    public static final Companion Companion = new Companion(null);

    public static final DownloadQueue INSTANCE = new DownloadQueue();

    /**
     * Shared by every instance. QueueUpdateRunnable raises first on completion and lowers it on
     * error, and lowers second when a pending URL completes.
     */
    public static final IntTriple pendingState = new IntTriple(0, 0, 0, 7);
    /**
     * MediaExportListener walks this by index for every task event and posts each reference to a
     * runnable, which skips it if the listener has been collected.
     */
    public static final SparseArray<WeakReference<TaskStatusListener>> listeners = new SparseArray<>();

    /**
     * QueueUpdateRunnable removes a URL here when that task completes, and decrements
     * pendingState.second only if the URL was present.
     */
    public final ArrayList<String> pendingTasks = new ArrayList<>();
    /**
     * Its value comes from ServiceIntentFactory and is read through getServiceIntent, so every
     * start uses the same holder.
     */
    public final Lazy serviceIntent = g_2.b(ServiceIntentFactory.INSTANCE);

    /**
     * The queue hears every download's events: its state, the status cache, the download records
     * and the listeners above follow them.
     */
    public DownloadQueue() {
        DownloadTaskManager.Companion.getInstance(BaseApp.getAppContext()).getListeners().add(new MediaExportListener(this));
    }

    public final Intent getServiceIntent() {
        return (Intent) serviceIntent.getValue();
    }

    public final void startDownloadService() {
        Intent intent = getServiceIntent();
        // Puts the live counters on the Intent, so the service receives the values as they stand
        // at this call.
        intent.putExtra("Extral_Model", pendingState);
        try {
            // From API 26 the platform limits background service starts, so the foreground variant
            // is used there.
            if (Build.VERSION.SDK_INT >= 26) {
                int companion = App.Companion;
                BaseApp.getAppContext().startForegroundService(getServiceIntent());
            } else {
                int companion2 = App.Companion;
                BaseApp.getAppContext().startService(getServiceIntent());
            }
        } catch (Exception unused) {
            // a failed start is ignored; the state is still reset below
        } finally {
            // This runs even when the start threw. For example, one completion (first = 1)
            // followed by one error (first = 0) clears the counters and pending URLs, while first
            // = 1 leaves them in place.
            if (pendingState.first == 0) {
                pendingState.reset();
                pendingTasks.clear();
            }
        }
    }

    /**
     * Builds an explicit Intent for DownloadNotifyService from the application context each time
     * invoke is called.
     */
    public static final class ServiceIntentFactory extends Lambda implements Function0 {

        public static final ServiceIntentFactory INSTANCE = new ServiceIntentFactory();

        public ServiceIntentFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            int companion = App.Companion;
            Context context = BaseApp.getAppContext();
            return new Intent(context, DownloadNotifyService.class);
        }
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
        }
    }

}
