/*
 * Runnable with three jobs picked by the constructor and stored in type, sharing four Object
 * fields whose meaning changes per type. Type 0 is posted by DownloadListObserver. It fetches the
 * breakpoint of each of the first ten download entries and posts a DownloadTask per entry to the
 * main thread. It then posts a MultiTaskRunnable carrying the shortened list for the user-center
 * holder and adapter. (The media-source event dispatch that the class also merged is the player
 * library's own, which nothing in the app builds; it is left to that library.)
 */
package app.more.state;

import androidx.fragment.app.FragmentActivity;

import com.fentedex.common.BaseApp;
import com.fentedex.news.adapter.holder.DownloadEnterMeViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.model2.DownloadEntity;
import app.task3.DownloadTaskManager;
import app.task3.MultiTaskRunnable;
import app.util9.AppUtilHolder;

final public class DownloadRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final Object owner;
    public final Object argument;
    public final Object callback;

    @Override
    public final void run() {
        MultiTaskRunnable mTask;
        switch (this.type) {
            case 0:
                List list = (List) this.target;
                FragmentActivity fragmentActivity = (FragmentActivity) this.owner;
                DownloadEnterMeViewHolder.DownloadEnterAdapter downloadEnterAdapter = (DownloadEnterMeViewHolder.DownloadEnterAdapter) this.argument;
                UserCenterViewHolder2 userCenterViewHolder = (UserCenterViewHolder2) this.callback;
                // At most the first 10 entries are refreshed and shown
                int i = list.size() > 10 ? 10 : list.size();
                ArrayList arrayList = new ArrayList();
                // Each entry's state is written before its DownloadTask is posted, because that
                // task reads the state to decide whether to start a download.
                for (int i2 = 0; i2 < i; i2++) {
                    ((DownloadEntity) list.get(i2)).breakPoint = DownloadTaskManager.Companion.getInstance(BaseApp.getAppContext()).getTaskDispatcher().findByUrl(((DownloadEntity) list.get(i2)).url);
                    AppUtilHolder.postMain(new DownloadTask(list, i2, fragmentActivity, downloadEnterAdapter));
                    arrayList.add(list.get(i2));
                }
                // This is posted after all the per-entry tasks and gets the shortened copy, not
                // the full list.
                mTask = new MultiTaskRunnable(arrayList, userCenterViewHolder, downloadEnterAdapter);
                AppUtilHolder.postMain(mTask);
                return;
        }
    }

    /**
     * Type 0 stores the list, activity, adapter and holder in target, owner, argument and
     * callback, the order the casts in run expect.
     */
    public DownloadRunnable(List list, FragmentActivity fragmentActivity, DownloadEnterMeViewHolder.DownloadEnterAdapter downloadEnterAdapter, UserCenterViewHolder2 userCenterViewHolder) {
        this.type =0;
        this.target = list;
        this.owner = fragmentActivity;
        this.argument = downloadEnterAdapter;
        this.callback = userCenterViewHolder;
    }
}
