/*
 * The three-argument jobs of download.DispatchRunnable under the name their callers use: each
 * constructor hands its arguments to the DispatchRunnable constructor for the same job.
 */
package app.task3;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.cloud.tmc.vuid.ui.activity.ActionActivity;
import com.fentedex.news.adapter.holder.BaseViewHolder;
import com.fentedex.news.adapter.holder.DownloadEnterMeViewHolder;
import com.fentedex.news.fcm.PushReceiver;
import com.fentedex.news.newsdetail.NewsDetailActivity;
import com.news.publication.ui.PostCommonActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import app.listening2.PlayerControl;
import download.DispatchRunnable;
import app.device.DeviceIdManager;
import app.more.state.UserCenterViewHolder2;
import breakpoint.BreakPointEntity;

public final class MultiTaskRunnable extends DispatchRunnable {

    public MultiTaskRunnable(Context context, String first, String second) {
        super(context, first, second);
    }

    public MultiTaskRunnable(BaseViewHolder.RelatedListCallback callback, PlayerControl control, List articles) {
        super(callback, control, articles);
    }

    public MultiTaskRunnable(NewsDetailActivity.PlaylistCallback callback, PlayerControl control, List articles) {
        super(callback, control, articles);
    }

    public MultiTaskRunnable(PushReceiver receiver, Context context, Intent intent) {
        super(receiver, context, intent);
    }

    public MultiTaskRunnable(ActionActivity activity, String code, String callback) {
        super(activity, code, callback);
    }

    public MultiTaskRunnable(PostCommonActivity activity, View popView, View anchor) {
        super(activity, popView, anchor);
    }

    public MultiTaskRunnable(String url, LifecycleOwner owner, Observer observer) {
        super(url, owner, observer);
    }

    public MultiTaskRunnable(String url, BreakPointEntity record, MutableLiveData liveData) {
        super(url, record, liveData);
    }

    public MultiTaskRunnable(ArrayList entries, UserCenterViewHolder2 holder, DownloadEnterMeViewHolder.DownloadEnterAdapter adapter) {
        super(entries, holder, adapter);
    }

    public MultiTaskRunnable(List entries, DownloadEnterMeViewHolder holder, DownloadEnterMeViewHolder.DownloadEnterAdapter adapter) {
        super(entries, holder, adapter);
    }

    public MultiTaskRunnable(DeviceIdManager manager, Context context, Timer timer) {
        super(manager, context, timer);
    }

    public MultiTaskRunnable(DownloadTaskManager manager, DownloadChain chain, Runnable runnable) {
        super(manager, chain, runnable);
    }
}
