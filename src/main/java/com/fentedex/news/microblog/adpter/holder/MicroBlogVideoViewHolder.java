/*
 * Binds a video post row: a preview image, a formatted duration, and a download button whose icon
 * follows the cached status of the post's download URL. bindData stores the article and
 * downloadUrl in fields that the TaskStatusListener reads later. Each callback ignores tasks for
 * any other URL and posts a MicroBlogVideoIconUpdater to the main thread, and some also show a
 * toast and send a report. The listener is registered with DownloadQueue under this holder's hash
 * code through a weak reference, so the downloadListener field is what keeps it reachable while
 * the holder lives.
 */
package com.fentedex.news.microblog.adpter.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fentedex.news.adapter.holder.MicroBlogFeedVideoViewHolder;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.data.MicroBlog;
import com.galviza.britenex.R;

import download.DownloadTask;
import app.download.task.DownloadQueue;
import app.download2.DownloadUtils;
import app.task.ReportActions;
import app.microblog.video.MicroBlogVideoIconUpdater;
import app.util9.AppUtilHolder;
import app.util9.ImageLoader;
import app.util9.NetworkUtils;
import app.util4.ToastUtils;
import app.device.CommonUtils;
import app.task3.TaskStatusListener;

import java.lang.ref.WeakReference;
import java.util.List;

public class MicroBlogVideoViewHolder extends MicroBlogViewHolder {
    public AppCompatImageView previewView;
    public TextView durationView;
    public AppCompatImageView downloadView;
    /**
     * Created once per holder and reused across binds; bindData overwrites its article, refer and
     * channelId each time.
     */
    public MicroBlogFeedVideoViewHolder.VideoDownloadClickListener clickListener;
    public ListArticle article2;
    public String downloadUrl;

    public MicroBlogVideoViewHolder(@NonNull FragmentActivity activity, @NonNull Fragment fragment, @NonNull View itemView) {
        super(activity, fragment, itemView);
        clickListener = new MicroBlogFeedVideoViewHolder.VideoDownloadClickListener(activity);
    }

    @Override
    public void bindData(ListArticle data, boolean isNewUi, boolean showRelatedInfo) {
        // Kept so the pause and cancel callbacks can report against this article's id.
        this.article2 = data;
        super.bindData(data, isNewUi, showRelatedInfo);
        List<MicroBlog> microBlogs = data.microblogVOS;
        if (microBlogs != null && microBlogs.size() > 0) {
            ImageLoader.loadWebpImage(previewView.getContext(), data.microblogVOS.get(0).thumbnail, data.microblogVOS.get(0).fuzzyUrl, previewView, com.tencent.qcloud.tuicore.R.drawable.ic_default, com.tencent.qcloud.tuicore.R.drawable.ic_default);
            durationView.setText(CommonUtils.formatDuration(data.microblogVOS.get(0).videoTime));

            MicroBlog microBlog = data.microblogVOS.get(0);
            // The view's tag carries the bound MicroBlog alongside the shared click listener.
            downloadView.setTag(microBlog);
            clickListener.article = data;
            clickListener.refer = null;
            clickListener.channelId = "";
            downloadView.setOnClickListener(clickListener);

            // An empty or null videoDownloadUrl falls back to originUrl. This same string keys the
            // status cache and filters listener events.
            downloadUrl = TextUtils.isEmpty(microBlog.videoDownloadUrl) ? microBlog.originUrl : microBlog.videoDownloadUrl;
            String status = DownloadUtils.getCachedValue(downloadUrl);
            if (DownloadUtils.isStatusActive(status)) {
                downloadView.setImageResource(R.drawable.icon_blog_video_dowloading);
            } else if (DownloadUtils.isStatusComplete(status)) {
                downloadView.setImageResource(R.drawable.icon_blog_video_dowloaded);
            } else {
                // Only an item that is neither active nor complete registers the listener;
                // rebinding the same holder reuses its hash code as the key.
                downloadView.setImageResource(R.drawable.icon_blog_video_dowload);
                // listen for progress of this download, keyed by the holder
                DownloadQueue.listeners.put(hashCode(), new WeakReference<>(downloadListener));
            }
            if (data.publisher != null && data.publisher.isSensitive){
                downloadView.setVisibility(View.INVISIBLE);
            }else {
                // A videoTime above 1800 hides the button, so 1801 hides it and 1800 shows it;
                // INVISIBLE keeps its space in the layout. Sensitive publishers hide it whatever
                // the length.
                downloadView.setVisibility(microBlog.videoTime > 1800 ? View.INVISIBLE : View.VISIBLE);
            }
        }
    }

    @Override
    public void initViews(@NonNull View itemView) {
        super.initViews(itemView);
        previewView = itemView.findViewById(R.id.iv_preview);
        durationView = itemView.findViewById(R.id.tv_duration);
        downloadView = itemView.findViewById(R.id.preview_download);
    }

    /**
     * Every callback first checks task.url against the current downloadUrl, so once the holder is
     * rebound, events for the earlier URL are dropped.
     */
    public TaskStatusListener downloadListener = new TaskStatusListener() {
        @Override
        public void onWaiting(@NonNull DownloadTask task) {
            if (TextUtils.equals(task.url, downloadUrl)) {
                AppUtilHolder.postMain(new MicroBlogVideoIconUpdater(MicroBlogVideoViewHolder.this, downloadView, "4"));
            }
        }

        @Override
        public void onStart(@NonNull DownloadTask task) {
            if (TextUtils.equals(task.url, downloadUrl)) {
                AppUtilHolder.postMain(new MicroBlogVideoIconUpdater(MicroBlogVideoViewHolder.this, downloadView, "3"));
            }
        }

        @Override
        public void onPause(@NonNull DownloadTask task) {
            if (TextUtils.equals(task.url, downloadUrl)) {
                // If the cached status is already complete, a pause is shown with the
                // finished-download code and skips the failure toast and report.
                if (DownloadUtils.isStatusComplete(DownloadUtils.getCachedValue(task.url))) {
                    AppUtilHolder.postMain(new MicroBlogVideoIconUpdater(MicroBlogVideoViewHolder.this, downloadView, "6"));
                    return;
                }
                AppUtilHolder.postMain(new MicroBlogVideoIconUpdater(MicroBlogVideoViewHolder.this, downloadView, "5"));
                // Otherwise the pause is treated as a failure: a toast plus a "vd_failed" report
                // carrying the network type and the article id.
                ToastUtils.showToastRes(R.string.download_failed);
                if (article2 != null) {
                    androidx.core.view.b_2.a(ReportActions.newActionBuilder("vd_failed").actionParam(NetworkUtils.getNetworkTypeName()),
                            article2.id);
                }
            }
        }

        @Override
        public void onError(@NonNull DownloadTask task) {
        }

        @Override
        public void onComplete(@NonNull DownloadTask task) {
            if (TextUtils.equals(task.url, downloadUrl)) {
                // As in onPause, a complete cached status takes the "6" path and returns early;
                // otherwise code "2" is posted.
                if (DownloadUtils.isStatusComplete(DownloadUtils.getCachedValue(task.url))) {
                    AppUtilHolder.postMain(new MicroBlogVideoIconUpdater(MicroBlogVideoViewHolder.this, downloadView, "6"));
                    return;
                }
                AppUtilHolder.postMain(new MicroBlogVideoIconUpdater(MicroBlogVideoViewHolder.this, downloadView, "2"));
            }
        }

        @Override
        public void onCancel(@NonNull DownloadTask task) {
            if (TextUtils.equals(task.url, downloadUrl)) {
                // Cancel posts code "6", shows the downloaded toast and sends a "vd_done" report
                // with the article's sid and whether it is offline.
                AppUtilHolder.postMain(new MicroBlogVideoIconUpdater(MicroBlogVideoViewHolder.this, downloadView, "6"));
                ToastUtils.showToastRes(R.string.toast_video_downloaded);
                if (article2 != null) {
                    androidx.core.view.b_2.a(ReportActions.newActionBuilder("vd_done").actionParam(NetworkUtils.getNetworkTypeName())
                            .sid(article2.sid).progress(article2.isOffline ? "Offline" : "Online"),
                            article2.id);
                }
            }
        }

    };

    @Override
    public String getSourceTag() {
        // Video rows use their own source tag, distinct from image and link rows.
        return "micro_blog_video";
    }
}
