/*
 * Small callbacks of the news screens in one class: each constructor fixes the case a and keeps
 * its owner in b (the fixture list's adapter reads b back). A case answers only through the
 * interface that its caller hands it to: a sticky header tap, a list result, a stream filter, a
 * follow-button tap, a tab title, a menu item, a page state's view, a history write ...
 */
package androidx.core.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.BaseApp;
import com.fentedex.common.widget.decoration.BaseDecoration;
import com.fentedex.news.adapter.ArticleRepository;
import com.fentedex.news.chat.ChatActivity;
import com.fentedex.news.data.ArticleSource;
import com.fentedex.news.data.DBManager;
import com.fentedex.news.data.HistoryDao;
import com.fentedex.news.data.KeepAliveNotification;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.data.ListHistory;
import com.fentedex.news.detailmore.ReportActivity;
import com.fentedex.news.fcm.NotificationInfo;
import com.fentedex.news.follow.homepage.BaseTopicActivity;
import com.fentedex.news.football.adapter.FixtureAdapter;
import com.fentedex.news.football.fragment.FixtureFragment;
import com.fentedex.news.lannetro.fragment.CommentsFragment;
import com.fentedex.news.listening.service.AudioPlayerService;
import com.fentedex.news.microblog.ui.MicroBlogDetailActivity;
import com.fentedex.news.network.ApiService;
import com.fentedex.news.specialtopic.SpecialTopicFragment;
import com.fentedex.news.tribe.TribeHomePageActivity;
import com.fentedex.news.tribe.TribeListHelper;
import com.fentedex.news.tribe.data.TribeInfo;
import com.fentedex.news.widget.FollowButton;
import com.galviza.britenex.R;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

import app.dispatch.ApiFactory;
import app.feed.VideoMixDataSource;
import app.keepalive.KeepAliveManager;
import app.notification.OngoingNotificationHelper;
import app.push.PushNotificationManager;
import app.tasks.MuteObserver;
import app.tribe.TribeJoinEvent;
import app.util.SchedulerTransformer;
import app.util9.EventBus;
import functions.ViewBinder;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Predicate;

public final class a_2 implements BaseDecoration.OnHeaderClickListener, BiConsumer, Predicate,
        ObservableOnSubscribe, TabLayoutMediator.TabConfigurationStrategy,
        PopupMenu.OnMenuItemClickListener, TribeListHelper.FinishCallback, ViewBinder,
        FixtureAdapter.LoadMoreListener, FollowButton.ClickListener,
        KeepAliveManager.KeepAliveListener {
    public final int a;
    public final Object b;

    public a_2(SpecialTopicFragment fragment) {
        this.a = 0;
        this.b = fragment;
    }

    /** The keep-alive notifications' list result, sent to the service as a broadcast. */
    public a_2(Context context) {
        this.a = 1;
        this.b = context;
    }

    public a_2(BaseTopicActivity activity) {
        this.a = 2;
        this.b = activity;
    }

    /** The offline fallback's filter: drops what the repository's list already shows. */
    public a_2(ArticleRepository repository) {
        this.a = 3;
        this.b = repository;
    }

    /** The pulled interaction messages, each handed to the push dispatch. */
    public a_2(PushNotificationManager manager) {
        this.a = 4;
        this.b = manager;
    }

    public a_2(TribeHomePageActivity activity) {
        this.a = 5;
        this.b = activity;
    }

    /** Drops the video that the related list is shown for. */
    public a_2(VideoMixDataSource source) {
        this.a = 6;
        this.b = source;
    }

    /** The fixture list's load-more hook; the adapter reads the fragment back from b. */
    public a_2(FixtureFragment fragment) {
        this.a = 7;
        this.b = fragment;
    }

    /** The author's earlier audios, put before the first item of the playlist. */
    public a_2(AudioPlayerService.PlayerBinder.PlayerCallback callback) {
        this.a = 8;
        this.b = callback;
    }

    /** Records the podcast that starts playing in the reading history. */
    public a_2(ListArticle article) {
        this.a = 9;
        this.b = article;
    }

    /** Emits the number of history rows. */
    public a_2(HistoryDao dao) {
        this.a = 10;
        this.b = dao;
    }

    /** Tab titles by position. */
    public a_2(int[] titleRes) {
        this.a = 11;
        this.b = titleRes;
    }

    public a_2(ChatActivity activity) {
        this.a = 12;
        this.b = activity;
    }

    /** After a join has been saved, tells the bus, as leaving does. */
    public a_2(TribeInfo info) {
        this.a = 13;
        this.b = info;
    }

    public a_2(CommentsFragment fragment) {
        this.a = 14;
        this.b = fragment;
    }

    /** Records the opened post in the reading history. */
    public a_2(MicroBlogDetailActivity activity) {
        this.a = 15;
        this.b = activity;
    }

    @Override
    public void onHeaderClick(int position, int viewId) {
        RecyclerView list = ((SpecialTopicFragment) b).recyclerView;
        if (list != null && list.getLayoutManager() instanceof LinearLayoutManager) {
            ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        }
    }

    @Override
    public void accept(Object result, Object error) {
        switch (a) {
            case 1:
                OngoingNotificationHelper.sendNotificationResult((Context) b,
                        (List<KeepAliveNotification>) result, error == null);
                return;
            case 4: {
                PushNotificationManager manager = (PushNotificationManager) b;
                if (error != null || result == null) {
                    return;
                }
                manager.lastPullTime = System.currentTimeMillis();
                for (Object info : (List) result) {
                    manager.dispatchNotification((NotificationInfo) info);
                }
                return;
            }
            default: {
                // The twin of the load after the last item: fewer than 50 means nothing is left
                // before the first one.
                AudioPlayerService.PlayerBinder binder = ((AudioPlayerService.PlayerBinder.PlayerCallback) b).binder;
                List<MediaSource> sources = (List<MediaSource>) result;
                binder.loadingMore = sources == null || sources.size() < 50;
                if (sources != null && !sources.isEmpty()) {
                    binder.playlist.addMediaSources(0, sources);
                }
            }
        }
    }

    @Override
    public boolean test(Object item) {
        if (a == 3) {
            ListArticle article = (ListArticle) item;
            return article.getType() == -4 || !((ArticleRepository) b).dataList.contains(article);
        }
        ListArticle current = ((VideoMixDataSource) b).article;
        return current == null || !(item instanceof ListArticle)
                || !TextUtils.equals(((ListArticle) item).id, current.id);
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        if (a == 10) {
            emitter.onNext(((HistoryDao) b).getCount());
            emitter.onComplete();
            return;
        }
        HistoryDao historyDao = DBManager.getInstance(BaseApp.getAppContext()).historyDao();
        ListHistory history = new ListHistory();
        if (a == 9) {
            ListArticle article = (ListArticle) b;
            history.setType(2);
            history.setHistoryId(article.id);
            history.setAudioVO(article.audioVO);
        } else {
            ListArticle article = ((MicroBlogDetailActivity) b).article;
            history.setType(0);
            history.setHistoryId(article.id);
            history.setArticle(article);
        }
        history.setReadTime(System.currentTimeMillis());
        historyDao.insert(history);
        emitter.onComplete();
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        tab.setText(((int[]) b)[position]);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        ChatActivity activity = (ChatActivity) b;
        if (item.getItemId() == R.id.action_mute) {
            int newState = activity.muteState == 1 ? 0 : 1;
            ApiFactory.getService(ApiService.class).setChatMute(activity.userId, newState)
                    .compose(SchedulerTransformer.transformer)
                    .subscribe(new MuteObserver(activity, newState));
        } else if (item.getItemId() == R.id.action_report) {
            ArticleSource source = new ArticleSource();
            source.authorId = activity.userId;
            source.name = activity.userInfo == null ? null : activity.userInfo.getNickname();
            Intent intent = new Intent(activity, ReportActivity.class);
            intent.putExtra("article_source", source);
            intent.putExtra("isNewsDetail", false);
            activity.startActivity(intent);
        }
        return true;
    }

    @Override
    public void onFinish() {
        EventBus.Holder.INSTANCE.subject.onNext(new TribeJoinEvent((TribeInfo) b));
    }

    @Override
    public void order(Context context, View view) {
        CommentsFragment fragment = (CommentsFragment) b;
        view.findViewById(R.id.default_img).setOnClickListener(fragment);
        view.findViewById(R.id.name).setOnClickListener(fragment);
    }

    /** A tap on the follow button closes the follow tip shown over it. */
    @Override
    public void onClick() {
        PopupWindow tip = a == 2 ? ((BaseTopicActivity) b).followTipPopup
                : ((TribeHomePageActivity) b).stopPopup;
        if (tip != null && tip.isShowing()) {
            tip.dismiss();
        }
    }
}
