/*
 * Main-thread step of the download centre's startup, chosen by mode. Mode 0 observes downloadData
 * with a DispatchObserver bound to the activity's lifecycle, so it must run only after
 * DownloadCleanTask mode 0 has assigned that field; that task posts this one. Any other mode hides
 * the loading view by setting it to View.GONE.
 */
package app.download3;

import android.view.View;

import androidx.lifecycle.LiveData;

import com.fentedex.news.activity.DispatchObserver;
import com.fentedex.news.download.common.DownloadCenterActivity;

import java.util.List;

import app.model2.DownloadEntity;

public final class DownloadCenterInitTask implements Runnable {

    public final DownloadCenterActivity activity;

    public final int mode;

    @Override
    public final void run() {
        int m = mode;
        switch (m) {
            case 0:
                DownloadCenterActivity activity = this.activity;
                LiveData<List<DownloadEntity>> liveData = activity.downloadTasks;
                liveData.observe(activity, new DispatchObserver(activity));
                return;

            default:
                DownloadCenterActivity c = this.activity;
                View view = (View) c.loadingView$delegate.getValue();
                int i = 8;
                view.setVisibility(i);
                return;
        }
    }

    public DownloadCenterInitTask(DownloadCenterActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
