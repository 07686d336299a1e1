/*
 * Adapts one object to many callback interfaces. The constructor that runs fixes the pair of
 * target and kind, and each callback casts target to the type that constructor took. Callbacks
 * shared by several kinds (accept, apply, subscribe, test, onConfigureTab) branch on kind, with
 * the last kind falling to default; the others cast without checking kind. Calling a callback that
 * does not match the constructor used therefore fails with ClassCastException. The dispatchers
 * built here cover playlist loading, tab titles, list filters, single-shot database emitters, a
 * gzip JSON POST transport and event-store SQL steps.
 */
package app.dispatch;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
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

import protocol.JsonParser;
import protocol.JsonResponse;
import protocol.LogRequest;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import app.util9.AppUtilHolder;
import app.util9.PrefsCache;
import tasks.TaskRunnable;
import app.callback3.DataCallback;
import app.article.repository.ArticleListRepository;
import app.review.prompt.ReviewPromptManager;
import comments.DefaultImageClickListener;
import profile.NameClickListener;
import app.chat.ChatSender;
import upload.EventUploader;
import guard.ExecutionGuard;
import transport.TransportBackend;
import logging.Logger;

import encoding.EncodingException;
import json.StreamEncoder;
import json.JsonStreamEncoder;

import io.reactivex.Emitter;
import reactive.ResultConsumer;

import store.EventStore;

import functions.Dispatchable;
import functions.ViewBinder;

import result.ResultListener;
import lifecycle.LifecycleCallback;

public final class CallbackDispatcher implements OnCompleteListener,
        GenderGroup.GroupSelectListener,
        GenderSelectCallback,
        Dispatchable,
        MicroBlogFeedVideoViewHolder.VideoDownloadClickListener.DownloadPathCallback,
        ChatSender.SendListener,
        ResultConsumer,
        MatchAdapter.MatchLoadMoreListener,
        ViewBinder,
        TabLayoutMediator.TabConfigurationStrategy,
        ResultListener,
        LifecycleCallback,
        TribeListHelper.FinishCallback,
        LannetroDetailsAdapter.ActivityCallback,
        CommentInputDialogFragment.CommentListener,
        ExecutionGuard.CriticalSection,
        EventStore.Function,
        EventStore.Producer {

    // Selects which callback body runs for the captured target.
    public final int kind;
    /**
     * Held by a strong reference, so a captured fragment, activity, view or view holder stays
     * reachable as long as this dispatcher is.
     */
    public final Object target;

    /**
     * Kind 27 is read only by produce(), which treats target as the database.
     */
    public CallbackDispatcher(SQLiteDatabase db) { this.target = db; this.kind = 27; }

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

    public CallbackDispatcher(TransportBackend transportBackend) { this.target = transportBackend; this.kind = 25; }

    /**
     * Kind 0 is served by onComplete, which casts target without checking kind.
     */
    public CallbackDispatcher(RemoteConfigFetcher configClient) { this.target = configClient; this.kind = 0; }

    public CallbackDispatcher(EventUploader eventUploader) { this.target = eventUploader; this.kind = 26; }

    public CallbackDispatcher(DataCallback omsResponseListener) { this.target = omsResponseListener; this.kind = 2; }

    /**
     * Kind 11 is the default branch of subscribe(), which deletes these rows.
     */
    public CallbackDispatcher(ListHistory[] data) { this.target = data; this.kind = 11; }

    public CallbackDispatcher(EventStore eventStore) { this.target = eventStore; this.kind = 28; }

    /**
     * Kind 29 is the default branch of apply(), which fills this map from a cursor.
     */
    public CallbackDispatcher(Map map) { this.target = map; this.kind = 29; }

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
                    callback.binder.playlist.D(extractorMediaSources);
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

    @Override
    public Object apply(Object value) {
        try {
            // Every throwable, checked or not, goes through sneakyThrow unchanged, so IOExceptions
            // from getResponseCode or the response read reach the caller although apply declares
            // none.
            switch (this.kind) {
                case 25: {
                    TransportBackend backend = (TransportBackend) this.target;
                    TransportBackend.HttpRequest input = (TransportBackend.HttpRequest) value;
                    Logger.debug("CctTransportBackend", "Making request to: %s", input.url);
                    HttpURLConnection connection = (HttpURLConnection) input.url.openConnection();
                    // The connect timeout is fixed at 30000 ms, while the read timeout comes from
                    // the backend.
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(backend.readTimeout);
                    connection.setDoOutput(true);
                    // Redirects are not followed here; 301, 302 and 307 come back to the caller
                    // with the Location URL.
                    connection.setInstanceFollowRedirects(false);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.6"));
                    // Content-Encoding gzip matches the body, which is written through a
                    // GZIPOutputStream below.
                    connection.setRequestProperty("Content-Encoding", "gzip");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = input.apiKey;
                    // The key header is sent only when the request carries a key.
                    if (apiKey != null) {
                        connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // Resources close in reverse order, so the gzip stream finishes its trailer
                    // before the raw output stream is closed.
                    try (OutputStream os = connection.getOutputStream();
                         OutputStream gzippedOutputStream = new GZIPOutputStream(os)) {
                        StreamEncoder streamEncoder = backend.encoder;
                        LogRequest payload = input.payload;
                        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(gzippedOutputStream));
                        ((JsonStreamEncoder) streamEncoder).encode(payload, writer);
                    } catch (ConnectException | UnknownHostException e) {
                        Logger.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new TransportBackend.HttpResponse(500, null, 0L);
                    } catch (EncodingException | IOException e) {
                        // Any other write or encoding failure maps to 400, with no URL and 0 as
                        // the third value.
                        Logger.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                        return new TransportBackend.HttpResponse(400, null, 0L);
                    }
                    int responseCode = connection.getResponseCode();
                    Logger.debug("CctTransportBackend", "Status Code: %d", responseCode);
                    Logger.info("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
                    Logger.info("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));
                    // For example, a 307 with a Location header returns (307, that URL, 0), and
                    // the body is never read.
                    if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                        String location = connection.getHeaderField("Location");
                        return new TransportBackend.HttpResponse(responseCode, new URL(location), 0L);
                    } else if (responseCode != 200) {
                        return new TransportBackend.HttpResponse(responseCode, null, 0L);
                    } else {
                        // The stream is decompressed only when the response itself declares gzip
                        // encoding; otherwise the raw stream is parsed.
                        try (InputStream inputStream = connection.getInputStream();
                             InputStream responseStream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                                     ? new GZIPInputStream(inputStream)
                                     : inputStream) {
                            JsonResponse response = (JsonResponse) JsonParser.parse(
                                    new BufferedReader(new InputStreamReader(responseStream)));
                            // The parsed response's result becomes the third value of the
                            // HttpResponse.
                            return new TransportBackend.HttpResponse(responseCode, null, response.result);
                        }
                    }
                }
                case 28: {
                    EventStore eventStore = (EventStore) this.target;
                    SQLiteDatabase database = (SQLiteDatabase) value;
                    // Both statements run on the database passed in, and no transaction is opened
                    // here, so atomicity depends on the caller.
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms="
                            + eventStore.clock.getTime()).execute();
                    return null;
                }
                default: {
                    Map map = (Map) this.target;
                    Cursor cursor = (Cursor) value;
                    // Column 0 is a long key, and columns 1 and 2 become an EventMetadataEntry.
                    // Rows (7,a,b), (7,c,d) and (9,e,f) give {7: {(a,b),(c,d)}, 9: {(e,f)}}. Keys
                    // are boxed, so the map is keyed by Long.
                    while (cursor.moveToNext()) {
                        long longValue = cursor.getLong(0);
                        Set set = (Set) map.get(longValue);
                        if (set == null) {
                            set = new HashSet();
                            map.put(longValue, set);
                        }
                        set.add(new EventStore.EventMetadataEntry(
                                cursor.getString(1), cursor.getString(2)));
                    }
                    // The cursor is read to the end but left open.
                    return null;
                }
            }
        } catch (Throwable thrown) {
            // The cast inside sneakyThrow is unchecked, so this throws the original object, and
            // the throw keyword lets the compiler accept the missing return.
            throw sneakyThrow(thrown);
        }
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

    public Object produce() {
        SQLiteDatabase database = (SQLiteDatabase) this.target;
        // The transaction is left open: nothing here ends it or marks it successful.
        database.beginTransaction();
        return null;
    }

    @Override
    public Object execute() {
        ((EventUploader) this.target).metricsStore.reset();
        return null;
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
        // The tribe query runs synchronously on the calling thread, and the fragment's list is
        // cleared there before the reload is posted to the main thread with the fresh rows.
        List<TribeInfo> tribes = DBManager.getInstance(BaseApp.getAppContext2()).myTribeDao().getAll();
        finishCallback.fragment.tribes.clear();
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
        // Each listener holds the fragment, tying clicks on the default image and the name to it.
        OriginalCommentsFragment fragment = (OriginalCommentsFragment) this.target;
        view.findViewById(R.id.default_img).setOnClickListener(new DefaultImageClickListener(fragment));
        view.findViewById(R.id.name).setOnClickListener(new NameClickListener(fragment));
    }

    @Override
    public void subscribe(Emitter emitter) {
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

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast is never checked and the original throwable propagates as is.
        // The RuntimeException return type exists only so callers can write throw in front of the
        // call.
        throw (T) thrown;
    }
}
