/*
 * Binds a video microblog card. It sizes a preview frame from the video's dimensions and the
 * screen, loads a preview image, and shows the duration and a capped download count. It also wires
 * a download button whose icon comes from a cached status keyed by the download URL. While the
 * video is not yet downloaded, the holder puts its listener into DownloadQueue's shared map under
 * its hashCode. That listener reacts only to tasks whose URL equals the current downloadUrl, and
 * it posts icon changes through AppUtilHolder.postMain. A "download" payload refreshes only the
 * button, and a button click passes through a storage-permission request before the download
 * action runs.
 */
package com.fentedex.news.adapter.holder;

import app.callbacks.ActionConsumer;
import app.callbacks.DownloadIconRunnable;

import android.content.SharedPreferences;
import android.Manifest;
import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fentedex.common.BaseApp;
import com.fentedex.common.report.Report;
import com.fentedex.common.widget.RatioLayout;
import com.fentedex.news.circle.ICircle;
import com.fentedex.news.data.ArticleSource;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.data.MicroBlog;
import com.fentedex.news.microblog.ui.MicroBlogVideoListActivity;
import com.fentedex.news.lannetro.fragment.CommnetListDialogFragment;
import com.fentedex.news.widget.ReadMoreTextView;
import com.galviza.britenex.R;

import app.util4.FormatUtils;
import app.util4.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import app.config3.FeedManager;

import app.util6.ArticleNavigator;

import app.permission.PermissionRequester;


import app.util9.AppUtilHolder;
import app.util9.ImageLoader;
import app.util9.DensityUtils;
import app.util9.NetworkUtils;
import app.util9.PrefsCache;

import app.task3.TaskStatusListener;

import app.callback3.ArticleListView;

import app.device.CommonUtils;

import app.download2.DownloadUtils;

import app.download.task.DownloadQueue;

import download.DownloadTask;

import app.dispatch.CallbackDispatcher;

import app.util9.ResponseConsumer;

public class MicroBlogFeedVideoViewHolder extends MicroBlogFeedBaseViewHolder implements ReadMoreTextView.ReadMoreClickListener {
    public RatioLayout ratioLayout;

    public AppCompatImageView previewImage;
    public TextView durationText;
    public TextView downloadNumText;
    public AppCompatImageView previewDownload;
    public View videoInfoContainer;
    public TextView fromText;
    public TextView videoNameText;

    /**
     * URL of the video bound now, used to filter download callbacks. It is rewritten on every bind
     * or "download" payload, so events for a video this holder showed earlier are ignored after
     * recycling.
     */
    public String downloadUrl;
    public VideoDownloadClickListener downloadClickListener;

    /**
     * Index of the microblog whose video, preview and counts the card shows.
     */
    public static final int DEFAULT_POSITION_VIDEO = 0;

    /**
     * One instance per holder, reused across binds. The article, refer and channelId fields are
     * overwritten on each bind, so a click acts on the card's latest content. The activity is held
     * weakly, so the listener does not keep it alive.
     */
    public static class VideoDownloadClickListener implements View.OnClickListener {
        public ListArticle article;
        public WeakReference<FragmentActivity> activityRef;
        public String refer;
        public String channelId;
        /**
         * Set by the holder's constructor to a CallbackDispatcher wrapping the holder.
         */
        public DownloadPathCallback callback;

        public interface DownloadPathCallback {
            void onPathResolved(String filePath);
        }

        public VideoDownloadClickListener(FragmentActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @SuppressLint("CheckResult")
        @Override
        public void onClick(View v) {
            // The clicked view's tag must be a MicroBlog, which bindData and bindPayloads set on
            // the button; a click with any other tag does nothing.
            if (v.getTag() instanceof MicroBlog) {
                final MicroBlog microBlog = (MicroBlog) v.getTag();
                // If the activity has been collected, the click is dropped without asking for
                // permission.
                if (activityRef != null && activityRef.get() != null) {
                    // The permission result goes to an ActionConsumer built from this listener,
                    // the blog and the view, and errors are passed to
                    // ResponseConsumer.ignoreError.
                    new PermissionRequester(activityRef.get())
                            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new ActionConsumer(this, microBlog,v), ResponseConsumer.ignoreError);
                }
            }
        }
    }

    /**
     * Every callback first compares the task URL with downloadUrl, so one holder's listener
     * ignores the other downloads it hears about. Icon changes are posted through
     * AppUtilHolder.postMain with a status code string for DownloadIconRunnable.
     */
    public TaskStatusListener downloadListener = new TaskStatusListener() {
        @Override
        public void onWaiting(@NonNull DownloadTask task) {
            if (TextUtils.equals(task.url, downloadUrl)) {
                AppUtilHolder.postMain(new DownloadIconRunnable(MicroBlogFeedVideoViewHolder.this,previewDownload, "4"));
            }
        }

        @Override
        public void onStart(@NonNull DownloadTask task) {
            if (TextUtils.equals(task.url, downloadUrl)) {
                AppUtilHolder.postMain(new DownloadIconRunnable(MicroBlogFeedVideoViewHolder.this,previewDownload, "3"));
            }
        }

        @Override
        public void onPause(@NonNull DownloadTask task) {
            if (TextUtils.equals(task.url, downloadUrl)) {
                // On pause, the cached status decides the outcome. A complete status gets the same
                // icon as a finished download; anything else gets a different icon, a failure
                // toast and a "vd_failed" report tagged with the network type name.
                if (DownloadUtils.isStatusComplete(DownloadUtils.getCachedValue(task.url))) {
                    AppUtilHolder.postMain(new DownloadIconRunnable(MicroBlogFeedVideoViewHolder.this,previewDownload, "6"));
                } else {
                    AppUtilHolder.postMain(new DownloadIconRunnable(MicroBlogFeedVideoViewHolder.this,previewDownload, "5"));
                    ToastUtils.showToastRes(R.string.download_failed);
                    Report.Builder builder = new Report.Builder()
                            .action("vd_failed")
                            .actionParam(NetworkUtils.getNetworkTypeName())
                            .setAbTest(FeedManager.lastCountryFetchTime);
                    androidx.core.view.b_2.a(builder, ((ListArticle) article).id);
                }
            }
        }

        @Override
        public void onComplete(@NonNull DownloadTask task) {
            if (TextUtils.equals(task.url, downloadUrl)) {
                // On completion, the cached status again picks between two icon codes rather than
                // trusting the callback alone.
                if (DownloadUtils.isStatusComplete(DownloadUtils.getCachedValue(task.url))) {
                    AppUtilHolder.postMain(new DownloadIconRunnable(MicroBlogFeedVideoViewHolder.this,previewDownload, "6"));
                } else {
                    AppUtilHolder.postMain(new DownloadIconRunnable(MicroBlogFeedVideoViewHolder.this,previewDownload, "2"));
                }
            }
        }

        @Override
        public void onCancel(@NonNull DownloadTask task) {
            if (TextUtils.equals(task.url, downloadUrl)) {
                // Sets the same icon code as a complete status, shows the downloaded toast, and
                // sends a "vd_done" report with sid and the Offline or Online state.
                AppUtilHolder.postMain(new DownloadIconRunnable(MicroBlogFeedVideoViewHolder.this,previewDownload, "6"));
                ToastUtils.showToastRes(R.string.toast_video_downloaded);
                Report.Builder builder = new Report.Builder()
                        .action("vd_done")
                        .actionParam(NetworkUtils.getNetworkTypeName())
                        .sid(((ListArticle) article).sid)
                        .setAbTest(FeedManager.lastCountryFetchTime)
                        .progress(((ListArticle) article).isOffline? "Offline": "Online");
                androidx.core.view.b_2.a(builder, ((ListArticle) article).id);
            }
        }

        @Override
        public void onError(@NonNull DownloadTask task) {

        }
    };

    public MicroBlogFeedVideoViewHolder(@NonNull FragmentActivity fragmentActivity, @NonNull Fragment fragment, @NonNull View itemView) {
        super(fragmentActivity, fragment, itemView);
        // The click listener is built once here and then only refreshed in bindData, so each
        // holder keeps a single listener instance.
        downloadClickListener = new VideoDownloadClickListener(fragmentActivity);
        downloadClickListener.callback= new CallbackDispatcher(this);
    }

    @Override
    @SuppressLint("CheckResult")
    public void bindData() {
        super.bindData();
        if (article == null) {
            return;
        }
        // Runs before the list check because updateDownloadCount handles a missing or empty list
        // itself and blanks the text.
        updateDownloadCount();
        List<MicroBlog> microblogVOS = article.microblogVOS;
        if (microblogVOS != null && microblogVOS.size() > 0) {
            MicroBlog microBlog = microblogVOS.get(DEFAULT_POSITION_VIDEO);
            if (durationText != null) {
                durationText.setText(CommonUtils.formatDuration(microBlog.videoTime));
            }

            int width = microBlog.width;
            int height = microBlog.height;
            // The frame spans the full parent width; only its ratio changes below.
            ratioLayout.setWidthRatioInParent(1.0f);
            int displayWidth = 0;
            int displayHeight = 0;
            // Sizing happens only when both dimensions are positive. Otherwise the ratio falls
            // back to 1.62, and displayWidth and displayHeight stay 0.
            if(height > 0 && width >0){
                int screenWidth = DensityUtils.getScreenWidth(BaseApp.getAppContext2());
                displayWidth = screenWidth;
                if(likeChangeEnabled){
                    displayWidth = DensityUtils.dpToPx(itemView.getContext(), 240);
                    displayHeight = DensityUtils.dpToPx(itemView.getContext(), 320);
                    // The ratio is width over height; the else branch divides the width by it.
                    // Example: at 3x density, 240 dp is 720 px, so on a 1080 px screen parentRatio
                    // is 0.667. The ratio becomes 0.75 / 0.667 = 1.125, and 1080 / 1.125 gives 960
                    // px of height, exactly the 320 dp card.
                    float parentRatio = displayWidth * 1.0f / screenWidth;
                    float cardRatio = 9.0f / 12;
                    ratioLayout.setRatio(cardRatio / parentRatio);
                    CardView cardView = (CardView)ratioLayout.findViewById(R.id.card);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(displayWidth ,displayHeight);
                    layoutParams.setMarginStart(DensityUtils.dpToPx(itemView.getContext(), 17));
                    cardView.setLayoutParams(layoutParams);
                    cardView.setRadius(DensityUtils.dpToPx(itemView.getContext(), 10));
                }else {
                    int screenHeight = DensityUtils.getScreenHeight(BaseApp.getAppContext2());
                    // The larger of the video's own ratio and screen width over 70% of screen
                    // height wins, which caps the frame height at 70% of the screen. On a
                    // 1080x2340 screen, a 720x1280 video (0.5625) loses to 1080/1638, about 0.659,
                    // so the height becomes 1638. A 1920x1080 video (1.778) wins and gets 607.
                    ratioLayout.setRatio(Math.max(width*1.0f/height, screenWidth*1.0f/ (screenHeight * 0.7f)));
                    displayHeight = (int) (screenWidth / ratioLayout.getRatio());
                }
            } else {
                ratioLayout.setRatio(1.62f);
            }
            if (previewImage != null) {
                // The override size is the smaller of the display size and the source size in each
                // dimension. When sizing was skipped, the display values are 0, so the smaller
                // value is 0 or the non-positive source dimension.
                ImageLoader.loadImageWithOverride(previewImage, CommonUtils.getBlogImageUrl(microBlog, false),
                        microBlog.fuzzyUrl, com.tencent.qcloud.tuicore.R.drawable.ic_default, com.tencent.qcloud.tuicore.R.drawable.ic_default,
                        Math.min(displayWidth,width), Math.min(displayHeight,height));
            }

            // Refreshed on every bind because the listener instance is shared across binds.
            downloadClickListener.article = article;
            downloadClickListener.refer = getRefer();
            downloadClickListener.channelId = channelId;
            if (previewDownload != null) {
                previewDownload.setTag(microBlog);
                previewDownload.setOnClickListener(downloadClickListener);
                String originUrl;
                // A non-empty videoDownloadUrl is preferred, and originUrl is the fallback; the
                // chosen URL is both the status key and the callback filter.
                if (TextUtils.isEmpty(microBlog.videoDownloadUrl)) {
                    originUrl = microBlog.originUrl;
                } else {
                    originUrl = microBlog.videoDownloadUrl;
                }
                downloadUrl = originUrl;
                String status = DownloadUtils.getCachedValue(originUrl);
                if (DownloadUtils.isStatusActive(status)) {
                    previewDownload.setImageResource(R.drawable.icon_blog_video_dowloading);
                } else if (DownloadUtils.isStatusComplete(status)) {
                    previewDownload.setImageResource(R.drawable.icon_blog_video_dowloaded);
                } else {
                    // The map entry is keyed by this holder's hashCode, so rebinding replaces the
                    // entry rather than adding one. The map holds the listener weakly, and the
                    // holder's downloadListener field keeps it alive as long as the holder.
                    previewDownload.setImageResource(R.drawable.icon_blog_video_dowload);
                    // Listen for progress only while the video is not downloaded yet
                    DownloadQueue.listeners.put(hashCode(), new WeakReference<>(downloadListener));
                }
                ArticleSource publisher = article.publisher;
                // A sensitive publisher always hides the button. Otherwise a videoTime above 1800
                // hides it. INVISIBLE keeps the button's space in the layout, so the card does not
                // shift.
                if(publisher != null && publisher.isSensitive){
                    previewDownload.setVisibility(View.INVISIBLE);
                }else {
                    previewDownload.setVisibility(microBlog.videoTime > 1800.0f ? View.INVISIBLE : View.VISIBLE);
                }
            }
            SharedPreferences newsPrefs = PrefsCache.getNewsPrefs();
            // Shown only when the "recommend_debug" preference is set. The text shows the source
            // and at most the last 16 characters of originUrl; a 40-character URL shows characters
            // 24 to 39.
            boolean recommendDebug = newsPrefs.getBoolean("recommend_debug", false);
            if(recommendDebug){
                videoInfoContainer.setVisibility(View.VISIBLE);
                fromText.setText(microBlog.sourceFrom);
                String originUrl = microBlog.originUrl;
                if(!TextUtils.isEmpty(originUrl) && originUrl.length()>16){
                    originUrl = originUrl.substring(originUrl.length() - 16);
                }
                videoNameText.setText(originUrl);
            } else {
                videoInfoContainer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean shouldIntercept() {
        if(article != null){
            ICircle iCircle = (ICircle) article;
            String circleId = ((ListArticle)article).id;
            CommnetListDialogFragment dialogFragment = CommnetListDialogFragment.newInstance(iCircle, true, "TAG_MICRO_BLOG");
            dialogFragment.show(activity.getSupportFragmentManager(), "");
        }
        return false;
    }

    @Override
    public void bindPayloads(int position, ArticleListView listView, List<Object> payloads) {
        super.bindPayloads(position, listView, payloads);

        if (article == null) {
            return;
        }
        List<MicroBlog> microblogVOS = article.microblogVOS;
        if (microblogVOS != null && !microblogVOS.isEmpty() && microblogVOS.get(0) != null) {
            MicroBlog microBlog = microblogVOS.get(0);
            boolean refreshDownload = false;
            // Only the first payload is checked; the string "download" refreshes the button, and
            // any other payload leaves this holder's views alone after the super call.
            if (payloads.size() > 0) {
                Object t = payloads.get(0);
                if (t instanceof String && TextUtils.equals((String)t, "download")) {
                    refreshDownload = true;
                }
            }
            if (refreshDownload) {
                // Repeats bindData's URL choice, icon mapping and visibility rules but does not
                // register the download listener.
                if (previewDownload != null) {
                    previewDownload.setTag(microBlog);
                    previewDownload.setOnClickListener(downloadClickListener);
                    String originUrl;
                    if (TextUtils.isEmpty(microBlog.videoDownloadUrl)) {
                        originUrl = microBlog.originUrl;
                    } else {
                        originUrl = microBlog.videoDownloadUrl;
                    }
                    downloadUrl = originUrl;
                    String status = DownloadUtils.getCachedValue(originUrl);
                    if (DownloadUtils.isStatusActive(status)) {
                        previewDownload.setImageResource(R.drawable.icon_blog_video_dowloading);
                    } else if (DownloadUtils.isStatusComplete(status)) {
                        previewDownload.setImageResource(R.drawable.icon_blog_video_dowloaded);
                    } else {
                        previewDownload.setImageResource(R.drawable.icon_blog_video_dowload);
                    }
                    ArticleSource publisher = article.publisher;
                    if(publisher != null && publisher.isSensitive){
                        previewDownload.setVisibility(View.INVISIBLE);
                    }else {
                        previewDownload.setVisibility(microBlog.videoTime > 1800.0f ? View.INVISIBLE : View.VISIBLE);
                    }
                }
            }
        }
    }

    @Override
    public void initViews(@NonNull View itemView) {
        super.initViews(itemView);

        ratioLayout = itemView.findViewById(R.id.ratiolayout);
        previewImage = itemView.findViewById(R.id.iv_preview);
        durationText = itemView.findViewById(R.id.tv_duration);
        downloadNumText = itemView.findViewById(R.id.tv_download_num);
        previewDownload = itemView.findViewById(R.id.preview_download);
        videoInfoContainer = itemView.findViewById(R.id.video_info_container);
        fromText = itemView.findViewById(R.id.tv_from);
        videoNameText = itemView.findViewById(R.id.tv_video_name);
        // Read-more taps on the title come back to onClick below, but only when the layout's title
        // is a ReadMoreTextView.
        if(titleView instanceof ReadMoreTextView){
            ((ReadMoreTextView) titleView).setOnReadMoreClickListener(this);
        }
    }

    @Override
    public boolean onClick() {
        ((ListArticle)article).readMore = true;
        if (!TextUtils.equals(getRefer(), "video_tab_list") && !(activity instanceof MicroBlogVideoListActivity)) {
          ArticleNavigator.openArticle(activity, article , getRefer());
          return true;
        }
        return false;
    }

    @Override
    public String getActionParam() {
        return "micro_blog_video";
    }

    /**
     * Shows an empty string when there is no article, no first blog, or a count of 0 or less;
     * otherwise it shows the first blog's downloadCountRepeat through the capped formatter.
     */
    public final void updateDownloadCount() {
        if (article == null) {
            downloadNumText.setText("");
            return;
        }
        List<MicroBlog> blogVOS = ((ListArticle) article).microblogVOS;
        if (blogVOS == null || blogVOS.isEmpty() || (blogVOS.get(0) == null) || (blogVOS.get(0) != null && blogVOS.get(0).downloadCountRepeat <= 0)) {
            downloadNumText.setText("");
        } else {
            downloadNumText.setText(FormatUtils.formatCountCapped(blogVOS.get(0).downloadCountRepeat));
        }
    }
}
