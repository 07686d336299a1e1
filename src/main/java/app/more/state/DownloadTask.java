/*
 * Runnable whose job is picked by the constructor used and stored in type. The Object fields
 * change meaning per type, so the casts in run must match the constructor. Type 0 starts one list
 * entry's download on the main thread unless its breakpoint status is 6. (The event-upload job
 * that the class also merged is the analytics transport library's own, which nothing in the app
 * builds; it is left to that library.)
 */
package app.more.state;

import androidx.fragment.app.FragmentActivity;

import com.fentedex.news.adapter.holder.DownloadEnterMeViewHolder;

import java.util.List;

import breakpoint.BreakPointEntity;
import app.callbacks.DownloadObserver;
import app.model2.DownloadEntity;
import sync.SyncGuard;
import app.task3.MultiTaskRunnable;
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
                BreakPointEntity breakPointEntity = ((DownloadEntity) list.get(i)).breakPoint;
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

}
