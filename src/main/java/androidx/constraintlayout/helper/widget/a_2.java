/*
 * Small deferred jobs of the news screens in one Runnable: each constructor fixes the case a and
 * keeps its owner in b. Most are posted on a view once it is laid out (a collapsing header that
 * must clear the translucent status bar), on the main thread after a result, or on the daemon
 * thread after a user action.
 */
package androidx.constraintlayout.helper.widget;

import android.view.ViewGroup;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.fentedex.common.BaseApp;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.news.adapter.ArticleRepository;
import com.fentedex.news.chat.ChatActivity;
import com.fentedex.news.db.ChatDatabase;
import com.fentedex.news.follow.homepage.AbstractFollowLabelActivity;
import com.fentedex.news.follow.homepage.BaseTopicActivity;
import com.fentedex.news.football.activity.MatchDetailsActivity;
import com.fentedex.news.fcm.NotificationInfo;
import com.fentedex.news.fragment.ArticleListFragment;
import com.fentedex.news.listening.activity.PodcastAuthorActivity;
import com.fentedex.news.receiver.ConnectReceiver;
import com.galviza.britenex.R;

import account.PageTracker;
import app.callback3.DataCallback;
import app.callback3.EmptyDataCallback;
import app.callback3.ForyouPresenter;
import app.callback3.HeadlineListAdapter;
import app.callback3.ListView;
import app.callback3.StatusView;
import app.config3.FeedManager;
import app.home.listeners.ArticleScrollListener;
import app.network3.NetworkObserver;
import app.push.PushNotificationManager;
import app.util9.StatusBarUtils;

public final class a_2 implements Runnable {
    public final int a;
    public final Object b;

    public a_2(AbstractFollowLabelActivity activity) {
        this.a = 0;
        this.b = activity;
    }

    /** Network back while no country is chosen: the country by IP address, then the switch. */
    public a_2(ConnectReceiver receiver) {
        this.a = 1;
        this.b = receiver;
    }

    /** A failed page load other than a lost connection. */
    public a_2(StatusView statusView) {
        this.a = 2;
        this.b = statusView;
    }

    /** A failed refresh of the headline list, on the main thread. */
    public a_2(DataCallback callback) {
        this.a = 3;
        this.b = callback;
    }

    /** The first failed load of the for-you feed. */
    public a_2(ArticleRepository repository) {
        this.a = 4;
        this.b = repository;
    }

    /** After a for-you refresh: the list ads of the feed. */
    public a_2(ForyouPresenter presenter) {
        this.a = 5;
        this.b = presenter;
    }

    /** The feed rested after a scroll: the comment input of the first visible row opens. */
    public a_2(ArticleScrollListener listener) {
        this.a = 6;
        this.b = listener;
    }

    /** Clears the page path that reset kept. */
    public a_2(PageTracker tracker) {
        this.a = 7;
        this.b = tracker;
    }

    public a_2(MatchDetailsActivity activity) {
        this.a = 8;
        this.b = activity;
    }

    public a_2(PodcastAuthorActivity activity) {
        this.a = 9;
        this.b = activity;
    }

    /** After a country switch, the interaction messages of the new country. */
    public a_2(PushNotificationManager manager) {
        this.a = 10;
        this.b = manager;
    }

    /** The topic header, laid out again once its title is measured. */
    public a_2(BaseTopicActivity activity) {
        this.a = 11;
        this.b = activity;
    }

    /** A chat that opens is read: its unread count goes back to 0. */
    public a_2(ChatActivity activity) {
        this.a = 12;
        this.b = activity;
    }

    /** A push shown and reported: its link counts as shown, so a repeat of it is dropped. */
    public a_2(NotificationInfo notificationInfo) {
        this.a = 13;
        this.b = notificationInfo;
    }

    @Override
    public void run() {
        switch (a) {
            case 0: {
                AbstractFollowLabelActivity activity = (AbstractFollowLabelActivity) b;
                raiseMinimumHeight(activity.collapsibleToolbar, StatusBarUtils.getStatusBarHeight(activity));
                return;
            }
            case 1:
                FeedManager.fetchCountryByIp(new NetworkObserver((ConnectReceiver) b));
                return;
            case 2:
                ((StatusView) b).showErr(R.string.failed);
                return;
            case 3:
                ((HeadlineListAdapter.RefreshCallback) b).presenter.view.notifyDataLoaded(false, 0);
                return;
            case 4:
                // Its twin, for_you_recover, is logged by the first success after it.
                AnalyticsReporter.logEvent3("for_you_fail");
                return;
            case 5: {
                ForyouPresenter presenter = (ForyouPresenter) b;
                ((ListView) presenter.model).addListener(new EmptyDataCallback(presenter));
                return;
            }
            case 6: {
                ArticleListFragment fragment = ((ArticleScrollListener) b).fragment;
                fragment.pendingRunnable = null;
                if (fragment.listView != null) {
                    fragment.listView.showComment(fragment.firstVisiblePosition);
                }
                return;
            }
            case 7:
                ((PageTracker) b).reset(false, false);
                return;
            case 8: {
                // As the topic page does: the status bar spacer takes the bar's height in every
                // state of the header's motion.
                MatchDetailsActivity activity = (MatchDetailsActivity) b;
                MotionLayout motionLayout = activity.mMotionLayout;
                int statusBarHeight = StatusBarUtils.getStatusBarHeight(activity);
                for (int id : motionLayout.getConstraintSetIds()) {
                    ConstraintSet set = motionLayout.getConstraintSet(id);
                    if (set != null && set.getConstraint(R.id.statusbar_holder) != null) {
                        set.getConstraint(R.id.statusbar_holder).layout.mHeight = statusBarHeight;
                    }
                }
                motionLayout.rebuildScene();
                return;
            }
            case 9: {
                PodcastAuthorActivity activity = (PodcastAuthorActivity) b;
                raiseMinimumHeight(activity.collapsibleToolbar, StatusBarUtils.getStatusBarHeight(activity));
                return;
            }
            case 10:
                ((PushNotificationManager) b).pullMessages();
                return;
            case 11:
                ((BaseTopicActivity) b).getBinding().header.toolbar.requestLayout();
                return;
            case 13:
                PushNotificationManager.InstanceHolder.INSTANCE.recordUrl(((NotificationInfo) b).actionUrl);
                return;
            default:
                ChatDatabase.getInstance(BaseApp.getAppContext()).conversationDao()
                        .updateCount(((ChatActivity) b).userId, 0);
        }
    }

    private static void raiseMinimumHeight(ViewGroup header, int by) {
        header.setMinimumHeight(header.getMinimumHeight() + by);
    }
}
