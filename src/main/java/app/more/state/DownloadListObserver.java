/*
 * Observer that takes each new list of download entries and posts a DownloadRunnable through
 * AppUtilHolder.postDaemon. The runnable also gets the activity, adapter and user-center holder
 * captured at construction. The breakpoint lookups and UI posting therefore run in that posted
 * task, not inside onChanged.
 */
package app.more.state;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.fentedex.news.adapter.holder.DownloadEnterMeViewHolder;

import java.util.List;

import app.util9.AppUtilHolder;

final public class DownloadListObserver implements Observer {
    public final FragmentActivity activity;
    public final DownloadEnterMeViewHolder.DownloadEnterAdapter adapter;
    public final UserCenterViewHolder2 owner;

    public DownloadListObserver(FragmentActivity fragmentActivity, DownloadEnterMeViewHolder.DownloadEnterAdapter downloadEnterAdapter, UserCenterViewHolder2 userCenterViewHolder) {
        this.activity = fragmentActivity;
        this.adapter = downloadEnterAdapter;
        this.owner = userCenterViewHolder;
    }

    @Override
    public final void onChanged(Object obj) {
        FragmentActivity fragmentActivity = this.activity;
        DownloadEnterMeViewHolder.DownloadEnterAdapter downloadEnterAdapter = this.adapter;
        UserCenterViewHolder2 userCenterViewHolder = this.owner;
        // The cast assumes the value is a List of DownloadEntity; a null value is passed on to
        // DownloadRunnable, which calls size on it.
        List list = (List) obj;
        AppUtilHolder.postDaemon(new DownloadRunnable(list, fragmentActivity, downloadEnterAdapter, userCenterViewHolder));
    }
}
