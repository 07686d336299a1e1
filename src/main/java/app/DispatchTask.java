/*
 * Runnable that carries one target object and a mode number and, when run, performs a small action
 * chosen by mode on that target. These actions include showing toasts, updating database rows,
 * starting services or activities, adjusting view pivots and scrolling lists. Each constructor
 * overload fixes the mode from the target's type, so the cast in run matches the stored object.
 * The class keeps no state beyond its two fields; shared state lives in static fields of other
 * classes such as ReportDispatcher and DownloadUtils. Nothing here picks a thread; the caller
 * decides by where it posts the task.
 */
package app;

import android.app.Application;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.helper.widget.TaskRunnable;
import androidx.fragment.app.CommentInputDialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.BaseApp;
import com.fentedex.common.activity.AutoFinishActivity;
import com.fentedex.common.data.FollowLabelData;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.common.report.ReportDispatcher;
import com.fentedex.news.activity.MainActivity;
import com.fentedex.news.activity.SplashActivity;
import com.fentedex.news.adapter.ArticleListPresenter;
import com.fentedex.news.adapter.holder.BaseViewHolder;
import com.fentedex.news.adapter.holder.VideoYoutubeViewHolder;
import com.fentedex.news.data.DBManager;
import com.fentedex.news.data.HistoryDao;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.data.ListHistory;
import com.fentedex.news.data.ListNotification;
import com.fentedex.news.data.ListVideo;
import com.fentedex.news.db.ChatDatabase;
import com.fentedex.news.dialog.AmbassadorDialog;
import com.fentedex.news.fcm.GetAddressActivity;
import com.fentedex.news.fcm.GetLocationActivity;
import com.galviza.audiolive.common.notify.MessageService;
import com.fentedex.news.follow.homepage.AbstractFollowLabelActivity;
import com.fentedex.news.follow.homepage.LocationActivity;
import com.fentedex.news.football.fragment.MatchFilterFragment;
import com.fentedex.news.fragment.ArticleListFragment;
import com.fentedex.news.fragment.MessageFragment;
import com.fentedex.news.listening.activity.PodcastAuthorActivity;
import com.fentedex.news.microblog.ui.MicroBlogPhotoActivity$ImageSaveObserver;
import com.fentedex.news.newsdetail.original.OriginalCommentPageActivity;
import com.fentedex.news.notification.KeepAliveService;
import com.galviza.britenex.R;

import app.click3.SessionTracker;
import app.config3.FeedManager;
import app.country.Country2;
import app.country.CountryManager;
import download.DownloadTask;
import app.download.task.DownloadQueue;
import app.download2.DownloadUtils;
import app.download5.DownloadDatabaseProvider;
import app.football.handlers.FollowLabelCallback;
import app.model2.DownloadEntity;
import app.newsdetail.NewsDetailChromeClient;
import app.notification.OngoingNotificationHelper;
import app.push.PushNotificationManager;
import app.services.LayoutUtils;
import app.task3.DownloadTaskManager;
import app.tasks.ChatClickListener;
import app.util3.Logger2;
import app.util9.AccountManagerHolder;
import app.util9.AppUtilHolder;
import app.util9.NetworkUtils;
import app.util9.PrefsCache;
import app.util5.ToastUtils;
import breakpoint.BreakPointEntity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DispatchTask implements Runnable {

    /**
     * The object the selected branch acts on. Its runtime type must match the cast for the current
     * mode, or run throws ClassCastException.
     */
    public final Object target;

    /**
     * Fixed by the constructor in use and read only by run. Modes 0 through 28 have their own
     * case, and 29 reaches the default branch.
     */
    public final int mode;

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Mode 0 shows a short toast and logs the same missing appId message on every run.
                Application application = (Application) this.target;
                Intrinsics.checkNotNullParameter(application, "$app");
                Toast.makeText(application, "Please set the appId", Toast.LENGTH_SHORT).show();
                Logger2.error("Please set the appId");
                return;
            // Mode 1 asks the toolbar to rebuild its menu: the hosting activity prepares its
            // options menu again.
            case 1: {
                Context toolbarContext = ((Toolbar) this.target).getContext();
                if (toolbarContext instanceof Activity) {
                    ((Activity) toolbarContext).invalidateOptionsMenu();
                }
                return;
            }
            case 2:
                // Mode 2 focuses the comment dialog's input field and opens the keyboard for it, as
                // the fragment's own showInput does.
                android.app.Dialog commentDialog = ((CommentInputDialogFragment) this.target).getDialog();
                View commentInput = commentDialog == null ? null : commentDialog.findViewById(R.id.input_comment);
                if (commentInput != null) {
                    commentInput.requestFocus();
                    app.util4.KeyboardUtils.showKeyboard(commentInput);
                }
                return;
            case 3:
                AutoFinishActivity activity0 = (AutoFinishActivity) this.target;
                // Mode 3 finishes the activity only when its stopped flag is set and an account is
                // logged in; in any other state the task does nothing.
                if (activity0.stopped && AccountManagerHolder.getInstance().isLoggedIn()) {
                    activity0.finish();
                }
                return;
            case 4:
                Report.Builder builder = (Report.Builder) this.target;
                // Mode 4 loads the last send time from the LAST_REPORT_TIME preference only while
                // the static copy is still 0. With nothing stored it stays 0, so now minus 0
                // passes the ten minute gate and the first report goes out.
                if (ReportDispatcher.lastSendTime == 0L) {
                    ReportDispatcher.lastSendTime = PrefsCache.getKeyValuePrefs().getLong("LAST_REPORT_TIME", 0L);
                }
                // Report at most once every ten minutes
                if (System.currentTimeMillis() - ReportDispatcher.lastSendTime > 600000L) {
                    AnalyticsReporter.report(builder.build());
                    ReportDispatcher.lastSendTime = System.currentTimeMillis();
                    // ReportDispatcher.sendCount holds a time in ms. The stored LAST_REPORT_TIME
                    // is rewritten only if more than 10000 ms have passed since that time.
                    if (System.currentTimeMillis() - ReportDispatcher.sendCount > 10000L) {
                        ReportDispatcher.sendCount = System.currentTimeMillis();
                        PrefsCache.getKeyValuePrefs().edit().putLong("LAST_REPORT_TIME", System.currentTimeMillis()).apply();
                    }
                }
                return;
            // Mode 5 runs the application's onInitialize on whichever thread runs this task.
            case 5:
                ((BaseApp) this.target).onInitialize();
                return;
            case 6:
                SessionTracker sessionTracker = (SessionTracker) this.target;
                Objects.requireNonNull(sessionTracker);
                // Mode 6 stores the network type code in itemId as its decimal string, so 2
                // becomes "2".
                sessionTracker.itemId = String.valueOf(NetworkUtils.getNetworkTypeCode());
                return;
            case 7:
                MainActivity activity1 = (MainActivity) this.target;

                Objects.requireNonNull(activity1);
                // Mode 7 starts the keep-alive service only while the ongoing notification is
                // enabled, with a fixed action and a path_code extra of 5. Any exception from the
                // check or from startService is swallowed.
                try {
                    if (OngoingNotificationHelper.isOngoingNotificationEnabled()) {
                        Intent intent2 = new Intent(activity1, KeepAliveService.class);
                        intent2.setAction("android.intent.action.RESPOND_VIA_MESSAGE");
                        intent2.putExtra("path_code", 5);
                        activity1.startService(intent2);
                    }
                } catch (Exception ignored) {
                }
                return;
            case 8:
                SplashActivity splashActivity = (SplashActivity) this.target;

                Objects.requireNonNull(splashActivity);
                // Mode 8 saves a region only when FeedManager.country is non-empty and a country
                // matching it and the device language is found. Either way, the country selector
                // is then shown with false.
                String countryById = FeedManager.country;
                if (!TextUtils.isEmpty(countryById)) {
                    Country2 country = CountryManager.findCountry(countryById, CountryManager.getDeviceLanguage());
                    if (country != null) {
                        splashActivity.saveSelectedRegion(country);
                    }
                }

                splashActivity.showCountrySelector(false);

                return;
            case 9: {
                ArticleListPresenter.invokePreLoadLoad((ArticleListPresenter) this.target);
                return;
            }
            case 10:
                ListNotification notification = (ListNotification) this.target;

                // Mode 10 writes the notification back through the notification DAO as it stands,
                // so the caller must set its fields first.
                DBManager.getInstance(BaseApp.getAppContext()).notificationDao().update(notification);
                return;
            case 11: {
                BaseViewHolder<ListArticle> holder = ((VideoYoutubeViewHolder) this.target);

                Intrinsics.checkNotNullParameter(holder, "this$0");

                // Mode 11 writes a history row only when the holder's item exists and has at least
                // one video. getOrNull gives null for an empty list, so no row is inserted then.
                HistoryDao historyDao = DBManager.getInstance(BaseApp.getAppContext()).historyDao();

                ListArticle article = (ListArticle) holder.item;

                ListVideo video = null;
                List<ListVideo> list = article != null ? article.videos : null;
                if(list != null)
                    video = CollectionsKt.getOrNull(list, 0);

                if(video != null){
                    // The row records type 1, the article id, the current time and the first video
                    // of the list. The id is read again from holder.item.
                    ListHistory listHistory = new ListHistory();
                    listHistory.setType(1);

                    ListArticle object2 = (ListArticle) holder.item;
                    listHistory.setHistoryId(object2 != null ? object2.id : null);
                    listHistory.setReadTime(System.currentTimeMillis());
                    listHistory.setVideo(video);
                    historyDao.insert(listHistory);
                }
                return;
            }
            // Mode 12 scrolls the listener fragment's list back to the first item.
            case 12:
                ((ChatClickListener) this.target).fragment.recyclerView.scrollToPosition(0);
                return;
            case 13: {
                Integer expChangeCount2 = ((Integer) this.target);

                // Mode 13 passes the boxed value as the new count for the stranger row of the chat
                // message table.
                ChatDatabase.getInstance(BaseApp.getAppContext()).conversationDao().updateCount("stranger", expChangeCount2);
                return;
            }
            case 14:
                AmbassadorDialog ambassadDialog = ((AmbassadorDialog) this.target);
                Intrinsics.checkNotNullParameter(ambassadDialog, "this$0");
                // Mode 14 shows the network error string, read through the dialog's context, as a
                // custom toast.
                app.util9.ToastUtils.showCustomToast(ambassadDialog.getContext().getString(R.string.network_error));
                return;
            case 15: {
                DownloadEntity task = (DownloadEntity) this.target;

                Intrinsics.checkNotNullParameter(task, "$it");

                // Mode 15 removes a download in a fixed order, all keyed by its url: cancel the
                // task, drop it from the dispatcher, delete the file, then delete its database
                // row.
                DownloadTaskManager.Companion companion = DownloadTaskManager.Companion;
                Context appContext = BaseApp.getAppContext();
                Intrinsics.checkNotNullExpressionValue(appContext, "getAppContext()");
                DownloadTaskManager instance = companion.getInstance(appContext);
                instance.cancelTask(task.url);
                instance.getTaskDispatcher().deleteByUrl(task.url);
                String str = task.url;
                BreakPointEntity breakPointEntity = task.breakPoint;
                // The file path comes from the entity's breakpoint state and is passed as null
                // when the entity has no state.
                DownloadUtils.deleteDownloadedFile(str, breakPointEntity != null ? breakPointEntity.path : null);
                DownloadDatabaseProvider.getDatabase().downloadDao().deleteByUrl(task.url);
                return;
            }
            case 16:
                DownloadTask downloadTask = (DownloadTask) this.target;
                Intrinsics.checkNotNullParameter(downloadTask, "$task");
                // Mode 16 marks the url with state "6" in the shared downloadStates map and raises
                // the pending count by one; nothing here lowers it again.
                DownloadUtils.valueCache.put(downloadTask.url, "6");
                DownloadQueue.pendingState.second++;
                return;
            case 17:
                // Mode 17 hands the activity to its static checkAddress.
                GetAddressActivity.checkAddress((GetAddressActivity) this.target);
                return;
            case 18:
                MessageService messageService = (MessageService) this.target;

                Objects.requireNonNull(messageService);

                // Mode 18 creates an empty new_token file in the service's files directory.
                // createNewFile leaves an existing file untouched, and an IOException is only
                // printed.
                File file = new File(messageService.getFilesDir(), "new_token");
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return;
            case 19:
                List shownNotificationIds = ((PushNotificationManager) this.target).shownUrls;
                // Mode 19 restores shown URLs from the comma-separated push_message_cache
                // preference. An empty or missing value adds nothing, while "a,b" adds "a" and
                // "b". Since shownUrls is a List, entries already present are appended again
                // rather than merged.
                String message = PrefsCache.getPushPrefs().getString("push_message_cache", "");
                shownNotificationIds.addAll(TextUtils.isEmpty(message) ? new ArrayList() : Arrays.asList(message.split(",")));
                return;
            case 20:
                FollowLabelData who = (FollowLabelData) this.target;
                // Mode 20 stores 1 for a followed label and 0 otherwise, keyed by the label id.
                ChatDatabase.getInstance(BaseApp.getAppContext()).conversationDao().updateFollowStatus(who.id, who.isFollowed ? 1 : 0);
                return;
            case 21:
                AbstractFollowLabelActivity followEntity = (AbstractFollowLabelActivity) this.target;
                // Mode 21 places the name's pivot at its right edge in right-to-left layouts and
                // at its left edge otherwise, always at half its height. A 200 by 40 view gets
                // (200, 20) or (0, 20).
                if (LayoutUtils.isRtl(followEntity)) {
                    followEntity.nameView.setPivotX(followEntity.nameView.getMeasuredWidth());
                    followEntity.nameView.setPivotY((float) followEntity.nameView.getHeight() / 2);
                } else {
                    followEntity.nameView.setPivotX(0.0f);
                    followEntity.nameView.setPivotY((float) followEntity.nameView.getHeight() / 2);
                }
                return;
            case 22:
                LocationActivity locationActivity = (LocationActivity) this.target;

                Intrinsics.checkNotNullParameter(locationActivity, "this$0");
                // Mode 22 starts GetLocationActivity from the activity with an added intent flag.
                Intent intent44 = new Intent(locationActivity, GetLocationActivity.class);
                intent44.addFlags(268435456);
                locationActivity.startActivity(intent44);
                return;
            case 23:
                MatchFilterFragment matchFilterFragment = ((FollowLabelCallback) this.target).fragment;

                // Mode 23 reinitializes the views of the callback's match filter fragment.
                matchFilterFragment.initView();
                return;
            case 24:
                ArticleListFragment articleListFragment = (ArticleListFragment) this.target;
                // Mode 24 counts the rows now on screen as shown from now, after the jump to the top.
                articleListFragment.exposureHelper.check(articleListFragment.recyclerView);
                return;
            case 25:
                MessageFragment messageFragment = (MessageFragment) this.target;
                Intrinsics.checkNotNullParameter(messageFragment, "this$0");
                // Mode 25: the cached view lookup can return null, and then nothing is scrolled.
                RecyclerView recyclerView = (RecyclerView) messageFragment._$_findCachedViewById(R.id.recycler);
                if (recyclerView != null)
                    recyclerView.scrollToPosition(0);
                return;
            case 26: {

                PodcastAuthorActivity podcastAuthorActivity = (PodcastAuthorActivity) this.target;

                // Mode 26 sets the same pivots as mode 21 on the podcast author's name view, in a
                // single expression.
                podcastAuthorActivity.nameView.setPivotX(LayoutUtils.isRtl(podcastAuthorActivity) ? podcastAuthorActivity.nameView.getMeasuredWidth() : 0.0f);
                podcastAuthorActivity.nameView.setPivotY((float) podcastAuthorActivity.nameView.getHeight() / 2);

                return;
            }
            case 27:
                MicroBlogPhotoActivity$ImageSaveObserver observer = ((MicroBlogPhotoActivity$ImageSaveObserver) this.target);
                Objects.requireNonNull(observer);
                // Mode 27 shows the saved toast, then switches the outer activity's download icon
                // to the downloaded image.
                ToastUtils.showToastRes(R.string.image_saved);
                observer.this$0.downloadButton.setImageResource(R.drawable.icon_pic_downloaded);
                return;
            case 28:
                NewsDetailChromeClient client = ((NewsDetailChromeClient) this.target);
                // Mode 28 hides the progress view, shows the content and clears the container
                // padding. It then posts a TaskRunnable for the same client to run on the main
                // thread after 5000 ms.
                client.activity.webProgressBar.setVisibility(View.GONE);
                client.activity.originalRelatedContainer.setVisibility(View.VISIBLE);
                client.activity.webModeContainer.setPadding(0, 0, 0, 0);

                Objects.requireNonNull(client.activity);

                AppUtilHolder.postMainDelayed(new TaskRunnable(client), 5000L);

                return;
            default:
                OriginalCommentPageActivity comment = ((OriginalCommentPageActivity) this.target);
                // Mode 29, and any value without its own case, opens the comment input.
                comment.showCommentInput();
                return;
        }
    }


    /**
     * Overloads are chosen at compile time from the argument's static type, so the mode follows
     * the declared type of the reference passed, not its runtime class.
     */
    public DispatchTask(Application var1) {
        this.mode = 0;
        this.target = var1;
    }

    public DispatchTask(Toolbar var1) {
        this.mode = 1;
        this.target = var1;
    }

    public DispatchTask(CommentInputDialogFragment var1) {
        this.mode = 2;
        this.target = var1;
    }

    public DispatchTask(BaseApp var1) {
        this.mode = 5;
        this.target = var1;
    }

    public DispatchTask(AutoFinishActivity var1) {
        this.mode = 3;
        this.target = var1;
    }

    public DispatchTask(FollowLabelData var1) {
        this.mode = 20;
        this.target = var1;
    }

    public DispatchTask(Report.Builder var1) {
        this.mode = 4;
        this.target = var1;
    }

    public DispatchTask(MainActivity var1) {
        this.mode = 7;
        this.target = var1;
    }

    public DispatchTask(SplashActivity var1) {
        this.mode = 8;
        this.target = var1;
    }


    public DispatchTask(ArticleListPresenter var1) {
        this.mode = 9;
        this.target = var1;
    }

    public DispatchTask(VideoYoutubeViewHolder var1) {
        this.mode = 11;
        this.target = var1;
    }


    public DispatchTask(ListNotification var1) {
        this.mode = 10;
        this.target = var1;
    }


    public DispatchTask(AmbassadorDialog var1) {
        this.mode = 14;
        this.target = var1;
    }


    public DispatchTask(GetAddressActivity var1) {
        this.mode = 17;
        this.target = var1;
    }


    public DispatchTask(MessageService var1) {
        this.mode = 18;
        this.target = var1;
    }


    public DispatchTask(AbstractFollowLabelActivity var1) {
        this.mode = 21;
        this.target = var1;
    }


    public DispatchTask(LocationActivity var1) {
        this.mode = 22;
        this.target = var1;
    }


    public DispatchTask(ArticleListFragment var1) {
        this.mode = 24;
        this.target = var1;
    }

    public DispatchTask(MessageFragment var1) {
        this.mode = 25;
        this.target = var1;
    }

    public DispatchTask(PodcastAuthorActivity var1) {
        this.mode = 26;
        this.target = var1;
    }

    public DispatchTask(MicroBlogPhotoActivity$ImageSaveObserver var1) {
        this.mode = 27;
        this.target = var1;
    }

    public DispatchTask(OriginalCommentPageActivity var1) {
        this.mode = 29;
        this.target = var1;
    }

    public DispatchTask(DownloadTask var1) {
        this.mode = 16;
        this.target = var1;
    }

    public DispatchTask(ChatClickListener var1) {
        this.mode = 12;
        this.target = var1;
    }

    public DispatchTask(PushNotificationManager var1) {
        this.mode = 19;
        this.target = var1;
    }



    /**
     * A plain int argument is boxed and lands here, since no other overload takes a number.
     */
    public DispatchTask(Integer var1) {
        this.mode = 13;
        this.target = var1;
    }

    public DispatchTask(FollowLabelCallback var1) {
        this.mode = 23;
        this.target = var1;
    }

    public DispatchTask(NewsDetailChromeClient var1) {
        this.mode = 28;
        this.target = var1;
    }

    public DispatchTask(SessionTracker var1) {
        this.mode = 6;
        this.target = var1;
    }

    public DispatchTask(DownloadEntity var1) {
        this.mode = 15;
        this.target = var1;
    }
}
