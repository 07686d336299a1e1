/*
 * Adapts one object to many callback interfaces. The constructor that runs fixes the pair of
 * target and kind, and each callback casts target to the type that constructor took. Callbacks
 * shared by several kinds (accept, subscribe, test, onConfigureTab) branch on kind, with
 * the last kind falling to default; the others cast without checking kind. Calling a callback that
 * does not match the constructor used therefore fails with ClassCastException. The dispatchers
 * built here cover playlist loading, tab titles, list filters and single-shot database emitters.
 */
package app.dispatch;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.CommentInputDialogFragment;

import com.fentedex.common.BaseApp;
import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.data.FollowLabelData;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.news.InterestGenderFragment;
import com.fentedex.news.adapter.FollowRecommendListAdapter;
import com.fentedex.news.adapter.holder.MicroBlogFeedVideoViewHolder;
import com.fentedex.news.chat.data.UserInfo;
import com.fentedex.news.data.BaseData;
import com.fentedex.news.data.DBManager;
import com.fentedex.news.data.HistoryDao;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.data.ListHistory;
import com.fentedex.news.data.MicroBlog;
import com.fentedex.news.data.NotificationDao;
import com.fentedex.news.football.adapter.MatchAdapter;
import com.fentedex.news.football.fragment.MatchFragment;
import com.fentedex.news.fragment.FollowTopicsFragment;
import com.fentedex.news.fragment.RankingTopicsFragment;
import com.fentedex.news.history.ReadHistoryActivity;
import com.fentedex.news.listening.service.AudioPlayerService;
import com.fentedex.news.listening.service.AudioPlayerService.PlayerBinder.PlayerCallback;
import com.fentedex.news.listening.service.PlaylistDeduplicator;
import com.fentedex.news.listening.widget.AudioPlayerView;
import com.fentedex.news.myfollow.MyFollowingActivity;
import com.fentedex.news.newsdetail.original.OriginalCommentsFragment;
import com.fentedex.news.tribe.TribeListFragment.TribeListCallback;
import com.fentedex.news.tribe.TribeListHelper;
import com.fentedex.news.tribe.data.TribeInfo;
import com.fentedex.news.video.presenter.FullScreenVideoPresenter;
import com.fentedex.news.lannetro.activity.LannetroDetailsActivity;
import com.fentedex.news.lannetro.adapter.LannetroDetailsAdapter;
import com.fentedex.news.widget.CommentInfoView;
import com.fentedex.news.widget.GenderGroup;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.galviza.britenex.R;


import java.util.ArrayList;
import java.util.List;

import app.util9.AppUtilHolder;
import app.util9.PrefsCache;
import task.TaskRunnable;
import app.callback3.DataCallback;
import app.article.repository.ArticleListRepository;
import app.review.prompt.ReviewPromptManager;
import app.chat.ChatSender;


import io.reactivex.ObservableEmitter;
import io.reactivex.functions.BiConsumer;


import io.reactivex.ObservableOnSubscribe;
import functions.ViewBinder;

import com.google.android.gms.tasks.OnFailureListener;
import io.reactivex.functions.Predicate;

public final class CallbackDispatcher implements OnCompleteListener,
        GenderGroup.GroupSelectListener,
        GenderSelectCallback,
        ObservableOnSubscribe,
        MicroBlogFeedVideoViewHolder.VideoDownloadClickListener.DownloadPathCallback,
        ChatSender.SendListener,
        BiConsumer,
        MatchAdapter.MatchLoadMoreListener,
        ViewBinder,
        TabLayoutMediator.TabConfigurationStrategy,
        OnFailureListener,
        Predicate,
        TribeListHelper.FinishCallback,
        LannetroDetailsAdapter.ActivityCallback,
        CommentInputDialogFragment.CommentListener {

    // Selects which callback body runs for the captured target.
    public final int kind;
    /**
     * Held by a strong reference, so a captured fragment, activity, view or view holder stays
     * reachable as long as this dispatcher is.
     */
    public final Object target;


    public CallbackDispatcher(InterestGenderFragment fragment) { this.target = fragment; this.kind = 1; }

    public CallbackDispatcher(FollowRecommendListAdapter.RecommendViewHolder data) { this.target = data; this.kind = 3; }

    public CallbackDispatcher(MicroBlogFeedVideoViewHolder holder) { this.target = holder; this.kind = 4; }

    public CallbackDispatcher(UserInfo adapter) { this.target = adapter; this.kind = 5; }

    public CallbackDispatcher(HistoryDao obj) { this.target = obj; this.kind = 10; }

    public CallbackDispatcher(NotificationDao notificationDao) { this.target = notificationDao; this.kind = 6; }

    public CallbackDispatcher(MatchFragment matchFragment) { this.target = matchFragment; this.kind = 7; }

    public CallbackDispatcher(FollowTopicsFragment interactionFragment) { this.target = interactionFragment; this.kind = 8; }

    public CallbackDispatcher(RankingTopicsFragment fragment) { this.target = fragment; this.kind = 9; }

    public CallbackDispatcher(ReadHistoryActivity tabLayout) { this.target = tabLayout; this.kind = 12; }

    public CallbackDispatcher(PlayerCallback lisener) { this.target = lisener; this.kind = 14; }

    public CallbackDispatcher(AudioPlayerService.PlayerBinder playerBinder) { this.target = playerBinder; this.kind = 13; }

    public CallbackDispatcher(AudioPlayerView audioPlayerView) { this.target = audioPlayerView; this.kind = 15; }

    public CallbackDispatcher(MyFollowingActivity myFollowingActivity) { this.target = myFollowingActivity; this.kind = 17; }

    /**
     * Kind 16 reaches the ArrayList branch of onConfigureTab, where the list is indexed by tab
     * position.
     */
    public CallbackDispatcher(ArrayList titles) { this.target = titles; this.kind = 16; }

    public CallbackDispatcher(OriginalCommentsFragment originalCommentsFragment) { this.target = originalCommentsFragment; this.kind = 18; }

    /**
     * Kind 20 is the default branch of test(), which filters out the repository's current article.
     */
    public CallbackDispatcher(ArticleListRepository articleListRepository) { this.target = articleListRepository; this.kind = 20; }

    public CallbackDispatcher(TribeListCallback tribeListCallback) { this.target = tribeListCallback; this.kind = 21; }

    public CallbackDispatcher(ReviewPromptManager reviewPromptManager) { this.target = reviewPromptManager; this.kind = 19; }

    /**
     * Kind 22 is the default branch of accept().
     */
    public CallbackDispatcher(FullScreenVideoPresenter fullScreenVideoPresenter) { this.target = fullScreenVideoPresenter; this.kind = 22; }

    public CallbackDispatcher(LannetroDetailsActivity presenter) { this.target = presenter; this.kind = 23; }

    public CallbackDispatcher(CommentInfoView commentInfoView) { this.target = commentInfoView; this.kind = 24; }


    /**
     * Kind 0 is served by onComplete, which casts target without checking kind.
     */
    public CallbackDispatcher(RemoteConfigFetcher configClient) { this.target = configClient; this.kind = 0; }


    public CallbackDispatcher(DataCallback omsResponseListener) { this.target = omsResponseListener; this.kind = 2; }

    /**
     * Kind 11 is the default branch of subscribe(), which deletes these rows.
     */
    public CallbackDispatcher(ListHistory[] data) { this.target = data; this.kind = 11; }



    @Override
    public void onPathResolved(String articleId) {
        // The id comparison keeps a callback for one article from changing whatever item the
        // holder currently shows.
        MicroBlogFeedVideoViewHolder viewHolder = (MicroBlogFeedVideoViewHolder) this.target;
        if (!TextUtils.isEmpty(articleId)
                && viewHolder.item != null
                && TextUtils.equals(((ListArticle) viewHolder.item).id, articleId)) {
            List<MicroBlog> microblogVOList = ((ListArticle) viewHolder.item).microblogVOS;
            // With an empty or null list nothing is incremented, but updateDownloadCount still
            // runs.
            if (microblogVOList != null && !microblogVOList.isEmpty()) {
                microblogVOList.get(0).downloadCountRepeat++;
            }

            viewHolder.updateDownloadCount();
        }
    }

    @Override
    public void accept(Object o, Object o2) {
        // o is a loaded list and o2 a throwable; only the default branch passes the throwable on.
        switch (this.kind) {
            case 2:
                DataCallback listener = (DataCallback) this.target;
                List data = (List) o;
                Throwable error = (Throwable) o2;
                // When data is null the listener gets no call at all.
                if (data != null) {
                    listener.onGetData(data);
                }
                return;
            case 13:
                AudioPlayerService.PlayerBinder playerBinder = (AudioPlayerService.PlayerBinder) target;
                List mediaSources = (List) o;
                Throwable mediaSourcesError = (Throwable) o2;
                // A null list is logged but not returned early; the null check before the playlist
                // step covers it.
                if (mediaSources == null) {
                    AnalyticsReporter.log("extractorMediaSources = null");
                }
                com.google.android.exoplayer2.source.ConcatenatingMediaSource playlist = playerBinder.playlist;
                if (playlist != null && mediaSources != null) {
                    // The no-argument Handler binds to the calling thread's Looper, so this branch
                    // must run on a thread that has one.
                    Handler handler = new Handler();
                    PlaylistDeduplicator deduplicator = new PlaylistDeduplicator(playerBinder);
                    // Locks the playlist so that reading its size and appending run without other
                    // code synchronized on the same playlist in between.
                    synchronized (playlist) {
                        playlist.addMediaSources(playlist.getSize(), mediaSources, handler, deduplicator);
                    }
                }
                return;
            case 14:
                PlayerCallback callback = (PlayerCallback) target;
                List extractorMediaSources = (List) o;
                Throwable thr = (Throwable) o2;
                if (extractorMediaSources == null) {
                    AnalyticsReporter.log("384 extractorMediaSources = null");
                }
                // loadingAll ends up true for any batch under 50. With 50 sources it stays false,
                // with 12 it becomes true, and with null the size counts as 0, so it also becomes
                // true.
                callback.binder.loadingAll = false;
                int size = extractorMediaSources == null ? 0 : extractorMediaSources.size();
                if (size < 50) {
                    callback.binder.loadingAll = true;
                }
                // Only a non-empty list is handed to D.
                if (extractorMediaSources != null && !extractorMediaSources.isEmpty()) {
                    callback.binder.playlist.addMediaSources(extractorMediaSources);
                }
                return;
            default:
                FullScreenVideoPresenter presenter = (FullScreenVideoPresenter) target;
                List list = (List) o;
                Throwable throwable = (Throwable) o2;
                FullScreenVideoPresenter.onVideoListLoaded(presenter, list, throwable);
                return;
        }
    }

    @Override
    public void onComplete(Task e) {
        RemoteConfigFetcher client = (RemoteConfigFetcher) target;
        client.networkClient.refresh();
    }

    /**
     * ok is ignored; any selection stores the gender and enables the next button. apply() writes
     * the preference asynchronously.
     */
    public void saveInterestGender(int gender, boolean ok) {
        InterestGenderFragment fragment = (InterestGenderFragment) this.target;
        PrefsCache.getNewsPrefs().edit().putInt("interest_gender", gender).apply();
        fragment.getBinding().nextButton.setEnabled(true);
    }

    public void onSent() {
        FollowRecommendListAdapter.RecommendViewHolder holder = (FollowRecommendListAdapter.RecommendViewHolder) this.target;
        // getAdapterPosition is -1 when the holder is not bound to a position, and the range check
        // also rejects a stale index past the list.
        int pos = holder.getAdapterPosition();
        if (pos >= 0 && pos < holder.adapter.follows.size()) {
            FollowLabelData data = holder.adapter.follows.remove(pos);
            FollowRecommendListAdapter.OnFollowActionListener listener = holder.adapter.listener;
            if (listener != null) {
                // The removed label is reported, and if that emptied the list the listener is also
                // asked for more. Both steps need a listener.
                listener.onFollowClick(data);
                if (holder.adapter.follows.isEmpty()) {
                    holder.adapter.listener.onMoreClick();
                }
            }
            // The adapter is notified after the removal, even without a listener, so its item
            // count matches the list.
            holder.adapter.notifyItemRemoved(pos);
        }
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // position indexes a titles list, so it must be below that list's size.
        switch (this.kind) {
            case 12:
                ReadHistoryActivity activity = (ReadHistoryActivity) this.target;
                // The custom view is set before the text, so the text goes into that layout's tab.
                tab.setCustomView(R.layout.more_tab_inbox);
                tab.setText(activity.titles.get(position));
                break;
            case 16:
                ArrayList titles = (ArrayList) this.target;
                tab.setText((CharSequence) titles.get(position));
                break;
            default:
                // Kind 17 reads the titles list held by the following activity.
                tab.setText(((MyFollowingActivity) target).titles.get(position));
        }
    }

    @Override
    public void onFailure(Exception value) {
        ReviewPromptManager reviewPromptManager = (ReviewPromptManager) this.target;
        value.getMessage();
    }

    @Override
    public void onFinish() {
        TribeListCallback finishCallback = (TribeListCallback) this.target;
        // The tribe query runs synchronously on the calling thread; the fragment's list is
        // replaced on the main thread, where onResult clears it before adding the fresh rows.
        List<TribeInfo> tribes = DBManager.getInstance(BaseApp.getAppContext2()).myTribeDao().getAll();
        AppUtilHolder.postMain(new TaskRunnable(finishCallback, tribes));
    }

    @Override
    public void onSuccess(String s) {
        CommentInfoView commentInfoView = (CommentInfoView) this.target;
        // Waits a second longer while no account token is present.
        long delay = TextUtils.isEmpty(AccountHelper.getInstance().getUserToken()) ? 1000L : 0L;
        // For example, an empty token gives a 1000 ms delay, and a present token posts at once.
        AppUtilHolder.postMainDelayed(new androidx.constraintlayout.motion.widget.a_2(commentInfoView, s), delay);
    }

    @Override
    public void order(Context context, View view) {
        // Each listener holds the fragment: a click on the default image or the name opens its comment input.
        OriginalCommentsFragment fragment = (OriginalCommentsFragment) this.target;
        view.findViewById(R.id.default_img).setOnClickListener(new app.click.ClickHandler(fragment));
        view.findViewById(R.id.name).setOnClickListener(new app.click.ClickHandler(fragment));
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        // Each branch emits exactly one value and then completes; a query exception is thrown out
        // of subscribe rather than passed to onError.
        switch (this.kind) {
            case 6: {
                Integer count = ((NotificationDao) this.target).getCount();
                emitter.onNext(count);
                emitter.onComplete();
                return;
            }
            case 10: {
                // Fetches getData(0, 50) and emits that list as one item.
                List<ListHistory> histories = ((HistoryDao) this.target).getData(0, 50);
                emitter.onNext(histories);
                emitter.onComplete();
                return;
            }
            default: {
                ListHistory[] histories = (ListHistory[]) this.target;
                // Emits the count the DAO returns for deleting the given rows.
                Integer deleted = DBManager.getInstance(BaseApp.getAppContext2()).historyDao().delete(histories);
                emitter.onNext(deleted);
                emitter.onComplete();
                return;
            }
        }
    }

    @Override
    public boolean test(Object candidate) {
        // true keeps the candidate. Kinds 8 and 9 keep labels not already in the fragment's list,
        // compared by equals.
        switch (this.kind) {
            case 8:
                FollowTopicsFragment establish = (FollowTopicsFragment) this.target;
                FollowLabelData interactionData = (FollowLabelData) candidate;
                return !establish.datas.contains(interactionData);

            case 9:
                RankingTopicsFragment articleListFragment = (RankingTopicsFragment) this.target;
                FollowLabelData articleListData = (FollowLabelData) candidate;
                return !articleListFragment.followLabels.contains(articleListData);

            default:
                ArticleListRepository articleListRepository = (ArticleListRepository) this.target;
                BaseData listData = (BaseData) candidate;
                ListArticle article = articleListRepository.article;
                // Only a ListArticle whose id equals the repository's current article is dropped;
                // a null current article or any other BaseData keeps everything. With current id
                // "x", a ListArticle with id "x" gives false.
                if (article != null && listData instanceof ListArticle) {
                    return !article.id.equals(((ListArticle) listData).id);
                } else {
                    return true;
                }
        }
    }
}
