/*
 * Bundles many small deferred actions into one Runnable. Each constructor stores a fixed task code
 * together with a target object and an argument. run switches on that code, casts both values back
 * to the types that constructor took, and performs the matching action. Because the three fields
 * are final and set only by the constructors, each code always arrives with the types its branch
 * casts to. The actions cover vuid fetching, DNS caching, download bookkeeping, list updates,
 * offline saving, network reporting and layout tweaks. Several of them read or change static state
 * held elsewhere, such as the float ball task list and the pending download count.
 */
package task;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.browser.trusted.TrustedWebActivityServiceConnectionPool;
import androidx.recyclerview.widget.DiffUtil;

import analytics.AnalyticsClient;
import app.util4.BatteryOptimizationState;
import breakpoint.BreakPointEntity;
import app.callback3.ErrorCallback;
import app.callback3.HeadlineListAdapter;
import app.chat.ChatImageFiles;
import app.chat.SendListenerWrapper;
import collections.CollectionUtils2;
import compress.CompressInput;
import compress.CompressResult;
import compress.CompressRunnable;
import compress.ImageCompressor;
import app.core2.AppConfig;
import app.core2.AppInfo;
import app.country.CountryManager;
import app.device.ClientIds;
import app.dispatch.CallbackDispatcher;
import download.DownloadRunnable;
import download.DownloadTask;
import app.download3.DownloadCallback;
import app.task3.DownloadTaskListener;
import app.task3.DownloadTaskManager;
import app.model2.DownloadEntity;
import app.download.task.DownloadQueue;
import app.download2.DownloadUtils;
import app.download.floatball.FloatBallManager;
import app.download.floatball.FloatBallManager.DownloadTaskCallback;
import loader.HotListLoader;
import identity.DeviceIdentity;
import maputil.MapUtils;
import app.dispatch6.OfflineImageListener;
import app.dispatch6.OfflineVideoCallback;
import core.LiveVersionInfo;
import receivertask.NetworkRestoredTask;
import callback.RequestItem;
import kotlin.jvm.internal.Intrinsics;
import util.ActivityIntervalHelper;
import app.util9.AppUtilHolder;
import app.util9.BandwidthTracker;
import app.util9.NetworkUtils;
import app.VuidManager;
import app.task.LoginCallback;
import app.task.VuidRefresher;

import com.fentedex.common.BaseApp;
import com.fentedex.common.network.CachedDns;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.activity.SplashActivity;
import com.fentedex.news.adapter.ArticleListPresenter;
import com.fentedex.news.adapter.RelatedNewsAdapter;
import com.fentedex.news.adapter.holder.MicroBlogFeedVideoPlayViewHolder;
import com.fentedex.news.chat.data.UserInfo;
import com.fentedex.news.data.DBManager;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.data.ListOfflineArticle;
import com.fentedex.news.data.ListOfflineRepository;
import com.fentedex.news.download.common.CommonViewHolder;
import com.fentedex.news.download.common.DownloadCenterActivity;
import com.fentedex.news.download.common.DownloadTaskAdapter;
import com.fentedex.news.fcm.offlinepush.NoInternetPushCache;
import com.fentedex.news.listening.presenter.ListenChannelPresenter;
import com.fentedex.news.listening.presenter.ListenGatherPresenter;
import com.fentedex.news.listening.presenter.ListenHomePresenter;
import com.fentedex.news.offline.OfflineRetryWorker;
import com.fentedex.news.provider.MainProvider;
import com.fentedex.news.receiver.ConnectReceiver;
import com.fentedex.news.tribe.TribeListFragment.TribeListCallback;
import com.fentedex.news.tribe.TribeListHelper;
import com.fentedex.news.tribe.data.TribeInfo;
import com.fentedex.news.video.adapter.FullScreenVideoHolder;
import com.google.gson.Gson;
import com.galviza.britenex.R;

import java.io.File;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

/**
 * Shared runnable for many small deferred actions; the constructor used picks the action.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Branch selector read by run. Each constructor sets it once to a value from 0 to 29; any
     * value without its own case falls into the default branch, which resizes a
     * FullScreenVideoHolder.
     */
    public final int taskType;
    /**
     * Main object of the action; its runtime type matches the cast in the branch chosen by
     * taskType, because only the paired constructor can set both fields.
     */
    public final Object target;
    /**
     * Second input of the action, such as a list, URL, diff result or callback; codes 4 and 26
     * tolerate null here, while other branches cast and use it without a check.
     */
    public final Object argument;

    /**
     * Java picks the constructor from the static types at the call site, so the declared types of
     * target and argument decide the task code; for example, a Context plus a String gives code
     * 24, the notification image query.
     */
    public TaskRunnable(Context target, String argument) {
        this.taskType = 24;
        this.target = target;
        this.argument = argument;
    }

    public TaskRunnable(View target, String argument) {
        this.taskType = 8;
        this.target = target;
        this.argument = argument;
    }

    public TaskRunnable(TrustedWebActivityServiceConnectionPool target, Uri argument) {
        this.taskType = 1;
        this.target = target;
        this.argument = argument;
    }

    public TaskRunnable(VuidRefresher target, RequestItem argument) {
        this.taskType = 0;
        this.target = target;
        this.argument = argument;
    }

    public TaskRunnable(CachedDns target, String argument) {
        this.taskType = 3;
        this.target = target;
        this.argument = argument;
    }

    public TaskRunnable(SplashActivity target, Object argument) {
        this.taskType = 4;
        this.target = target;
        this.argument = argument;
    }

    public TaskRunnable(RelatedNewsAdapter.RelatedNewsViewHolder2 target, List argument) {
        this.taskType = 7;
        this.target = target;
        this.argument = argument;
    }

    public TaskRunnable(ArticleListPresenter target, List argument) {
        this.taskType = 5;
        this.target = target;
        this.argument = argument;
    }

    public TaskRunnable(ListArticle target, String argument) {
        this.taskType = 16;
        this.target = target;
        this.argument = argument;
    }

    public TaskRunnable(CommonViewHolder target, DownloadEntity argument) {
        this.taskType = 10;
        this.target = target;
        this.argument = argument;
    }

    public TaskRunnable(DownloadCenterActivity target, DownloadEntity argument) {
        this.taskType = 12;
        this.target = target;
        this.argument = argument;
    }

    public TaskRunnable(ListenChannelPresenter target, List argument) {
        this.taskType = 17;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Shares its target type with the next constructor: a DiffResult argument selects code 18
     * (apply updates), while a List selects 19 (list loaded); ListenHomePresenter pairs the same
     * way with 21 and 20.
     */
    public TaskRunnable(ListenGatherPresenter target, DiffUtil.DiffResult argument) {
        this.taskType = 18;
        this.target = target;
        this.argument = argument;
    }

    public TaskRunnable(ListenGatherPresenter target, List argument) {
        this.taskType = 19;
        this.target = target;
        this.argument = argument;
    }

    public TaskRunnable(ListenHomePresenter target, DiffUtil.DiffResult argument) {
        this.taskType = 21;
        this.target = target;
        this.argument = argument;
    }

    public TaskRunnable(ListenHomePresenter target, List argument) {
        this.taskType = 20;
        this.target = target;
        this.argument = argument;
    }

    public TaskRunnable(ConnectReceiver target, Context argument) {
        this.taskType = 25;
        this.target = target;
        this.argument = argument;
    }

    public TaskRunnable(TribeListCallback target, List argument) {
        this.taskType = 27;
        this.target = target;
        this.argument = argument;
    }

    public TaskRunnable(TribeInfo target, TribeListHelper.FinishCallback argument) {
        this.taskType = 26;
        this.target = target;
        this.argument = argument;
    }

    public TaskRunnable(FullScreenVideoHolder target, ViewGroup.LayoutParams argument) {
        this.taskType = 29;
        this.target = target;
        this.argument = argument;
    }

    /**
     * A DownloadTask target gives code 15 with a DownloadQueue argument (enqueue) and code 13 with
     * a FloatBallManager argument (float ball cleanup).
     */
    public TaskRunnable(DownloadTask target, DownloadQueue argument) {
        this.taskType = 15;
        this.target = target;
        this.argument = argument;
    }

    public TaskRunnable(DownloadTask target, FloatBallManager argument) {
        this.taskType = 13;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Code 9 takes the image URIs as the target and the chat user as the argument, the reverse of
     * the usual object-then-data order; code 11 below likewise puts the entity list first.
     */
    public TaskRunnable(ArrayList target, UserInfo argument) {
        this.taskType = 9;
        this.target = target;
        this.argument = argument;
    }

    public TaskRunnable(List target, DownloadCenterActivity argument) {
        this.taskType = 11;
        this.target = target;
        this.argument = argument;
    }

    public TaskRunnable(OfflineImageListener target, ListOfflineArticle argument) {
        this.taskType = 22;
        this.target = target;
        this.argument = argument;
    }

    public TaskRunnable(OfflineVideoCallback target, ListOfflineArticle argument) {
        this.taskType = 23;
        this.target = target;
        this.argument = argument;
    }

    public TaskRunnable(FloatBallManager target, DownloadTaskCallback argument) {
        this.taskType = 14;
        this.target = target;
        this.argument = argument;
    }

    public TaskRunnable(DownloadTaskManager target, String argument) {
        this.taskType = 2;
        this.target = target;
        this.argument = argument;
    }

    public TaskRunnable(ErrorCallback target, String argument) {
        this.taskType = 28;
        this.target = target;
        this.argument = argument;
    }

    public TaskRunnable(HeadlineListAdapter target, DiffUtil.DiffResult argument) {
        this.taskType = 6;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Each case casts target and argument back to the types fixed by that code's constructor and
     * then acts; exceptions are caught only in the branches that wrap their calls in try.
     */
    @Override
    public final void run() {
        switch (taskType) {
            // Code 0 either reuses an existing vuid or fetches one: with a non-empty vuid the
            // request goes straight to refreshVuid; otherwise the request is queued on the
            // refresher's callbacks and at most one fetch is started.
            case 0:
                VuidRefresher refresher = (VuidRefresher) target;
                final RequestItem requestItem = (RequestItem) argument;
                String vuid = refresher.getVuid();
                if (vuid == null || vuid.length() == 0) {
                    // 防止短时间重复请求
                    synchronized (refresher.callbacks) {
                        if (!refresher.callbacks.isEmpty()) {
                            // In this branch the queue already holds a request, and the first
                            // request to enter an empty queue always triggers the send below, so
                            // this one only joins the queue and returns.
                            refresher.callbacks.add(requestItem);
                            return;
                        }
                        // Queued before sending so that runs arriving while the fetch is pending
                        // take the early-return path above; LoginCallback receives both the
                        // refresher and this request.
                        refresher.callbacks.add(requestItem);
                    }
                    LiveVersionInfo[] pairs = new LiveVersionInfo[3];
                    pairs[0] = new LiveVersionInfo<>("wuid", DeviceIdentity.getDeviceId());
                    String bindingAppId = VuidManager.version;
                    pairs[1] = new LiveVersionInfo<>("bindingAppId", bindingAppId == null ? "" : bindingAppId);
                    pairs[2] = new LiveVersionInfo<>("packageName", BaseApp.getAppContext().getPackageName());
                    // A LinkedHashMap keeps insertion order, so the request fields go out as wuid,
                    // bindingAppId, packageName and then the optional bindingUid; a null
                    // bindingAppId is sent as an empty string rather than dropped.
                    Map map = new LinkedHashMap<>(CollectionUtils2.mapCapacity(3));
                    MapUtils.putAll(map, pairs);
                    String channel = VuidManager.channel;
                    // bindingUid is added only when it is non-null and non-empty, so a missing
                    // value leaves the map at three entries instead of sending an empty field.
                    if (channel != null && channel.length() > 0) {
                        String channel2 = VuidManager.channel;
                        map.put("bindingUid", channel2 != null ? channel2 : "");
                    }
                    AnalyticsClient.AnalyticsSender.instance.send(DeviceIdentity.endpoint, null, null, map, new LoginCallback(refresher, requestItem));
                } else {
                    refresher.refreshVuid(vuid, requestItem);
                }
                break;
            case 1:
                // Code 1 is the pool's own clean-up of a closed connection for the URI, which the
                // served androidx.browser pool runs itself; nothing in the app builds this kind.
                break;
            case 2:
                // Code 2 looks up the breakpoint entity stored for the URL, sets its status to 4
                // and writes it back through the same task dispatcher; an unknown URL leaves
                // everything untouched.
                DownloadTaskManager manager = (DownloadTaskManager) target;
                String url = (String) argument;
                DownloadTaskManager.Companion companion = DownloadTaskManager.Companion;
                BreakPointEntity entity = manager.getTaskDispatcher().findByUrl(url);
                if (entity != null) {
                    entity.status = 4;
                }
                if (entity != null) {
                    manager.getTaskDispatcher().update(entity);
                }
                break;
            case 3:
                CachedDns cachedDns = (CachedDns) target;
                String ips = (String) argument;

                CachedDns dnsInstance = CachedDns.instance;
                // Throws NullPointerException before any parsing when the target is null.
                Objects.requireNonNull(cachedDns);
                List<InetAddress> inetAddressList = new ArrayList<>();
                if (!TextUtils.isEmpty(ips)) {
                    // Only the part before the first comma is used, and it is then split on
                    // semicolons; for "x;y,z" the candidates are x and y, and z is ignored.
                    if (ips.contains(",")) {
                        ips = ips.split(",")[0];
                    }
                    String[] split = ips.contains(";") ? ips.split(";") : new String[]{ips};
                    if (split.length > 0) {
                        for (String ip : split) {
                            try {
                                // Ordering depends on the clock. The first resolved address is
                                // always appended; each later one goes to the front when the
                                // current millisecond count is even and to the back otherwise. So
                                // for x then y the list becomes [y, x] or [x, y].
                                if (inetAddressList.size() != 0 && System.currentTimeMillis() % 2 != 1) {
                                    inetAddressList.add(0, InetAddress.getByName(ip));
                                } else {
                                    inetAddressList.add(InetAddress.getByName(ip));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                // At least one resolved address replaces the API domain's entry; an empty or fully
                // unresolvable input instead clears every host in the cache, not only the API
                // domain.
                if (inetAddressList != null && inetAddressList.size() > 0) {
                    cachedDns.hostCache.put(AppConfig.API_DOMAIN, inetAddressList);
                } else {
                    cachedDns.hostCache.clear();
                }
                break;
            case 4:
                // Code 4 acts only while the splash activity is not destroyed: it hides the
                // loading bar container, calls setupSplash, and then reports an action_permission
                // event.
                SplashActivity activity = (SplashActivity) this.target;
                Object intentData = this.argument;
                if (!activity.isDestroyed()) {
                    activity.findViewById(R.id.loading_bar_container).setVisibility(8);
                    activity.setupSplash();

                    String deviceId = ClientIds.getInstallationId();
                    String tag = intentData != null ? intentData.toString() : "";
                    // The report carries the installation id as item, the argument's text (or an
                    // empty string for null) as refer, the app version code as source type, and
                    // the interval time computed from the application.
                    Report build = new Report.Builder().itemId(deviceId).action("action_permission").refer(tag).sourceType(AppInfo.versionCode).intervalTime(ActivityIntervalHelper.getIntervalTime(activity.getApplication())).build();
                    AnalyticsReporter.report(build);
                }
                break;
            case 5:
                // Codes 5, 17, 19 and 20 forward a loaded list to their presenter's static
                // onListLoaded (ArticleListPresenter's is invokePreLoadResult); codes 18 and 21
                // pass a diff result to applyNonScrollingUpdates.
                ArticleListPresenter.invokePreLoadResult((ArticleListPresenter) target, (List) argument);
                break;
            case 6:
                // Code 6 applies a precomputed diff to the adapter of the holder's owner;
                // dispatchUpdatesTo notifies that adapter of the individual inserts, removals,
                // moves and changes instead of a full refresh.
                HeadlineListAdapter diffHolder = (HeadlineListAdapter) target;
                ((DiffUtil.DiffResult) argument).dispatchUpdatesTo(diffHolder.adapter);
                break;
            case 7:
                // Code 7 blocks the thread running this task until the adapter's latch reaches
                // zero, then posts the list to the main thread through a_2; with no latch, nothing
                // is posted at all.
                RelatedNewsAdapter.RelatedNewsViewHolder2 listener = (RelatedNewsAdapter.RelatedNewsViewHolder2) target;
                List list = (List) argument;
                CountDownLatch latch = listener.adapter.audioLoadLatch;
                if (latch != null) {
                    try {
                        latch.await();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    AppUtilHolder.postMain(new androidx.constraintlayout.motion.widget.a_2(listener, list));
                }
                break;
            case 8:
                // Code 8 picks the video download icon from the status string: downloading while
                // active, downloaded when complete, and the plain download icon for anything else.
                // A null view is skipped, and any other view must be an ImageView or the cast
                // fails.
                View view = (View) this.target;
                String status = (String) this.argument;
                int viewType = MicroBlogFeedVideoPlayViewHolder.TYPE_VIDEO;
                if (view != null) {
                    if (DownloadUtils.isStatusActive(status)) {
                        ((ImageView) view).setImageResource(R.drawable.icon_blog_video_dowloading);
                    } else if (DownloadUtils.isStatusComplete(status)) {
                        ((ImageView) view).setImageResource(R.drawable.icon_blog_video_dowloaded);
                    } else {
                        ((ImageView) view).setImageResource(R.drawable.icon_blog_video_dowload);
                    }
                }
                break;
            case 9:
                // Code 9 copies each picked image URI into the cache, compresses it, and hands the
                // outcome to a dispatcher built for the chat user.
                ArrayList<Uri> uriList = (ArrayList<Uri>) target;
                UserInfo user = (UserInfo) argument;
                for (Uri uri : uriList) {
                    File copy = null;
                    try {
                        copy = ChatImageFiles.copyUriToCache(BaseApp.getAppContext(), uri);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // A failed or missing copy skips only that URI, so later URIs in the list are
                    // still processed.
                    if (copy == null || !copy.exists()) {
                        continue;
                    }

                    // A fresh dispatcher and compressor builder are made for each image, each with
                    // a single input file.
                    CallbackDispatcher dispatcher = new CallbackDispatcher(user);
                    ImageCompressor.ImageCompressorBuilder compressor = new ImageCompressor.ImageCompressorBuilder(BaseApp.getAppContext());
                    compressor.inputs.add(new CompressInput(compressor, copy));

                    compressor.threshold = 100;
                    // Output goes to a chat_luban folder under the external files directory when
                    // external storage reports mounted, and under the internal files directory
                    // otherwise; the folder is created on first use.
                    File folder = new File("mounted".equals(Environment.getExternalStorageState()) ? BaseApp.getAppContext().
                            getExternalFilesDir(null) : BaseApp.getAppContext().getFilesDir(), "chat_luban");
                    if (!folder.exists()) {
                        folder.mkdirs();
                    }
                    compressor.targetDir = folder.getPath();
                    // GIFs are sent as they are, so they keep their animation.
                    compressor.mode = path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    compressor.listener = new SendListenerWrapper(dispatcher);
                    ImageCompressor imageCompressor = new ImageCompressor(compressor, null);
                    Context context2 = compressor.context;
                    List<CompressResult> results = imageCompressor.results;
                    if (results == null || results.size() == 0 && imageCompressor.callback != null) {
                        Objects.requireNonNull(imageCompressor.callback);
                    }
                    // Every pending result is submitted to AsyncTask.SERIAL_EXECUTOR, which runs
                    // tasks one at a time in submission order, and is removed from the
                    // compressor's list so it is never submitted twice.
                    Iterator<CompressResult> iterator = imageCompressor.results.iterator();
                    while (iterator.hasNext()) {
                        CompressResult result = iterator.next();
                        AsyncTask.SERIAL_EXECUTOR.execute(new CompressRunnable(imageCompressor, context2, result));
                        iterator.remove();
                    }

                }
                break;
            case 10:
                // Code 10 refreshes the entity's row through the holder's adapter; when the holder
                // has no adapter, the update is dropped.
                CommonViewHolder viewHolder = (CommonViewHolder) this.target;
                DownloadEntity it = (DownloadEntity) this.argument;
                DownloadTaskAdapter downloadTaskAdapter = (DownloadTaskAdapter) viewHolder.getAdapter();
                if (downloadTaskAdapter != null) {
                    downloadTaskAdapter.notifyTaskChanged(it, null);
                }
                break;
            case 11:
                // Code 11 attaches the current breakpoint state to each entity in the list,
                // registers a DownloadCallback on the live task, and then posts the whole list to
                // the activity.
                List list2 = (List) target;
                DownloadCenterActivity centerActivity = (DownloadCenterActivity) argument;
                int defaultValue = DownloadCenterActivity.DEFAULT_VALUE;
                Iterator it1 = list2.iterator();
                while (it1.hasNext()) {
                    DownloadEntity downloadEntity = (DownloadEntity) it1.next();
                    DownloadTaskManager.Companion companion3 = DownloadTaskManager.Companion;
                    Context context3 = BaseApp.getAppContext();
                    BreakPointEntity entity2 = companion3.getInstance(context3).getTaskDispatcher().findByUrl(downloadEntity.url);
                    downloadEntity.breakPoint = entity2;
                    Integer entityStatus = entity2 == null ? null : entity2.status;
                    // Entities whose stored status is 1, 2 or 3, or that have no stored entity,
                    // get a state and a callback; any other status only receives its stored entity
                    // as state.
                    boolean canRetry = entityStatus != null && (entityStatus == 1 || entityStatus == 2);
                    if (canRetry || entityStatus != null && entityStatus == 3 || entityStatus == null) {
                        // With no stored entity, a placeholder state is built: status 1 when
                        // getStateByUrl returns a runnable that is not cancelled, else 4, stamped
                        // with the current time.
                        if (downloadEntity.breakPoint == null) {
                            String url2 = downloadEntity.url;
                            Context context4 = BaseApp.getAppContext();
                            DownloadRunnable stateByUrl = companion3.getInstance(context4).getStateByUrl(url2);
                            downloadEntity.breakPoint = new BreakPointEntity(downloadEntity.url, "", (stateByUrl == null || stateByUrl.cancelled) ? 4 : 1, 0L, 1L, System.currentTimeMillis(), null, 64);
                        }
                        Context context5 = BaseApp.getAppContext();
                        DownloadTask taskByUrl = companion3.getInstance(context5).getTaskByUrl(downloadEntity.url);
                        // A callback is added only when a task object exists for the URL;
                        // otherwise no callback is registered for this entity.
                        if (taskByUrl != null) {
                            taskByUrl.callbacks.add(new DownloadCallback(centerActivity, downloadEntity));
                        }
                    }
                }

                // Posted after the loop, so the activity receives the list only once every entity
                // has had its state filled in.
                HotListLoader.post(new androidx.constraintlayout.motion.widget.a_2(centerActivity, list2));
                break;
            case 12:
                // Code 12 is the activity-level form of code 10, notifying the activity's task
                // adapter directly, with no null check on that adapter.
                DownloadCenterActivity downloadCenter = (DownloadCenterActivity) this.target;
                DownloadEntity downloadData = (DownloadEntity) this.argument;
                downloadCenter.getTaskAdapter().notifyTaskChanged(downloadData, null);
                break;
            case 13:
                // Code 13 updates the float ball after a task ends. A task that is not first in
                // taskUrlList is just removed. For the first task, the progress callback is
                // detached, downloading is cleared and retryRunnable runs. An empty list skips
                // both branches, and only the badge count is refreshed.
                DownloadTask task = (DownloadTask) target;
                FloatBallManager floatBall = (FloatBallManager) argument;
                if (FloatBallManager.taskUrlList.size() > 0 && !Intrinsics.areEqual(task.url, (String) FloatBallManager.taskUrlList.get(0))) {
                    floatBall.removeTask(task.url);
                } else if (FloatBallManager.taskUrlList.size() > 0 && Intrinsics.areEqual(task.url, (String) FloatBallManager.taskUrlList.get(0))) {
                    DownloadTaskManager.Companion companion4 = DownloadTaskManager.Companion;
                    Context context6 = BaseApp.getAppContext();
                    DownloadTask taskByUrl2 = companion4.getInstance(context6).getTaskByUrl((String) FloatBallManager.taskUrlList.get(0));
                    if (taskByUrl2 != null) {
                        taskByUrl2.removeCallback(floatBall.progressCallback);
                    }
                    floatBall.downloading = false;
                    floatBall.retryRunnable.run();
                }
                floatBall.updateBadgeCount();
                break;
            case 14:
                // Code 14 shows the bar at 100, clears downloading, and detaches the given
                // callback from the task at the head of taskUrlList if one exists; it then runs
                // retryRunnable whether or not the list was empty.
                FloatBallManager floatBallManager = (FloatBallManager) this.target;
                DownloadTaskListener taskCallback = (DownloadTaskCallback) this.argument;
                floatBallManager.getFloatView().getBinding().progressView.setProgress(100);
                floatBallManager.downloading = false;
                if (FloatBallManager.taskUrlList.size() > 0) {
                    DownloadTaskManager.Companion companion5 = DownloadTaskManager.Companion;
                    Context context7 = BaseApp.getAppContext();
                    DownloadTask taskByUrl3 = companion5.getInstance(context7).getTaskByUrl((String) FloatBallManager.taskUrlList.get(0));
                    if (taskByUrl3 != null) {
                        taskByUrl3.removeCallback(taskCallback);
                    }
                }
                floatBallManager.retryRunnable.run();
                break;
            case 15:
                // Code 15 queues a task: unless its cached status is already complete, that status
                // is set to "5"; its URL joins the queue's pending tasks, and the shared pending
                // count goes up by one.
                DownloadTask task2 = (DownloadTask) target;
                DownloadQueue queue = (DownloadQueue) argument;
                if (!DownloadUtils.isStatusComplete(DownloadUtils.getCachedValue(task2.url))) {
                    DownloadUtils.valueCache.put(task2.url, "5");
                }
                queue.pendingTasks.add(task2.url);
                DownloadQueue.Companion companion6 = DownloadQueue.Companion;
                DownloadQueue.pendingState.second++;
                // The download service is started only for resumable tasks; others remain in the
                // pending list.
                if (task2.resumable) {
                    queue.startDownloadService();
                }
                break;
            case 16:
                // Code 16 serializes the article with Gson and stores the JSON under the given tag
                // in the no-internet push cache.
                ListArticle result = (ListArticle) target;
                String tag = (String) argument;
                NoInternetPushCache.writeCache(tag, new Gson().toJson(result));

                break;
            case 17:
                ListenChannelPresenter.onListLoaded((ListenChannelPresenter) target, (List) argument);
                break;
            case 18:
                ListenGatherPresenter.applyNonScrollingUpdates((ListenGatherPresenter) this.target, (DiffUtil.DiffResult) this.argument);
                break;
            case 19:
                ListenGatherPresenter.onListLoaded((ListenGatherPresenter) target, (List) argument);
                break;
            case 20:
                ListenHomePresenter.onListLoaded((ListenHomePresenter) target, (List) argument);
                break;
            case 21:
                ListenHomePresenter.applyNonScrollingUpdates((ListenHomePresenter) this.target, (DiffUtil.DiffResult) this.argument);
                break;
            case 22:
                // Codes 22 and 23 save an offline article. On any failure, the owner's handleError
                // gets the exception and OfflineRetryWorker.enqueue is called, so a save failure
                // does not propagate out of run.
                OfflineImageListener listener2 = (OfflineImageListener) target;
                ListOfflineArticle articleOffline = (ListOfflineArticle) argument;
                // A null listener fails here with NullPointerException before any save is tried.
                Objects.requireNonNull(listener2);
                try {
                    ListOfflineRepository.get(BaseApp.getAppContext()).save(articleOffline);
                } catch (Exception e) {
                    e.toString();
                    Objects.requireNonNull(listener2.owner);
                    listener2.owner.handleError(e);
                    OfflineRetryWorker.enqueue();
                }
                break;
            case 23:
                // Same flow as code 22, for the video callback.
                OfflineVideoCallback callback = (OfflineVideoCallback) target;
                ListOfflineArticle articleOffline2 = (ListOfflineArticle) argument;
                Objects.requireNonNull(callback);
                try {
                    ListOfflineRepository.get(BaseApp.getAppContext()).save(articleOffline2);
                } catch (Exception e) {
                    Objects.toString(e.getCause());
                    Objects.requireNonNull(callback.owner);
                    callback.owner.handleError(e);
                    OfflineRetryWorker.enqueue();
                }
                break;
            case 24:
                // Code 24 queries the app's provider at the loadNotificationImg path, with the id
                // as selection. The cursor is closed without being read, so only the query's
                // effect on the provider matters here, and every exception is swallowed.
                Context context8 = (Context) target;
                String id = (String) argument;
                try {
                    Uri notificationNewUri = Uri.parse("content://" + MainProvider.getAuthority(context8) + "/loadNotificationImg");
                    Cursor cursor = context8.getContentResolver().query(notificationNewUri, null, id, null, null);
                    if (cursor != null) {
                        cursor.close();
                    }
                } catch (Exception ignore) {
                }
                break;
            case 25:
                // Code 25 reports a nettype event when the network changes, and reacts when
                // connectivity comes back.
                ConnectReceiver receiver = (ConnectReceiver) target;
                Context context9 = (Context) argument;
                Objects.requireNonNull(receiver);
                String networkType = NetworkUtils.getNetworkTypeName();
                boolean isConnected = NetworkUtils.isNetworkConnected(context9);
                // For example, with WIFI stored and not connected, and now WIFI and connected: the
                // types match, but false ^ true is true, so the state is updated and a report is
                // sent; an identical state sends nothing.
                if (!networkType.equals(receiver.pendingAction) || receiver.reportPending ^ isConnected) { // only report when the network type or connectivity changed
                    // The new state is stored before reporting, so a second run with the same
                    // network returns early.
                    receiver.pendingAction = networkType;
                    receiver.reportPending = isConnected;


                    final String actionParam;
                    // progress holds the network type code on mobile networks and the Wi-Fi signal
                    // level otherwise.
                    if (NetworkUtils.isMobileNetwork(networkType)) {
                        actionParam = String.valueOf(NetworkUtils.getNetworkTypeCode());
                    } else {
                        actionParam = String.valueOf(NetworkUtils.getWifiSignalLevel());
                    }

                    // attemptCount counts reports sent, not calls of this case.
                    receiver.attemptCount++;
                    // Download speed is formatted to two decimals in the default locale, so
                    // 1234.567 becomes 1234.57; reportPending goes into channelId as "true" or
                    // "false".
                    final Report ext = new Report.Builder().action("nettype").itemId(receiver.pendingAction).sourceType(BandwidthTracker.getCurrentQuality()).actionParam(String.format("%.2f", BandwidthTracker.getDownloadKbps())).channelId(String.valueOf(receiver.reportPending)).followTopics(Build.BRAND).refer(Build.MODEL).intervalTime(Build.VERSION.SDK_INT).progress(actionParam).top(NetworkUtils.getDataSaverStatus()).bottom(BatteryOptimizationState.getBatteryOptimizationState()).build();
                    AnalyticsReporter.report(ext);

                    // Only a connected state posts NetworkRestoredTask through postDaemon; when
                    // the stored country is also "none", a_2 is scheduled three seconds later.
                    if (receiver.reportPending) {
                        AppUtilHolder.postDaemon(new NetworkRestoredTask(receiver));

                        if ("none".equals(CountryManager.getStoredCountry())) {
                            AppUtilHolder.postDaemonDelayed(new androidx.constraintlayout.helper.widget.a_2(receiver), 3000L);
                        }
                    }
                }
                break;
            case 26:
                // Code 26 copies posts into lastPost, saves the tribe through the tribe DAO, and
                // calls the optional finish callback after the update call returns.
                TribeInfo tribeInfo = (TribeInfo) target;
                TribeListHelper.FinishCallback finishCallback = (TribeListHelper.FinishCallback) argument;
                tribeInfo.lastPost = tribeInfo.posts;
                DBManager.getInstance(BaseApp.getAppContext()).myTribeDao().update(tribeInfo);

                if (finishCallback != null) {
                    finishCallback.onFinish();
                }
                break;
            // Codes 27 and 28 simply deliver the argument to a callback: onResult with the list,
            // or onSuccess with the string.
            case 27:
                ((TribeListCallback) target).onResult((List) argument);
                break;
            case 28:
                ((ErrorCallback) target).onSuccess((String) argument);
                break;
            default:
                // Reached only by code 29 from the FullScreenVideoHolder constructor: the layout
                // params get the item view's current height minus one, so an item 720 pixels tall
                // is set to 719, and the params are then applied back to the item view.
                FullScreenVideoHolder holder = (FullScreenVideoHolder) target;
                ViewGroup.LayoutParams params = (ViewGroup.LayoutParams) argument;
                params.height = holder.itemView.getHeight() - 1;
                holder.itemView.setLayoutParams(params);
        }
    }
}
