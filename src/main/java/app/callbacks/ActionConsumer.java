/*
 * Packs seven unrelated callbacks into one Consumer: each constructor records which action to
 * run in actionType and stores its three captured arguments in target, payload and extra, and
 * accept later casts those fields back and runs the matching branch on the incoming value. The
 * branches cover a feed video download after confirmation, syncing an author's follow state,
 * reporting paging load errors into LiveData, a full-screen video download, and caching fetched
 * locations. Because the fields are typed Object, each constructor must pair with its own branch,
 * and a value of the wrong type fails only at the cast inside accept.
 */
package app.callbacks;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.ItemKeyedDataSource;
import androidx.paging.PageKeyedDataSource;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.BaseApp;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.common.widget.LoadingImage;
import com.fentedex.news.adapter.holder.MicroBlogFeedVideoViewHolder;
import com.fentedex.news.data.ArticleSource;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.data.ListVideo;
import com.fentedex.news.data.MicroBlog;
import com.fentedex.news.newsdetail.view.TitleAuthorPanel;
import com.fentedex.news.search.repository.inMemory.byItem.ItemKeyedSubredditDataSource;
import com.fentedex.news.search.repository.inMemory.byPage.PageKeyedSubredditDataSource;
import com.fentedex.news.video.adapter.BaseFullScreenViewHolder;
import com.fentedex.news.video.adapter.FullScreenVideoHolder;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.news.publication.adapter.LocationAdapter;
import com.news.publication.ui.SelectLocationActivity;
import com.galviza.britenex.R;

import java.lang.ref.WeakReference;
import java.util.List;

import app.download2.DownloadUtils;
import download.DownloadTask;
import app.event.FollowLabelEvent;
import io.reactivex.functions.Consumer;
import app.search.paging.SubredditLoadAfterCall;
import app.search.paging.SubredditLoadInitialCall;
import search.paging.LoadInitialAction;
import app.paging.NetworkState;
import app.task3.DownloadTaskManager;
import app.util4.ToastUtils;
import app.util9.MediaFileUtils;
import app.util9.NetworkUtils;
import com.blankj.utilcode.util.ThreadUtils;

public final class ActionConsumer implements Consumer {
    public final Object target;
    public final Object payload;
    public final Object extra;
    /**
     * Set only by the constructor overload; types 0 to 5 each have their own case, and any other
     * value, including the 6 set by the location constructor, falls to the default branch.
     */
    public final int actionType;

    /**
     * Type 0 handles the feed video download; targetView anchors the download animation and
     * supplies the context for the permission request.
     */
    public ActionConsumer(
            MicroBlogFeedVideoViewHolder.VideoDownloadClickListener listener,
            MicroBlog microBlog,
            View targetView
    ) {
        this.actionType = 0;
        this.target = listener;
        this.payload = microBlog;
        this.extra = targetView;
    }

    /**
     * Type 1 keeps a panel's follow button and the article's publisher flag in line with incoming
     * follow events.
     */
    public ActionConsumer(
            TitleAuthorPanel panel,
            ArticleSource author,
            ListArticle articleModel
    ) {
        this.actionType = 1;
        this.target = panel;
        this.payload = author;
        this.extra = articleModel;
    }

    /**
     * Type 2 reports a failed initial item-keyed load, and type 3 in the next constructor reports
     * a failed load-after.
     */
    public ActionConsumer(
            ItemKeyedSubredditDataSource source,
            ItemKeyedDataSource.LoadInitialParams params,
            ItemKeyedDataSource.LoadInitialCallback callback
    ) {
        this.actionType = 2;
        this.target = source;
        this.payload = params;
        this.extra = callback;
    }

    public ActionConsumer(
            ItemKeyedSubredditDataSource source,
            ItemKeyedDataSource.LoadParams params,
            ItemKeyedDataSource.LoadCallback callback
    ) {
        this.actionType = 3;
        this.target = source;
        this.payload = params;
        this.extra = callback;
    }

    /**
     * Type 4 reports a failed initial page-keyed load and keeps a retry action on the source.
     */
    public ActionConsumer(
            PageKeyedSubredditDataSource source,
            PageKeyedDataSource.LoadInitialParams params,
            PageKeyedDataSource.LoadInitialCallback callback
    ) {
        this.actionType = 4;
        this.target = source;
        this.payload = params;
        this.extra = callback;
    }

    /**
     * Type 6 has no case of its own and lands in the default branch of accept.
     */
    public ActionConsumer(
            SharedPreferences sharedPreferences,
            SelectLocationActivity activity,
            LocationAdapter defaultAdapter
    ) {
        this.actionType = 6;
        this.target = sharedPreferences;
        this.payload = activity;
        this.extra = defaultAdapter;
    }

    /**
     * Type 5 takes the file URL directly, and confirmNoWifi anchors the animation and the
     * permission request.
     */
    public ActionConsumer(
            FullScreenVideoHolder holder,
            String url,
            View confirmNoWifi
    ) {
        this.actionType = 5;
        this.target = holder;
        this.payload = url;
        this.extra = confirmNoWifi;
    }

    @Override
    public final void accept(Object value) {
        switch (actionType) {
            case 0: {
                MicroBlogFeedVideoViewHolder.VideoDownloadClickListener listener = (MicroBlogFeedVideoViewHolder.VideoDownloadClickListener) target;
                MicroBlog microBlog = (MicroBlog) payload;
                View targetView = (View) extra;
                Boolean confirm = (Boolean) value;
                // A false confirmation does nothing, and a null value throws NullPointerException
                // when it is unboxed.
                if (confirm) {
                    if (!NetworkUtils.isNetworkConnected(BaseApp.getAppContext())) {
                        ToastUtils.showToastRes(R.string.no_network);
                    } else if (microBlog.videoTime > 1800.0F) {
                        ThreadUtils.runOnUiThread(() -> ToastUtils.showToastRes(R.string.video_too_long_to_download));
                    } else {
                        // If the activity reference is missing or already cleared, the tap is
                        // dropped without any feedback.
                        WeakReference<FragmentActivity> activityRef = listener.activityRef;
                        if (activityRef != null && activityRef.get() != null) {
                            String originUrl;
                            // The dedicated download URL is preferred, and an empty or null one
                            // falls back to originUrl; this choice also decides the file name and
                            // the download path.
                            if (TextUtils.isEmpty(microBlog.videoDownloadUrl)) {
                                originUrl = microBlog.originUrl;
                            } else {
                                originUrl = microBlog.videoDownloadUrl;
                            }
                            String fileName = DownloadUtils.getFileName(originUrl);
                            // An already downloaded file triggers nothing, not even a toast.
                            if (!DownloadUtils.isDownloaded(fileName)) {
                                // When canDownload refuses (the video is already queued), the
                                // download center opens instead of enqueuing a task.
                                if (DownloadUtils.canDownload(fileName)) {
                                    DownloadTaskManager manager = DownloadTaskManager.Companion.getInstance(BaseApp.getAppContext());
                                    DownloadTask.Builder builder = new DownloadTask.Builder(originUrl,
                                            MediaFileUtils.getDownloadUri(BaseApp.getAppContext(), originUrl));
                                    ListArticle article = listener.article;
                                    ListArticle originContent = article.originContent;
                                    // reposts are stored with the original article as their model
                                    builder.putExtra("KEY_MODEL", originContent != null ? originContent : article);
                                    manager.startTask(new DownloadTask(builder));
                                    // The animation starts right after enqueueing and does not
                                    // wait for the download to begin.
                                    DownloadUtils.showDownloadBall(targetView, microBlog.thumbnail);
                                    MicroBlogFeedVideoViewHolder.VideoDownloadClickListener.DownloadPathCallback startListener = listener.callback;
                                    if (startListener != null) {
                                        // The callback gets the wrapping article's id, not the id
                                        // of the original content.
                                        startListener.onPathResolved(listener.article.id);
                                    }
                                    // The report puts Offline or Online, taken from the article's
                                    // isOffline flag, into the progress field and the current
                                    // network type into the action parameter.
                                    AnalyticsReporter.report(new Report.Builder().action("vd_start")
                                            .refer(listener.refer).sid(listener.article.sid).channelId(listener.channelId)
                                            .progress(listener.article.isOffline ? "Offline" : "Online")
                                            .actionParam(NetworkUtils.getNetworkTypeName())
                                            .itemId(listener.article.id).build());
                                } else {
                                    DownloadUtils.openDownloadCenter(targetView.getContext(), "download_btn");
                                }
                            }
                        }
                    }
                }
                break;
            }

            case 1: {
                TitleAuthorPanel panel = (TitleAuthorPanel) target;
                ArticleSource author = (ArticleSource) payload;
                ListArticle articleModel = (ListArticle) extra;
                FollowLabelEvent event = (FollowLabelEvent) value;
                // Events for other authors are ignored; on a match the model and the button get
                // the same state, so a later rebind shows it too.
                if (TextUtils.equals(author.authorId, event.followLabelData.id)) {
                    articleModel.publisher.isFollow = event.followLabelData.isFollowed();
                    panel.followButton.setFollowed(event.followLabelData.isFollowed());
                }
                break;
            }

            case 2: {
                ItemKeyedSubredditDataSource source = (ItemKeyedSubredditDataSource) target;
                ItemKeyedDataSource.LoadInitialParams params = (ItemKeyedDataSource.LoadInitialParams) payload;
                ItemKeyedDataSource.LoadInitialCallback callback = (ItemKeyedDataSource.LoadInitialCallback) extra;
                Throwable throwable = (Throwable) value;
                new SubredditLoadInitialCall(source, params, callback);
                String message = throwable.getMessage();
                // A throwable without a message becomes "unknown error".
                NetworkState state = NetworkState.FACTORY.failure(message != null ? message : "unknown error", throwable);
                // postValue hands the update to the main thread, so this branch may run on a
                // worker thread; the same error state goes to both afterState and initialState.
                source.afterState.postValue(state);
                source.initialState.postValue(state);
                break;
            }

            case 3: {
                ItemKeyedSubredditDataSource source = (ItemKeyedSubredditDataSource) target;
                ItemKeyedDataSource.LoadParams params = (ItemKeyedDataSource.LoadParams) payload;
                ItemKeyedDataSource.LoadCallback callback = (ItemKeyedDataSource.LoadCallback) extra;
                Throwable throwable = (Throwable) value;
                new SubredditLoadAfterCall(source, params, callback);
                MutableLiveData networkState = source.afterState;
                String message = throwable.getMessage();
                // Unlike the initial-load branches, a failed load-after only updates afterState,
                // and its fallback text is "unknown err".
                networkState.postValue(NetworkState.FACTORY.failure(message == null ? "unknown err" : message, throwable));
                break;
            }

            case 4: {
                PageKeyedSubredditDataSource source = (PageKeyedSubredditDataSource) target;
                PageKeyedDataSource.LoadInitialParams params = (PageKeyedDataSource.LoadInitialParams) payload;
                PageKeyedDataSource.LoadInitialCallback callback = (PageKeyedDataSource.LoadInitialCallback) extra;
                Throwable throwable = (Throwable) value;
                // source.pendingRetry holds an action built from the same source, params and callback
                // that failed here.
                source.pendingRetry = new LoadInitialAction(source, params, callback);
                String message = throwable.getMessage();
                NetworkState state = NetworkState.FACTORY.failure(message != null ? message : "unknown error", throwable);
                source.afterState.postValue(state);
                source.initialState.postValue(state);
                break;
            }

            case 5: {
                BaseFullScreenViewHolder holder = (FullScreenVideoHolder) target;
                String url = (String) payload;
                View noWifiView = (View) extra;
                Boolean confirm = (Boolean) value;
                if (confirm) {
                    if (!NetworkUtils.isNetworkConnected(BaseApp.getAppContext())) {
                        ToastUtils.showToastRes(R.string.no_network);
                    } else {
                        // The duration comes from the holder's article: the first micro blog's
                        // videoTime for type 16, the first video's durationNum for type 6, and 0
                        // otherwise; a null article or a missing or empty list also gives 0, so an
                        // unknown length never blocks the download.
                        ListArticle article = holder.article;
                        float videoTime;
                        if (article != null) {
                            // type 16 is a micro blog, type 6 a video
                            if (article.getType() == 16) {
                                List<MicroBlog> microblogVOS = article.microblogVOS;
                                MicroBlog blog;
                                if (microblogVOS != null && !microblogVOS.isEmpty()
                                        && (blog = microblogVOS.get(0)) != null) {
                                    videoTime = blog.videoTime;
                                } else {
                                    videoTime = 0.0F;
                                }
                            } else {
                                List<ListVideo> videos;
                                ListVideo video;
                                if (article.getType() == 6 && (videos = article.videos) != null && !videos.isEmpty()
                                        && (video = videos.get(0)) != null) {
                                    videoTime = video.durationNum;
                                } else {
                                    videoTime = 0.0F;
                                }
                            }
                        } else {
                            videoTime = 0.0F;
                        }
                        // Example: a type 6 article whose first video has durationNum 2000 shows
                        // the full-screen too-long notice, while one with an empty videos list
                        // gets a videoTime of 0 and downloads.
                        if (videoTime > 1800.0F) {
                            ThreadUtils.runOnUiThread(() -> ToastUtils.showToastRes(R.string.video_too_long_to_download));
                        } else {
                            // Unlike type 0, the URL comes straight from the constructor, and
                            // there is no activity check and no analytics report.
                            String fileName = DownloadUtils.getFileName(url);
                            if (!DownloadUtils.isDownloaded(fileName)) {
                                if (DownloadUtils.canDownload(fileName)) {
                                    DownloadTaskManager manager = DownloadTaskManager.Companion.getInstance(BaseApp.getAppContext());
                                    DownloadTask.Builder builder = new DownloadTask.Builder(url,
                                            MediaFileUtils.getDownloadUri(BaseApp.getAppContext(), url));
                                    // The task stores the holder's article as it is, without the
                                    // original-content substitution that type 0 applies.
                                    builder.putExtra("KEY_MODEL", holder.article);
                                    manager.startTask(new DownloadTask(builder));
                                    if (article != null && article.microblogVOS != null && !article.microblogVOS.isEmpty()
                                            && article.microblogVOS.get(0) != null) {
                                        DownloadUtils.showDownloadBall(noWifiView, article.microblogVOS.get(0).thumbnail);
                                    }
                                } else {
                                    DownloadUtils.openDownloadCenter(noWifiView.getContext(), "download_btn");
                                }
                            }
                        }
                    }
                }
                break;
            }

            default: {
                SharedPreferences sharedPreferences = (SharedPreferences) target;
                SelectLocationActivity activity = (SelectLocationActivity) payload;
                RecyclerView.Adapter adapter = (LocationAdapter) extra;
                List locations = (List) value;
                // The whole fetched list is serialized with Gson and stored under location_cache.
                String json = new Gson().toJson(locations);
                sharedPreferences.edit().putString("location_cache", json).apply();
                LatLng latLng = activity.currentLatLng;
                // Coordinates are stored only when the activity has a position, and they are
                // narrowed from double to float; each of the three writes uses its own apply call.
                if (latLng != null) {
                    sharedPreferences.edit().putFloat("cache_lat", (float) latLng.latitude).apply();
                    sharedPreferences.edit().putFloat("cache_lng", (float) latLng.longitude).apply();
                }
                List locationList = activity.defaultLocations;
                // Results are added to the activity's existing list rather than replacing it, so
                // the empty check below sees the combined size.
                locationList.addAll(locations);
                // The empty view is set to VISIBLE (0) only when the combined list has no entries
                // and to GONE (8) otherwise, and the loading image is hidden in both cases.
                if (activity.defaultLocations.isEmpty()) {
                    ((LinearLayout) activity.findCachedView(R.id.empty_view)).setVisibility(0);
                } else {
                    ((LinearLayout) activity.findCachedView(R.id.empty_view)).setVisibility(8);
                }
                ((LoadingImage) activity.findCachedView(R.id.loading)).setVisibility(8);
                // A full refresh covers however many entries were appended.
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
