/*
 * Bundles many small deferred jobs into one Runnable. Each constructor stores a fixed case number
 * in a and its two arguments in b and c, and run() switches on that number and casts b and c back
 * to the types that constructor took. The jobs cover download execution and outcome reporting,
 * article, tribe and offline caching, push notification display and reporting, chat image upload,
 * bottom sheet setup, playlist handoff to the player service, web bridge responses and player
 * state updates. Instances hold no other state, so each run() repeats the same job on whatever
 * thread the caller posts it to. Cases 5, 14 and 18 block on a latch or on database calls, so the
 * caller's choice of thread matters.
 */
package androidx.constraintlayout.motion.widget;

import android.app.Activity;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.BaseApp;
import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.adapter.ArticleListPresenter;
import com.fentedex.news.adapter.ArticleRepository;
import com.fentedex.news.adapter.RelatedNewsAdapter;
import com.fentedex.news.adapter.holder.BaseViewHolder;
import com.fentedex.news.chat.data.ChatMessage;
import com.fentedex.news.chat.data.UserInfo;
import com.fentedex.news.data.DBManager;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.data.ListOfflineArticle;
import com.fentedex.news.data.ListOfflineRepository;
import com.fentedex.news.data.NotifyMsg;
import com.fentedex.news.detailmore.BaseBottomDialogFragment;
import com.fentedex.news.download.common.DownloadCenterActivity;
import com.fentedex.news.download.common.DownloadTaskAdapter;
import com.fentedex.news.fcm.NotificationInfo;
import com.fentedex.news.fcm.PushReceiver;
import com.fentedex.news.fcm.offlinepush.NoInternetPushCache;
import com.fentedex.news.listening.activity.PodcastDetailActivity;
import com.fentedex.news.network.ApiService;
import com.fentedex.news.newsdetail.NewsDetailActivity;
import com.fentedex.news.notification.KeepAliveService;
import com.fentedex.news.offline.OfflineRetryWorker;
import com.fentedex.news.tribe.TribeListHelper;
import com.fentedex.news.tribe.data.TribeInfo;
import com.fentedex.news.vote.activity.BaseDetailActivity;
import com.fentedex.news.lannetro.adapter.LannetroDetailsAdapter;
import com.fentedex.news.widget.CommentBottomView;
import com.fentedex.news.widget.CommentInfoView;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.exoplayer2.k_2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.pelvitix.plugin.webcontainer.jsbridge.LDJSCallbackContext;
import com.galviza.britenex.R;

import app.util4.LocalAreaCallback;
import app.util4.LocationUtils;

import badge.NewBadgeChecker;

import app.chat.ChatMessageStore;
import app.chat.ChatSender;
import app.chat.ChatUploadListener;

import checks.StateChecks;

import app.util8.CommonUtils;

import app.dispatch.ApiFactory;
import app.dispatch.CallbackDispatcher;

import app.download4.StorageFullException;
import app.download4.TaskCompleteException;
import app.download4.UserInterceptException;

import app.storage.ImageLoader;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

import app.country.CountryManager;

import media.ContentLoader;

import app.model2.DownloadEntity;

import app.callback3.ErrorCallback;
import app.callback3.StatusView;

import app.dispatch6.OfflineVideoCallback;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import app.notification.ListArticleTypeToken;

import app.payload.MatchPostPayload;
import app.payload.TextPairPayload;

import app.listening2.PlayerControl;

import app.loader.PlayerServiceConnector;

import playerstate.CompositeTimeline;
import playerstate.PlayerSnapshot;

import app.push.NotificationEventTask;
import app.push.NotificationUtils;
import app.push.PushNotificationManager;

import app.task3.DownloadChain;
import app.task3.DownloadTaskManager;
import app.task3.MainThreadTask;
import app.task3.MultiTaskRunnable;

import app.util9.AccountManagerHolder;
import app.util9.AppUtilHolder;
import app.util9.EventBus;
import app.util9.PrefsCache;

import app.callbacks2.TaskRunner;

/**
 * Runs one of several deferred tasks; {@link #a} selects the task, {@link #b} and {@link #c} hold its inputs.
 */
public final class a_2 implements Runnable {
    /**
     * Case selector fixed by the constructor: values 0 to 27 pick their own branch in run(), and
     * 28, set only by the Exception constructor, falls through to the default load-failure branch.
     */
    public final int a;
    /**
     * First input, typed only by the constructor that set a; run() casts it blindly, so a value
     * that does not match a throws ClassCastException.
     */
    public final Object b;
    /**
     * Second input, with the same casting rule as b; in case 18 it is the optional callback and
     * may be null.
     */
    public final Object c;

    @Override public final void run() {
        int id = this.a;
        switch (id) {
            case 0:
                // ConstraintLayout's own step of a view transition (tagging the views it moved):
                // the served library runs it itself, and nothing in the app builds this kind.
                break;
            case 1:
                // Case 1 runs a download chain and reports its outcome to the manager. Every
                // notify except the TaskCompleteException one first checks that the manager still
                // maps this task's url to this exact task object, so a chain that was replaced for
                // the same url stays silent.
                DownloadChain downloadChain = (DownloadChain) this.b;
                DownloadTaskManager downloadTaskManager = (DownloadTaskManager) this.c;
                try {
                    if (Objects.equals(downloadTaskManager.getStateByUrl(downloadChain.task.task.url), downloadChain.task)) {
                        downloadTaskManager.onStart(downloadChain.task.task);
                    }
                    // The connect interceptors run before the data interceptors; an exception from
                    // either skips the completed notification and lands in the catch below.
                    downloadChain.proceed();
                    downloadChain.proceedData();
                    if (Objects.equals(downloadTaskManager.getStateByUrl(downloadChain.task.task.url), downloadChain.task)) {
                        downloadTaskManager.onComplete(downloadChain.task.task);
                    }
                } catch (Exception e) {
                    // Storage full posts the shared storage-full action to the main thread before
                    // reporting failure, so the user sees it even if the mapping check fails.
                    if (e instanceof StorageFullException) {
                        AppUtilHolder.postMain(MainThreadTask.SD_CARD_TOAST);
                        if (Objects.equals(downloadTaskManager.getStateByUrl(downloadChain.task.task.url), downloadChain.task)) {
                            downloadTaskManager.onError(downloadChain.task.task);
                        }
                    } else if (e instanceof TaskCompleteException) {
                        downloadTaskManager.onComplete(downloadChain.task.task);
                    } else if (e instanceof UserInterceptException) {
                        if (Objects.equals(downloadTaskManager.getStateByUrl(downloadChain.task.task.url), downloadChain.task)) {
                            downloadTaskManager.onCancel(downloadChain.task.task);
                        }
                    } else if (Objects.equals(downloadTaskManager.getStateByUrl(downloadChain.task.task.url), downloadChain.task)) {
                        downloadTaskManager.onError(downloadChain.task.task);
                    }
                } finally {
                    // Cleanup runs on success and on failure alike, but only while the url still
                    // maps to this task. It removes both the task and its runnable from the shared
                    // lazy maps, so a newer task for the same url keeps its entries.
                    if (Objects.equals(downloadTaskManager.getStateByUrl(downloadChain.task.task.url), downloadChain.task)) {
                        DownloadTaskManager.Companion.getTaskMapLazy().getValue().remove(downloadChain.task.task.url);
                        DownloadTaskManager.Companion.getRunnableMapLazy().getValue().remove(downloadChain.task.task.url);
                    }
                }
                break;
            case 2:
                // Case 2 stores the article list as Gson JSON in shared preferences, keyed by the
                // repository's cacheKey. The key "local" is the one exception and is renamed, so
                // "local" is written under "local_news_article_list" while "sports" is written as
                // "sports".
                ArticleRepository articleRepository = (ArticleRepository) this.b;
                List articleList = (List) this.c;
                String json = new Gson().toJson(articleList);
                // apply() queues the write without waiting, so a read that follows at once may
                // still see the old value in storage but not in the in-memory preferences.
                PrefsCache.getChannelCachePrefs().edit().putString("local".equals(articleRepository.channel) ? "local_news_article_list" : articleRepository.channel, json).apply();
                break;
            case 3:
                // Case 3 shows the no-internet toast through the outer presenter's view and
                // switches the status view to its wifi error state.
                ArticleListPresenter presenter = (ArticleListPresenter) this.b;
                StatusView statusView = (StatusView) this.c;
                presenter.view.showToastRes(R.string.no_internet);
                statusView.showWifiError();
                break;
            case 4:
                RelatedNewsAdapter.RelatedNewsViewHolder2 relatedNewsAdapterListener = (RelatedNewsAdapter.RelatedNewsViewHolder2) this.b;
                List articles = (List) this.c;
                // Case 4 gives the related articles to the connected player service as a playlist
                // named "RELATED_LIST" plus the adapter's channel id, as AudioListRunnable names it,
                // so channel 42 gives "RELATED_LIST42". When the service is not connected, the list is dropped.
                PlayerControl playerControl = PlayerServiceConnector.getInstance().service;
                if (playerControl != null) {
                    playerControl.setPlaylistAndPlay("RELATED_LIST" + relatedNewsAdapterListener.adapter.channelId, articles, false);
                    break;
                }
                break;
            case 5:
                BaseViewHolder.RelatedListCallback relatedListCallback = (BaseViewHolder.RelatedListCallback) this.b;
                List relatedArticles = (List) this.c;
                // Case 5 blocks the running thread until the outer's playlistLatch counts down. An
                // interrupt is only printed and the code carries on. A null latch skips the whole
                // handoff.
                CountDownLatch countDownLatch = relatedListCallback.outer.latch;
                if (countDownLatch != null) {
                    try {
                        countDownLatch.await();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    PlayerControl relatedPlayerControl = PlayerServiceConnector.getInstance().service;
                    if (relatedPlayerControl != null) {
                        // The playlist handoff itself is posted to the main thread, and only when
                        // the player service is connected after the wait.
                        AppUtilHolder.postMain(new MultiTaskRunnable(relatedListCallback, relatedPlayerControl, relatedArticles));
                        break;
                    }
                }
                break;
            case 6:
                ChatSender.SendListener sendListener = (ChatSender.SendListener) this.b;
                File file = (File) this.c;
                // The recipient comes from the send listener viewed as a CallbackDispatcher, so a
                // listener of another type fails the cast here.
                UserInfo userInfo = (UserInfo) ((CallbackDispatcher) sendListener).target;
                // The message runs from the signed-in user's id to the recipient and carries the
                // local file path. It is marked with status 1 and saved before the upload starts,
                // so the stored record exists even if the upload fails.
                ChatMessage chatMessage = new ChatMessage(new UserInfo(AccountHelper.getInstance().userId), userInfo, file.getPath(), 2, true);
                chatMessage.setStatus(1);
                ChatMessageStore.saveMessage(chatMessage);
                ChatSender.uploadChatImage(file, chatMessage, new ChatUploadListener());
                break;
            case 7:
                BaseBottomDialogFragment baseBottomDialogFragment = (BaseBottomDialogFragment) this.b;
                View view = (View) this.c;
                // Case 7 reads the sheet behavior from the layout params of the content view's
                // parent. This needs that parent to sit in a CoordinatorLayout with a
                // BottomSheetBehavior attached, or the casts fail.
                View parentView = (View) view.getParent();
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) ((CoordinatorLayout.LayoutParams) parentView.getLayoutParams()).getBehavior();
                baseBottomDialogFragment.bottomSheetBehavior = bottomSheetBehavior;
                bottomSheetBehavior.setBottomSheetCallback(baseBottomDialogFragment.bottomSheetCallback);
                // Peek height is set to the full display height, for example 2340 px on a
                // 1080×2340 screen, only while the fragment is attached to an activity. The parent
                // background is set to colour int 0, which is fully transparent.
                Activity activity = baseBottomDialogFragment.getActivity();
                if (activity != null) {
                    BottomSheetBehavior currentBehavior = baseBottomDialogFragment.bottomSheetBehavior;
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                    currentBehavior.setPeekHeight(displayMetrics.heightPixels);
                    parentView.setBackgroundColor(0);
                    break;
                }
                break;
            case 8:
                // Case 8 hides the empty-state group (visibility 8 is View.GONE) whatever the list
                // holds, then replaces the adapter's task list.
                DownloadCenterActivity downloadCenterActivity = (DownloadCenterActivity) this.b;
                List list = (List) this.c;
                ((Group) downloadCenterActivity.emptyGroup$delegate.getValue()).setVisibility(8);
                DownloadTaskAdapter taskAdapter = downloadCenterActivity.getTaskAdapter();
                // The list is cleared and refilled at index 0, then fully redrawn. An empty list
                // leaves the adapter empty while the empty-state group stays hidden.
                taskAdapter.tasks.clear();
                taskAdapter.tasks.addAll(0, list);
                taskAdapter.notifyDataSetChanged();
                break;
            case 9:
                DownloadCenterActivity centerActivity = (DownloadCenterActivity) this.b;
                DownloadEntity downloadEntity = (DownloadEntity) this.c;
                // Case 9 notifies the adapter about one entity, passing a one-element payload list
                // that holds 19.
                centerActivity.getTaskAdapter().notifyTaskChanged(downloadEntity, CommonUtils.newArrayListOf(new Object[]{19}));
                break;
            case 10:
                PushNotificationManager pushNotificationManager = (PushNotificationManager) this.b;
                NotificationInfo notificationInfo = (NotificationInfo) this.c;
                com.google.firebase.remoteconfig.a_2.e().d("mini_popup");
                // Case 10 shows the notification first and keeps its result for the report below.
                boolean showNotification = pushNotificationManager.showNotification(notificationInfo);
                String itemType = null;
                // The source type comes from substrings of the action url, checked in order:
                // article gives "0", video "1" and micro blog "4", else null. A url containing
                // both the article and video markers gets "0".
                if (notificationInfo.actionUrl.contains("news_article_detail")) {
                    itemType = "0";
                } else if (notificationInfo.actionUrl.contains("news_video_detail")) {
                    itemType = "1";
                } else if (notificationInfo.actionUrl.contains("micro_blog_detail")) {
                    itemType = "4";
                }
                Report.Builder builder = new Report.Builder();
                boolean isNotificationEnabled = NotificationUtils.isNotificationEnabled(BaseApp.getAppContext2());
                // Counted as shown only when system notifications are enabled and showNotification
                // returned true. Otherwise the report's top field is null.
                boolean shown = isNotificationEnabled && showNotification;
                // The referrer depends on isPull and, for pulls, on whether the app is in the
                // foreground. Several builder fields carry values unrelated to their names:
                // intervalTime holds the message id and progress holds the enabled flag as "true"
                // or "false".
                Report.Builder progress = builder.action(AnalyticsReporter.isAppDeepLink(notificationInfo.actionUrl) ? "user_push" : "action_push_received").itemId(notificationInfo.actionUrl).sourceType(itemType)
                        .refer(notificationInfo.isPull ? AccountManagerHolder.getInstance().isForeground() ? "referrer_pull_foreground" : "referrer_pull_background" : "referrer_push")
                        .actionParam(notificationInfo.type).channelId(notificationInfo.subType).intervalTime(notificationInfo.transsionMsgId).progress(Boolean.toString(isNotificationEnabled));
                // followTopics gets the device brand and SDK level joined by an underscore, so
                // brand "abc" on SDK 33 gives "abc_33". An empty pushType is sent as "".
                Report.Builder sid = progress.followTopics(Build.BRAND + "_" + Build.VERSION.SDK_INT).top(shown ? "show" : null).sid(TextUtils.isEmpty(notificationInfo.pushType) ? "" : notificationInfo.pushType);
                AnalyticsReporter.report(sid.build());
                // After the report is queued, the notification info is handed to a daemon task.
                AppUtilHolder.postDaemon(new androidx.constraintlayout.helper.widget.a_2(notificationInfo));
                break;
            case 11:
                PushNotificationManager replyNotificationManager = (PushNotificationManager) this.b;
                Map map = (Map) this.c;
                // Case 11 routes a raw push map by its type: "reply" builds a reply notification,
                // "user_badge" checks for new badges, and anything else is parsed into a
                // NotificationInfo.
                String type = NotificationInfo.getType(map);
                if (TextUtils.equals(type, "reply")) {
                    // The NotifyMsg event is posted and rtlResolved is set before the body is
                    // parsed, so both happen even when parsing later fails.
                    EventBus.Holder.INSTANCE.subject.onNext(new NotifyMsg());
                    replyNotificationManager.rtlResolved = true;
                    String title = (String) map.get("title");
                    String postId = (String) map.get("postId");
                    String firstCommentId = (String) map.get("firstCommentId");
                    String pushType = (String) map.get("pushType");
                    try {
                        JSONObject jsonObject = new JSONObject((String) map.get("body"));
                        StringBuilder content = new StringBuilder();
                        // A missing productId throws JSONException, and a non-string one fails the
                        // cast. Both are caught below, so no notification is shown.
                        String productId = (String) jsonObject.get("productId");
                        Object productIdValue = jsonObject.get("productId");
                        if (productIdValue instanceof String) {
                            productId = (String) productIdValue;
                        }
                        // An empty productId shows nothing. "2" selects right-to-left layout and a
                        // fixed right-to-left template. Any other id gives name, inter and the
                        // quoted, trimmed ctt, so name "X", inter "replied" and ctt " hi " give X
                        // replied "hi".
                        if (!TextUtils.isEmpty(productId)) {
                            replyNotificationManager.isRtlLayout = "2".equals(productId);
                            if (!"2".equals(productId)) {
                                content.append(jsonObject.getString("name"));
                                content.append(" ");
                                content.append(jsonObject.getString("inter"));
                                content.append(" \"");
                                content.append(jsonObject.getString("ctt").trim());
                                content.append("\".");
                            } else {
                                content.append("رد ");
                                content.append(jsonObject.getString("name"));
                                content.append(" على تعليقك:");
                                content.append(" \"");
                                content.append(jsonObject.getString("ctt").trim());
                                content.append("\".");
                            }
                            // A product id equal to the current language type links to
                            // replies_detail; otherwise it links to language_not_match. Both links
                            // carry postId and commentId. displayTime is read and discarded, so a
                            // missing or non-numeric value throws and no notification is shown.
                            if (TextUtils.equals(CountryManager.getLanguageType(), productId)) {
                                String message = content.toString();
                                String link = "morebuzz://replies_detail?postId=" + postId + "&commentId=" + firstCommentId;
                                jsonObject.getLong("displayTime");
                                replyNotificationManager.showReplyNotification(title, message, link, pushType);
                            } else {
                                String message = content.toString();
                                String link = "morebuzz://language_not_match?postId=" + postId + "&commentId=" + firstCommentId;
                                jsonObject.getLong("displayTime");
                                replyNotificationManager.showReplyNotification(title, message, link, pushType);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (TextUtils.equals(type, "user_badge")) {
                    // Badges are checked only while the app is in the foreground; in the
                    // background the push is ignored.
                    if (AccountManagerHolder.getInstance().isForeground()) {
                        NewBadgeChecker.checkNewBadge();
                    }
                } else if (!ImageLoader.isUrlRequired()) {
                    NotificationInfo fromMap = NotificationInfo.fromMap(map);
                    if (fromMap != null) {
                        replyNotificationManager.dispatchNotification(fromMap);
                    }
                } else if (map == null || map.get("url") != null) {
                    NotificationInfo infoFromMap = NotificationInfo.fromMap(map);
                    if (infoFromMap != null) {
                        replyNotificationManager.dispatchNotification(infoFromMap);
                    }
                }
                break;
            case 12:
                Context context = (Context) this.b;
                Intent intent = (Intent) this.c;
                // Case 12 reads the message id (0 when absent) and the push payload, dispatches
                // them, then schedules a NotificationEventTask on the daemon thread 5000 ms later.
                // The boolean extra is read and discarded.
                long messageId = intent.getLongExtra("EXTRA_MESSAGE_ID", 0L);
                String pushData = intent.getStringExtra("EXTRA_PUSH_DATA");
                intent.getBooleanExtra("EXTRA_FROM_TRANSSION", false);
                PushReceiver.dispatchPayload(messageId, pushData);
                AppUtilHolder.postDaemonDelayed(new NotificationEventTask(context), 5000L);
                break;
            case 13:
                // Case 13 collapses the app bar and opens the comment dialog only when the payload
                // position is 0.
                PodcastDetailActivity podcastDetailActivity = (PodcastDetailActivity) this.b;
                MatchPostPayload matchPostPayload = (MatchPostPayload) this.c;
                ((AppBarLayout) podcastDetailActivity.getCachedView(R.id.appBarLayout)).setExpanded(false);
                if (matchPostPayload.position == 0) {
                    ((CommentBottomView) podcastDetailActivity.getCachedView(R.id.commentBottomView)).showCommentDialog();
                    break;
                }
                break;
            case 14:
                NewsDetailActivity.PlaylistCallback playlistCallback = (NewsDetailActivity.PlaylistCallback) this.b;
                List detailArticles = (List) this.c;
                // Case 14 repeats case 5 for the news detail screen: it blocks on the outer's
                // latch, then posts the playlist handoff to the main thread only if the player
                // service is connected.
                CountDownLatch detailLatch = playlistCallback.outer.audioListLatch;
                if (detailLatch != null) {
                    try {
                        detailLatch.await();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    PlayerControl detailPlayerControl = PlayerServiceConnector.getInstance().service;
                    if (detailPlayerControl != null) {
                        AppUtilHolder.postMain(new MultiTaskRunnable(playlistCallback, detailPlayerControl, detailArticles));
                        break;
                    }
                }
                break;
            case 15:
                KeepAliveService keepAliveService = (KeepAliveService) this.b;
                String articleJson = (String) this.c;
                ListArticle listArticle = null;
                try {
                    // Case 15 swallows any parse failure, leaving listArticle null. The cache
                    // stores the original JSON string under the article id, and only when parsing
                    // produced a non-empty id.
                    listArticle = (ListArticle) new Gson().fromJson(articleJson, new ListArticleTypeToken(keepAliveService).getType());
                } catch (Exception ignored) {
                }
                if (listArticle != null && !TextUtils.isEmpty(listArticle.getId())) {
                    NoInternetPushCache.writeCache(listArticle.getId(), articleJson);
                    break;
                }
                break;
            case 16:
                OfflineVideoCallback offlineVideoCallback = (OfflineVideoCallback) this.b;
                ListOfflineArticle listOfflineArticle = (ListOfflineArticle) this.c;
                try {
                    // Case 16 saves the offline article. On failure the error goes to the owner
                    // and an OfflineRetryWorker is enqueued. Success just breaks.
                    ListOfflineRepository.get(BaseApp.getAppContext2()).save(listOfflineArticle);
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    offlineVideoCallback.owner.handleError(e);
                    OfflineRetryWorker.enqueue();
                    break;
                }
            case 17:
                Context reportContext = (Context) this.b;
                Report.Builder reportBuilder = (Report.Builder) this.c;
                // Case 17 broadcasts the report builder as an intent extra. setPackage limits
                // delivery to receivers in this app's own package.
                Intent reportIntent = new Intent("com.fentedex.news.ACTION_REPORT_EVENT");
                reportIntent.setPackage(reportContext.getPackageName());
                reportIntent.putExtra("EXTRA_REPORT_BUILDER", reportBuilder);
                reportContext.sendBroadcast(reportIntent);
                break;
            case 18:
                List tribes = (List) this.b;
                TribeListHelper.FinishCallback finishCallback = (TribeListHelper.FinishCallback) this.c;
                // Case 18 syncs the local tribe table with the given list. Every stored row starts
                // as stale. An incoming tribe found by id is removed from the stale list and keeps
                // its stored lastPost; a new tribe gets lastPost equal to its posts. Every
                // incoming tribe is then inserted. For example, stored {1,2} and incoming {2,3}
                // keep 2's lastPost, seed 3 and delete 1.
                List<TribeInfo> staleTribes = DBManager.getInstance(BaseApp.getAppContext2()).myTribeDao().getAll();
                for (TribeInfo tribeInfo : (List<TribeInfo>) tribes) {
                    TribeInfo storedTribe = DBManager.getInstance(BaseApp.getAppContext2()).myTribeDao().findById(tribeInfo.id);
                    if (storedTribe != null) {
                        // Removing from the stale list relies on TribeInfo equality between rows
                        // loaded by two separate queries.
                        staleTribes.remove(storedTribe);
                        tribeInfo.lastPost = storedTribe.lastPost;
                    } else {
                        tribeInfo.lastPost = tribeInfo.posts;
                    }
                    DBManager.getInstance(BaseApp.getAppContext2()).myTribeDao().insert(tribeInfo);
                }
                for (TribeInfo staleTribe : staleTribes) {
                    DBManager.getInstance(BaseApp.getAppContext2()).myTribeDao().delete(staleTribe);
                }
                // The finish callback is optional and runs only after all inserts and deletes.
                if (finishCallback != null) {
                    finishCallback.onFinish();
                    break;
                }
                break;
            case 19:
                // Case 19 stores the new call in LocationUtils.pendingCall before enqueueing it,
                // so other code can reach the in-flight request. The array is sent as its JSON
                // text.
                JSONArray jsonArray = (JSONArray) this.b;
                ErrorCallback errorCallback = (ErrorCallback) this.c;
                (LocationUtils.pendingCall = ApiFactory.getService(ApiService.class).getCommonConfig(jsonArray.toString())).enqueue(new LocalAreaCallback(errorCallback));
                break;
            case 20:
                ErrorCallback failedCallback = (ErrorCallback) this.b;
                // Case 20 forwards the stored throwable to the error callback.
                failedCallback.onError((Throwable) this.c);
                break;
            case 21:
                BaseDetailActivity baseDetailActivity = (BaseDetailActivity) this.b;
                MatchPostPayload detailPayload = (MatchPostPayload) this.c;
                // Case 21 repeats case 13 using the activity's own app bar and comment view
                // fields.
                baseDetailActivity.appBarLayout.setExpanded(false);
                if (detailPayload.position == 0) {
                    baseDetailActivity.commentBottomView.showCommentDialog();
                    break;
                }
                break;
            case 22:
                LannetroDetailsAdapter lannetroDetailsAdapter = (LannetroDetailsAdapter) this.b;
                ViewGroup viewGroup = (RecyclerView) this.c;
                // Case 22 queues a TaskRunner for the adapter on the RecyclerView's message queue,
                // so it runs on the UI thread after the current work there.
                viewGroup.post(new TaskRunner(lannetroDetailsAdapter));
                break;
            case 23:
                Response response = (Response) this.b;
                LDJSCallbackContext callbackContext = (LDJSCallbackContext) this.c;
                // Case 23 needs a non-null body and a successful status. The body text goes to the
                // bridge callback, and a read failure reports the status code instead, so 404
                // gives "failure code:404". With a null callback the body is still closed.
                if (response.body() != null && response.isSuccessful()) {
                    if (callbackContext != null) {
                        try {
                            callbackContext.success(response.body().string());
                        } catch (IOException e) {
                            callbackContext.error("failure code:" + response.code());
                        }
                    }
                    response.body().close();
                } else {
                    if (callbackContext != null) {
                        callbackContext.error("failure code:" + response.code());
                    }
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
                break;
            case 24:
                CommentInfoView commentInfoView = (CommentInfoView) this.b;
                String commentText = (String) this.c;
                // Case 24 posts the article id and comment text as a pair on the shared event bus.
                EventBus.Holder.INSTANCE.subject.onNext(new TextPairPayload(commentInfoView.article.id, commentText));
                break;
            case 25:
                JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) this.b;
                JobParameters jobParameters = (JobParameters) this.c;
                // Case 25 ends the job with needsReschedule false, so the scheduler does not retry
                // it.
                jobInfoSchedulerService.jobFinished(jobParameters, false);
                break;
            case 26:
                com.google.android.exoplayer2.i_2 player = (com.google.android.exoplayer2.i_2) this.b;
                k_2.d_2 update = (k_2.d_2) this.c;
                // Case 26 subtracts update.c from player.u. When update.d is set it copies
                // update.e into player.v and sets player.w; when update.f is set it copies
                // update.g into player.x. Everything after this runs only once player.u reaches
                // zero.
                player.u -= update.c;
                if (update.d) {
                    player.v = update.e;
                    player.w = true;
                }
                if (update.f) {
                    player.x = update.g;
                }
                if (player.u == 0) {
                    com.google.android.exoplayer2.y_2 timeline = update.b.timeline;
                    // player.C becomes -1 and player.D becomes 0 only when q() is false on
                    // player.B's timeline and true on the new one.
                    if (!player.B.timeline.q() && timeline.q()) {
                        player.C = -1;
                        player.D = 0L;
                    }
                    if (!timeline.q()) {
                        // When q() is false, the new timeline must be a CompositeTimeline whose
                        // part count equals player.l's size; checkState enforces this. The parts
                        // are then assigned to player.l entries index by index.
                        List timelines = Arrays.asList(((CompositeTimeline) timeline).timelines);
                        StateChecks.checkState(timelines.size() == player.l.size());
                        for (int index = 0; index < timelines.size(); index++) {
                            player.l.get(index).b = (com.google.android.exoplayer2.y_2) timelines.get(index);
                        }
                    }
                    // positionChanged stays true only when player.w was set and the period id or
                    // requested position differs from player.B's. discontinuityPosition keeps the
                    // Long.MIN_VALUE + 1 value unless it is computed below.
                    boolean positionChanged = true;
                    long discontinuityPosition = -9223372036854775807L;
                    if (player.w) {
                        if (update.b.periodId.equals(player.B.periodId) && update.b.requestedPosition == player.B.position) {
                            positionChanged = false;
                        }
                        if (positionChanged) {
                            // When q() is true or the period is an ad, the requested position is
                            // used as is; otherwise player.R derives it from the timeline.
                            if (timeline.q() || update.b.periodId.isAd()) {
                                discontinuityPosition = update.b.requestedPosition;
                            } else {
                                PlayerSnapshot snapshot = update.b;
                                discontinuityPosition = player.R(timeline, snapshot.periodId, snapshot.requestedPosition);
                            }
                        }
                    } else {
                        positionChanged = false;
                    }
                    // player.w is cleared before player.W is called, so the next batch starts
                    // without a pending flag.
                    player.w = false;
                    player.W(update.b, 1, player.x, false, positionChanged, player.v, discontinuityPosition, -1);
                    break;
                }
                break;
            case 27:
                ContentLoader.LoadCallback loadCallback = (ContentLoader.LoadCallback) this.b;
                String result = (String) this.c;
                // Case 27 passes the loaded string to the callback's loader.
                ContentLoader contentLoader = loadCallback.loader;
                contentLoader.onContentLoaded(result);
                break;
            // The default branch handles case 28 and any unknown value, passing the stored
            // exception to the loader's failure handler.
            default:
                ContentLoader.LoadCallback failedLoadCallback = (ContentLoader.LoadCallback) this.b;
                Exception exception = (Exception) this.c;
                ContentLoader failedLoader = failedLoadCallback.loader;
                failedLoader.onLoadFailed(exception);
                break;
        }
    }

    /**
     * Builds case 12. Missing extras pass a message id of 0 and null push data on to dispatch.
     */
    public a_2(Context context, Intent intent) {
        this.a = 12;
        this.b = context;
        this.c = intent;
    }

    /**
     * Builds case 17. The builder is sent in a broadcast, so it must be storable as an intent
     * extra.
     */
    public a_2(Context context, Report.Builder builder) {
        this.a = 17;
        this.b = context;
        this.c = builder;
    }

    /**
     * Builds case 0. The views array is passed on to ViewTransition unchanged.
     */
    public a_2(ViewTransition viewTransition, View[] views) {
        this.a = 0;
        this.b = viewTransition;
        this.c = views;
    }

    /**
     * Builds case 4. An empty list still becomes a playlist when the service is connected.
     */
    public a_2(RelatedNewsAdapter.RelatedNewsViewHolder2 relatedNewsAdapterListener, List list) {
        this.a = 4;
        this.b = relatedNewsAdapterListener;
        this.c = list;
    }

    public a_2(ArticleRepository articleRepository, List list) {
        this.a = 2;
        this.b = articleRepository;
        this.c = list;
    }

    /**
     * Builds case 5, which blocks when run, so the caller picks a thread that may wait.
     */
    public a_2(BaseViewHolder.RelatedListCallback relatedListCallback, List list) {
        this.a = 5;
        this.b = relatedListCallback;
        this.c = list;
    }

    /**
     * Builds case 7, for a view that is already attached to its parent.
     */
    public a_2(BaseBottomDialogFragment baseBottomDialogFragment, View view) {
        this.a = 7;
        this.b = baseBottomDialogFragment;
        this.c = view;
    }

    public a_2(DownloadCenterActivity downloadCenterActivity, List list) {
        this.a = 8;
        this.b = downloadCenterActivity;
        this.c = list;
    }

    public a_2(DownloadCenterActivity downloadCenterActivity, DownloadEntity downloadEntity) {
        this.a = 9;
        this.b = downloadCenterActivity;
        this.c = downloadEntity;
    }

    public a_2(PodcastDetailActivity podcastDetailActivity, MatchPostPayload matchPostPayload) {
        this.a = 13;
        this.b = podcastDetailActivity;
        this.c = matchPostPayload;
    }

    /**
     * Builds case 14, which also blocks on the outer's latch when run.
     */
    public a_2(NewsDetailActivity.PlaylistCallback playlistCallback, List list) {
        this.a = 14;
        this.b = playlistCallback;
        this.c = list;
    }

    public a_2(KeepAliveService keepAliveService, String str) {
        this.a = 15;
        this.b = keepAliveService;
        this.c = str;
    }

    public a_2(BaseDetailActivity baseDetailActivity, MatchPostPayload matchPostPayload) {
        this.a = 21;
        this.b = baseDetailActivity;
        this.c = matchPostPayload;
    }

    public a_2(LannetroDetailsAdapter lannetroDetailsAdapter, RecyclerView recyclerView) {
        this.a = 22;
        this.b = lannetroDetailsAdapter;
        this.c = recyclerView;
    }

    public a_2(CommentInfoView commentInfoView, String str) {
        this.a = 24;
        this.b = commentInfoView;
        this.c = str;
    }

    public a_2(JobInfoSchedulerService jobInfoSchedulerService, JobParameters jobParameters) {
        this.a = 25;
        this.b = jobInfoSchedulerService;
        this.c = jobParameters;
    }

    /**
     * Builds case 26 from a player and a pending update.
     */
    public a_2(com.google.android.exoplayer2.i_2 player, k_2.d_2 update) {
        this.a = 26;
        this.b = player;
        this.c = update;
    }

    public a_2(ChatSender.SendListener sendListener, File file) {
        this.a = 6;
        this.b = sendListener;
        this.c = file;
    }

    public a_2(PushNotificationManager pushNotificationManager, NotificationInfo notificationInfo) {
        this.a = 10;
        this.b = pushNotificationManager;
        this.c = notificationInfo;
    }

    public a_2(PushNotificationManager pushNotificationManager, Map map) {
        this.a = 11;
        this.b = pushNotificationManager;
        this.c = map;
    }

    /**
     * Builds case 18. Here the list comes first and the callback second, the reverse of most
     * constructors.
     */
    public a_2(List list, TribeListHelper.FinishCallback finishCallback) {
        this.a = 18;
        this.b = list;
        this.c = finishCallback;
    }

    /**
     * Builds case 23. The callback may be null; the body is still read and closed.
     */
    public a_2(Response response, LDJSCallbackContext callbackContext) {
        this.a = 23;
        this.b = response;
        this.c = callbackContext;
    }

    public a_2(JSONArray jsonArray, ErrorCallback errorCallback) {
        this.a = 19;
        this.b = jsonArray;
        this.c = errorCallback;
    }

    public a_2(OfflineVideoCallback offlineVideoCallback, ListOfflineArticle listOfflineArticle) {
        this.a = 16;
        this.b = offlineVideoCallback;
        this.c = listOfflineArticle;
    }

    /**
     * Sets case 28, which has no branch of its own and runs the default failure branch.
     */
    public a_2(ContentLoader.LoadCallback loadCallback, Exception exception) {
        this.a = 28;
        this.b = loadCallback;
        this.c = exception;
    }

    public a_2(ContentLoader.LoadCallback loadCallback, String str) {
        this.a = 27;
        this.b = loadCallback;
        this.c = str;
    }

    /**
     * Builds case 1. The chain is the first argument and the manager the second.
     */
    public a_2(DownloadChain downloadChain, DownloadTaskManager downloadTaskManager) {
        this.a = 1;
        this.b = downloadChain;
        this.c = downloadTaskManager;
    }

    public a_2(ErrorCallback errorCallback, Throwable throwable) {
        this.a = 20;
        this.b = errorCallback;
        this.c = throwable;
    }

    public a_2(ArticleListPresenter presenter, StatusView statusView) {
        this.a = 3;
        this.b = presenter;
        this.c = statusView;
    }
}
