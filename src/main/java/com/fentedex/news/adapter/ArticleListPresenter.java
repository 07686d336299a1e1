/*
 * Presents one channel's feed to a RecyclerView. Loaded items are kept in listArticles. The
 * displayed list newDatas is rebuilt from them, with a headline block in front and a TextData
 * footer at the end. Every rebuild diffs a snapshot in oldDatas against newDatas and dispatches
 * the result. refresh, loadMore, preLoad and getHeadlines fetch from the model T through
 * DataCallback and then rebuild. The update and notify methods patch single items in place and
 * notify the adapter by display index, usually with a payload. bindAdapter must run before any of
 * these, since they all report to adapter. Subclasses change behaviour by overriding hooks such as
 * showHeadline, hasSubContent, addMoveItem and addOfflineAd.
 */
package com.fentedex.news.adapter;

import app.callbacks.ArticleListData;
import app.callbacks.PlaceholderData;
import app.callbacks.TextData;
import dispatch.CallbackDispatcher;
import app.callback3.ArticleDataSource;
import app.callback3.ArticleListView;
import app.callback3.DataCallback;
import app.callback3.HeadlineListView;
import app.callback3.ReportUtils;
import app.callback3.StatusView;
import app.click3.ReportSender;
import app.config3.ExposureTracker;
import app.config3.FeedManager;
import app.DispatchTask;
import app.dispatch4.ActionConsumer;
import app.dispatch6.OfflineException;
import app.listening2.PlayerControl;
import app.loader.PlayerServiceConnector;
import app.payload.TimedFlagPayload;
import app.task.ReportActions;
import task.TaskRunnable;
import app.util9.AppUtilHolder;
import app.util9.NetworkUtils;
import app.util9.PreferenceStoreImpl;
import app.util9.RxErrorHandler;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.BaseApp;
import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.data.FollowLabelData;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.App;
import com.fentedex.news.adapter.holder.BaseViewHolder;
import com.fentedex.news.adapter.holder.FollowRecommendListData;
import com.fentedex.news.data.ArticleSource;
import com.fentedex.news.data.BaseData;
import com.fentedex.news.data.FeedComment;
import com.fentedex.news.data.HeadlineBean;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.data.ListVideo;
import com.fentedex.news.data.VoteData;
import com.fentedex.news.football.data.Match;
import com.fentedex.news.fragment.SubHotFragment;
import com.fentedex.news.tribe.data.TribeInfo;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.galviza.britenex.R;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import account.PageTracker;

/**
 * T is the source every request goes through. The presenter is the ArticleListView that the
 * adapter queries for count, view types and items, so every position it receives or reports is an
 * index into newDatas.
 */
public class ArticleListPresenter<T extends ArticleDataSource> implements ArticleListView {
    private static final String BG = "bg";
    private static final String FG = "fg";
    public String mChannelId = "";
    /**
     * Latest headline block. It is null until getHeadlines gets a non-empty list, and is set back
     * to null when the list comes back empty. Whether it is null also decides the next page size
     * and showStyle.
     */
    private HeadlineBean headlineBean;
    /**
     * Loaded feed items without the headline block or the footer. refresh and loadMore grow this
     * list and deletions edit it; newDatas is always rebuilt from it.
     */
    public ArrayList<BaseData> listArticles = new ArrayList<>();
    /**
     * What the adapter shows. getData, getItemViewType and every notifyItem call use indices into
     * this list, which can be shifted by one against listArticles when a headline block sits at
     * index 0.
     */
    public ArrayList<BaseData> newDatas = new ArrayList<>();
    /**
     * Copy of newDatas taken just before a rebuild or edit; it serves only as the old side of the
     * next DiffUtil pass.
     */
    public ArrayList<BaseData> oldDatas = new ArrayList<>();
    @Nullable
    public List<BaseData> refreshDatas = null;
    /**
     * A single placeholder instance. addMidRefresh removes it before re-adding it, so listArticles
     * never holds more than one copy.
     */
    public PlaceholderData midRefreshData = new PlaceholderData();
    public HeadlineListView view;
    public final T model;
    public RecyclerView.Adapter adapter;
    /**
     * True until the first refresh result arrives, and set to true again by preLoad. While it is
     * true, refresh takes the replacing branch even when keepCache is set.
     */
    public boolean isFirst = true;
    /**
     * Start of the current refresh request, used for the interval sent with the for_you success
     * and failure reports.
     */
    private long startTimeMils = 0L;
    /**
     * Cleared while a loadMore request is in flight, so a second call returns at once. Both
     * callbacks set it back.
     */
    private boolean loadingFlag = true;
    /**
     * Guards refresh the same way. onGetData clears it before the rebuild, and onFailure clears it
     * before any early return.
     */
    private boolean refreshFlag = false;
    /**
     * Delay before the gathered preload articles are posted. It is 2000 when connected and 0 when
     * offline, but only on the for_you path that used FeedManager's preloaded articles; otherwise
     * it keeps its previous value.
     */
    private long mEmptyPreLoadDelayMils;
    private int requestCount = Integer.MAX_VALUE;
    private String NEW = "new";
    private String OLD = "old";
    /**
     * Set through setLocalCityChange. The next successful refresh of the local channel clears
     * listArticles, unless that result is offline, and then resets this flag.
     */
    private boolean isLocalCityChange;
    /**
     * When true, later refreshes put the new batch in front of what is already shown instead of
     * replacing it, and the first refresh also appends the model's cached articles.
     */
    public boolean keepCache = false;

    /**
     * Stores the view, the source and the channel. adapter is still null here and is supplied
     * later through bindAdapter.
     */
    public ArticleListPresenter(@NonNull HeadlineListView view, @NonNull T model, @NonNull String channelId) {
        this.view = view;
        this.mChannelId = channelId;
        this.model = model;
    }

    /**
     * Fetches the headline block. The first fetch asks for 5 items and marks the block with
     * showStyle -11; once a block exists, later fetches ask for 20 and mark it -13. For example, a
     * fresh presenter requests 5 and gets -11, and the next refresh requests 20 and gets -13. A
     * failed fetch leaves the current block untouched.
     */
    private void getHeadlines() {
        int pageSize =headlineBean == null ? 5 : 20;
        model.getHeadlineList("first", pageSize, mChannelId, new DataCallback() {
            @Override
            public void onGetData(Object data) {
                HeadlineBean headlineTemp = (HeadlineBean)data;
                List<ListArticle> headlines = headlineTemp.headlines;
                // An empty result drops the block, so the rebuild from addStableItem no longer
                // inserts it.
                if (headlines == null || headlines.size() <= 0) {
                    headlineBean = null;
                    notifyDataChange();
                    view.finishRefreshing();
                } else {
                    // The style has to be chosen before headlineBean is overwritten, because it
                    // depends on whether a block already existed.
                    int style = headlineBean == null ? -11 : -13;
                    headlineBean = headlineTemp;
                    headlineBean.showStyle = style;
                    // A full rebuild is needed because the block lives only in newDatas, at index
                    // 0.
                    notifyDataChange();
                    view.finishRefreshing();
                }
            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }

    /**
     * Moves the single placeholder to index size, just after the batch that refresh has put in
     * front, so it marks the boundary between new and older items. It is re-added only if the list
     * holds more than 10 items once the placeholder has been removed. For example, 5 new items in
     * front of 20 old ones gives 25, which is more than 10, so the placeholder goes to index 5. A
     * size of 0 leaves any existing placeholder where it is.
     */
    public void addMidRefresh(int size) {
        if (size == 0) {
            return;
        }
        // Removing first keeps a single copy and makes the index count without the old
        // placeholder.
        listArticles.remove(midRefreshData);
        if (listArticles.size() > 10) {
            listArticles.add(size, midRefreshData);
        }
    }

    /**
     * Hook run on listArticles before each rebuild copies it into newDatas. It is empty here, so a
     * subclass can insert or move items at that point.
     */
    public void addMoveItem(ArrayList<BaseData> datas) {

    }

    /**
     * Appends one TextData footer to a display list of more than 4 items, unless the element the
     * helper call reads with -1 already is a TextData; this keeps repeated rebuilds from stacking
     * footers. A list of 4 items or fewer gets no footer.
     */
    public void addCommonItem(List<BaseData> datas) {
        // Always true in this class; a subclass that returns false gets no footer at all.
        if (!isLoadMoreEnable()) {
            return;
        }
        if (datas.size() > 4) {
            Object lastData = androidx.appcompat.view.menu.a_2.a(datas, -1);
            if (!(lastData instanceof TextData)) {
                datas.add(new TextData());
            }
        }
    }

    /**
     * Puts the headline block at index 0 of the display list only. Since listArticles never holds
     * it, each rebuild from listArticles adds it exactly once.
     */
    public void addStableItem(ArrayList<BaseData> datas) {
        if (showHeadline()) {
            if (headlineBean != null) {
                datas.add(0, headlineBean);
            }
        }
    }

    /**
     * Scans listArticles for entries of type -9 whose footballMatch has this id. If the subscribe
     * flag already matches, it returns without a notification; otherwise it sets the flag and
     * notifies the entry's position in newDatas, which can differ from its listArticles index. It
     * stops after the first change.
     */
    @Override
    public void allNotifyMatchSubscribed(boolean subscribed, String matchId) {
        ListArticle articleMatch = null;
        Match match = null;
        for (BaseData data : listArticles) {
            if (-9 != data.getType()) {
                continue;
            }
            // The cast relies on every type -9 entry being a ListArticle.
            articleMatch = ((ListArticle) data);
            match = articleMatch.footballMatch;
            if (match == null || !TextUtils.equals(match.getMatchId(), matchId)) {
                continue;
            }
            if (match.isSubscribe() == subscribed) {
                return;
            }
            match.setSubscribe(subscribed);
            adapter.notifyItemChanged(newDatas.indexOf(articleMatch));
            break;
        }
    }

    /**
     * Sets the like state of the first article with this id, and changes likeNum by one only when
     * the state actually changes. For example, like=true on an article with like "0" and likeNum
     * 10 gives 11 and "1"; a second like=true sees "1" and leaves 11. The "like" payload lets the
     * holder rebind only that part.
     */
    public void articleUpdateLike(String articleId, boolean like) {
        for (int i = 0; i < newDatas.size(); i++) {
            BaseData data = newDatas.get(i);
            if (data instanceof ListArticle) {
                ListArticle articleTmp = (ListArticle) data;
                if (TextUtils.equals(articleId, articleTmp.id)) {
                    if (like) {
                        if (!"1".equals(articleTmp.like)) {
                            articleTmp.likeNum++;
                        }
                    } else {
                        if (!"0".equals(articleTmp.like)) {
                            articleTmp.likeNum--;
                        }
                    }
                    articleTmp.like = like ? "1" : "0";
                    adapter.notifyItemChanged(i, "like");
                    break;
                }
            }
        }
    }

    /**
     * Matches by topicId. When isLikeChange is false, likeNum moves one step in the direction of
     * likeStatus without looking at the old state. When it is true, only the like flag is written
     * and the count stays.
     */
    @Override
    public void articleUpdateLikeTopicId(String topicId, boolean likeStatus, boolean isLikeChange) {
        for (int i = 0; i < newDatas.size(); i++) {
            BaseData data = newDatas.get(i);
            if (data instanceof ListArticle) {
                ListArticle articleTmp = (ListArticle) data;
                if (TextUtils.equals(topicId, articleTmp.topicId)) {
                    if (!isLikeChange) {
                        if (likeStatus) {
                            articleTmp.likeNum++;
                        } else {
                            articleTmp.likeNum--;
                        }
                    }
                    articleTmp.like = likeStatus ? "1" : "0";
                    adapter.notifyItemChanged(i, "like");
                    break;
                }
            }
        }
    }

    /**
     * Counts one share per article. A match that is already marked isShare fails the condition, so
     * the loop keeps looking and a repeated call leaves shareNum unchanged.
     */
    public void articleUpdateShare(String articleId) {
        for (int i = 0; i < newDatas.size(); i++) {
            BaseData data = newDatas.get(i);
            if (data instanceof ListArticle) {
                ListArticle articleTmp = (ListArticle) data;
                if (TextUtils.equals(articleId, articleTmp.id) && !articleTmp.isShare) {
                    articleTmp.shareNum++;
                    articleTmp.isShare = true;
                    adapter.notifyItemChanged(i, "share");
                    break;
                }
            }
        }
    }

    /**
     * Every load, delete and update path reports to this adapter, so it has to be bound before
     * preLoad, refresh or any update.
     */
    @Override
    public void bindAdapter(RecyclerView.Adapter<BaseViewHolder> adapter) {
        this.adapter = adapter;
    }

    /**
     * Runs the delete as a stream: a CallbackDispatcher built with this presenter and the id is
     * the source, an ActionConsumer for this presenter receives the result, and
     * RxErrorHandler.INSTANCE takes errors. The static invokeDeleteItem and invokeDeleteItemDone
     * helpers below forward to removeItemById and applyDiffAfterDelete. The returned subscription
     * is not kept, hence the CheckResult suppression.
     */
    @Override
    @SuppressLint("CheckResult")
    public void deleteItem(String id) {
        Observable.create(new CallbackDispatcher(this, id))
                .subscribe(new ActionConsumer(this), RxErrorHandler.INSTANCE);
    }

    /**
     * Shows preloaded articles only while nothing has been loaded yet. An empty batch is ignored,
     * and so is any batch that arrives after a refresh has already filled listArticles. The diff
     * starts from an empty oldDatas, so every item becomes an insertion; no headline block is
     * added on this path.
     */
    private void onPreLoadResult(List<ListArticle> articles) {
        if (articles.size() == 0) {
            return;
        }
        if (listArticles.size() == 0) {
            view.showListContent();
            listArticles.clear();
            listArticles.addAll(articles);
            oldDatas.clear();
            newDatas.clear();
            newDatas.addAll(articles);
            addCommonItem(newDatas);
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffCallback(oldDatas, newDatas));
            diffResult.dispatchUpdatesTo(adapter);
        }
    }

    /**
     * Returns the live display list itself. A caller that changes it bypasses the diff and has to
     * notify the adapter on its own.
     */
    public List<BaseData> getDatas() {
        return newDatas;
    }

    /**
     * Collects audio articles from the display list, in display order, but only when
     * isFeedAudioList is false, which means only for the headline channel; every other channel
     * gets an empty list. Articles nested inside HeadlineBean or ArticleListData rows are not
     * included.
     */
    @Override
    public List<ListArticle> getAudioArticleList() {
        List<ListArticle> articleList = new ArrayList<>();
        if (!isFeedAudioList()) {
            for (BaseData data : newDatas) {
                if (data instanceof ListArticle) {
                    ListArticle article = (ListArticle) data;
                    if (article.isAudio) {
                        articleList.add(article);
                    }
                }
            }
        }
        return articleList;
    }

    @Override
    public String getChannelId() {
        return mChannelId;
    }

    @Override
    public BaseData getData(int position) {
        // The position must be within newDatas, or get throws IndexOutOfBoundsException.
        return newDatas.get(position);
    }

    @Override
    public int getItemCount() {
        return newDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        return newDatas.get(position).getType();
    }

    /**
     * For channel "headline" the id appears twice, giving "headlineheadline"; a channel "sports"
     * gives "FEED_LIST_PREFIXsports". updatePlayerPlayList compares this name with the player's
     * current list.
     */
    @Override
    public String getPlayListName() {
        return ("headline".equals(mChannelId) ? mChannelId : "FEED_LIST_PREFIX") + mChannelId;
    }

    /**
     * Subclasses override this. refresh and loadMore choose their report actions from it, and
     * loadMore also checks it for the video referrers when deciding on the empty message.
     */
    @Override
    public String getRefer() {
        return "channel_list";
    }

    @Override
    public boolean isFeedAudioList() {
        // True for every channel except "headline". getAudioArticleList and updatePlayerPlayList
        // both return early or empty when it is true.
        return !TextUtils.equals(mChannelId, "headline");
    }

    public boolean isLoadMoreEnable() {
        return true;
    }

    /**
     * Appends the next page. It returns at once while another loadMore is running, or when nothing
     * has been loaded yet. On success it appends the batch to listArticles, rebuilds newDatas with
     * the same steps as notifyDataChange and dispatches the diff; an empty batch only changes the
     * status view. On failure the status view shows a network or a generic error, except for
     * offline failures on for_you with reporting on, which return early.
     */
    @Override
    public void loadMore(StatusView statusView) {
        if (!loadingFlag) {
            return;
        }
        if (listArticles.size() == 0) {
            return;
        }
        // The flag is cleared before the request so that scroll events during the request cannot
        // start a second one.
        loadingFlag = false;
        statusView.showLoading();
        // A local start time is captured, so a refresh running at the same time does not change
        // the interval reported for this page.
        final long startTime = System.currentTimeMillis();
        if ("for_you".equals(mChannelId) && isReportEnabled()) {
            ReportSender.sendReport("start_request_for_you", "load_more");
        }
        if (!"for_you".equals(mChannelId)) {
            String refer = getRefer();
            if (refer != null) {
                switch (refer) {
                    case "recommend_list" :
                        ReportUtils.reportChannel(ReportActions.newActionBuilder("start_request_recommend")
                                .followTopics(PageTracker.getInstance().isPush() ? "push" : null), mChannelId);
                        break;
                    case "channel_list":
                        ReportUtils.reportChannel(ReportActions.newActionBuilder("start_request_news"), mChannelId);
                        break;
                    default:
                        break;
                }
            }
        }
        // loadMore passes false here and refresh passes true.
        model.getData(false, new DataCallback() {
            @Override
            public void onGetData(Object data) {
                // The offline state is taken from the first item only, and only an offline batch
                // is offered to addOfflineAd.
                boolean isOffline = false;
                List<BaseData> baseDatas = (List<BaseData>) data;
                if (baseDatas != null && baseDatas.size() > 0) {
                    BaseData firstData = baseDatas.get(0);
                    if (firstData instanceof ListArticle) {
                        isOffline = ((ListArticle)firstData).isOffline;
                    }
                    if (isOffline) {
                        addOfflineAd(baseDatas, false);
                    }
                }

                ArrayList<ListArticle> articleList = new ArrayList<>();
                // Only the audio articles of the new page go to the player, with isFeedRefresh
                // false; refresh sends the whole list instead.
                for (BaseData articleData : baseDatas) {
                    if (articleData instanceof ListArticle) {
                        articleList.add((ListArticle) articleData);
                    }
                }
                updatePlayerPlayList(articleList, false);

                AnalyticsReporter.logEvent3("news_pull_up_success");

                if (isReportEnabled() && "for_you".equals(mChannelId) && !isOffline) {
                    AnalyticsReporter.logEvent3("request_for_you_success");
                    Report report = new Report.Builder().action("request_for_you_success")
                            .intervalTime(System.currentTimeMillis() - startTime)
                            .channelId(NetworkUtils.getNetworkTypeName())
                            .refer("load_more").build();
                    AnalyticsReporter.report(report);
                }

                if (!"for_you".equals(mChannelId)) {
                    String refer = getRefer();
                    if (refer != null) {
                        switch (refer) {
                            case "recommend_list":
                                ReportUtils.reportChannel(ReportActions.newActionBuilder("start_request_recommend_success")
                                        .followTopics(PageTracker.getInstance().isPush() ? "push" : null), mChannelId);

                                break;
                            case "channel_list":
                                ReportUtils.reportChannel(ReportActions.newActionBuilder("start_request_news_success"), mChannelId);
                                break;
                            default:
                                break;
                        }
                    }
                }
                // Paging is re-enabled before the status branches, so a later scroll can retry
                // even after an empty page.
                loadingFlag = true;

                // For the video referrers an empty page shows the end-of-list message as soon as
                // anything is loaded; other referrers need more than 10 loaded items. For example,
                // channel_list with 8 items and an empty page fails 8 > 10, so the following
                // branches decide.
                int bottomLimitOffset = getRefer().equals("video_tab_list") ||
                        getRefer().equals("video_related_list") || getRefer().equals("video_author_list") ? 0 : 10;
                if (baseDatas.size() == 0 && listArticles.size() > bottomLimitOffset) {
                    statusView.showEmpty("headline".equals(mChannelId) ? R.string.no_headlines : R.string.no_more_info);
                } else if ("local".equals(mChannelId) && baseDatas.size() == 0 && listArticles.size() < 10) {
                    statusView.showChangeCityHint();
                } else if (baseDatas.size() == 0) {
                    statusView.showEmpty(0);
                } else {
                    statusView.hide();
                    // The snapshot must be taken before newDatas is cleared, otherwise the diff
                    // would have no old items to compare against.
                    oldDatas.clear();
                    oldDatas.addAll(newDatas);
                    newDatas.clear();
                    listArticles.addAll(baseDatas);
                    // Only the new batch is recorded for exposure here, not the items already
                    // shown.
                    updateLoadedData(baseDatas);
                    addMoveItem(listArticles);
                    newDatas.addAll(listArticles);
                    addStableItem(newDatas);
                    addCommonItem(newDatas);
                    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffCallback(oldDatas, newDatas));
                    diffResult.dispatchUpdatesTo(adapter);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                AnalyticsReporter.logEvent3("news_pull_up_failure");

                // Paging is re-enabled first, so even the early offline return lets a later scroll
                // retry.
                loadingFlag = true;
                if (isReportEnabled()) {
                    if ("for_you".equals(mChannelId)) {
                        boolean offlineException = false;
                        Throwable result = e;
                        Report.Builder builder = new Report.Builder();
                        // The report names the wrapped originalError rather than the
                        // OfflineException, and marks its progress as offline.
                        if (e instanceof OfflineException) {
                            offlineException = true;
                            result = ((OfflineException) e).originalError;
                            builder.progress("offline");
                        }
                        Report report = builder
                                .action("request_for_you_failed")
                                .actionParam(NetworkUtils.getExceptionName(result))
                                .intervalTime(System.currentTimeMillis() - startTime)
                                .channelId(NetworkUtils.getNetworkTypeName()).refer("load_more").build();
                        AnalyticsReporter.report(report);
                        // An offline failure ends here without changing the status view.
                        if (offlineException) {
                            return;
                        }
                    }
                }
                if (!"for_you".equals(mChannelId)) {
                    String refer = getRefer();
                    if (refer != null) {
                        switch (refer) {
                            case "recommend_list":
                                ReportUtils.reportChannel(ReportActions.newActionBuilder("start_request_recommend_failed")
                                        .followTopics(PageTracker.getInstance().isPush() ? "push" : null), mChannelId);
                                break;
                            case "channel_list":
                                ReportUtils.reportChannel(ReportActions.newActionBuilder("start_request_news_failed"), mChannelId);
                                break;
                            default:
                                break;
                        }
                    }
                }
                // A ConnectException shows a toast together with the wifi error state; any other
                // failure shows the generic failed message.
                if (e instanceof ConnectException) {
                    view.showToastRes(R.string.no_internet);
                    statusView.showWifiError();
                } else {
                    statusView.showErr(R.string.failed);
                }

            }
        });
    }

    @Override
    public void midRefresh() {
        view.showRetry();
    }

    /**
     * Updates every item tied to this author, not only the first one: a matching publisher, a type
     * 31 item whose first follows entry matches, and a type 3001 item whose room owner matches.
     * Each hit gets a "follow" payload, so one item can be notified more than once.
     */
    @Override
    public void notifyAuthorFollow(String id, boolean isFollowed) {
        for (int i = 0; i < newDatas.size(); i++) {
            BaseData data = newDatas.get(i);
            if (data instanceof ListArticle) {
                ListArticle articleTmp = (ListArticle) data;
                ArticleSource source = articleTmp.publisher;
                if (source != null && TextUtils.equals(source.authorId, id)) {
                    articleTmp.publisher.isFollow = isFollowed;
                    adapter.notifyItemChanged(i, "follow");
                }

                if (31 == articleTmp.getType()) {
                    if (articleTmp.follows != null
                            && !articleTmp.follows.isEmpty()
                            && articleTmp.follows.get(0) != null
                            && TextUtils.equals(articleTmp.follows.get(0).id, id)) {
                        articleTmp.follows.get(0).isFollowed = isFollowed;
                        adapter.notifyItemChanged(i, "follow");
                    }
                }

                if (3001 == articleTmp.getType()) {
                    if (TextUtils.equals(articleTmp.roomInfo.homeownerId, id)) {
                        articleTmp.roomInfo.isFollow = isFollowed;
                        adapter.notifyItemChanged(i, "follow");
                    }
                }
            }
        }
    }

    /**
     * Full rebuild. It copies newDatas into oldDatas, refills newDatas from listArticles, adds the
     * headline block at the top and the footer at the bottom, then dispatches the diff. The copy
     * has to come before the clear, or the diff would treat every row as newly inserted.
     */
    public void notifyDataChange() {
        oldDatas.clear();
        oldDatas.addAll(newDatas);
        newDatas.clear();
        addMoveItem(listArticles);
        newDatas.addAll(listArticles);
        addStableItem(newDatas);
        addCommonItem(newDatas);
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffCallback(oldDatas,newDatas));
        diffResult.dispatchUpdatesTo(adapter);
    }


    /**
     * Searches the recommendListData of type 5 and -5 articles for the label with this id, copies
     * its follow state and notifies with the label itself as payload. Within one item only the
     * first matching label is updated, but all items are visited.
     */
    @Override
    public void notifyFollowRecommendList(FollowLabelData data) {
        for (int i = 0; i < newDatas.size(); i++) {
            BaseData baseData = newDatas.get(i);
            if (baseData instanceof ListArticle) {
                ListArticle article = (ListArticle) baseData;
                if (5 == article.getType()
                        || -5 == article.getType()) {
                    FollowRecommendListData listData = article.recommendListData;
                    if (listData != null && listData.getFollowLabelData() != null) {
                        for (FollowLabelData labelData : listData.getFollowLabelData()) {
                            if (TextUtils.equals(data.id, labelData.id)) {
                                labelData.setFollowed(data.isFollowed());
                                adapter.notifyItemChanged(i, labelData);
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A full rebind of the row with no payload.
     */
    public void notifyItemChanged(int index) {
        adapter.notifyItemChanged(index);
    }

    /**
     * The position must be the item's index in newDatas. data is removed by equality from both
     * lists, so the offset between the two lists does not affect the removal itself.
     */
    @Override
    public void notifyItemRemoved(int position, BaseData data) {
        listArticles.remove(data);
        newDatas.remove(data);
        adapter.notifyItemRemoved(position);
    }

    /**
     * Moves the playing marker: the article with playingId is marked playing and the one with
     * lastPlayId is cleared. This includes articles nested in headline blocks and ArticleListData
     * rows, where the whole row is rebound; a row holding both ids is notified twice.
     */
    @Override
    public void notifyPlayerChanged(String playingId, String lastPlayId) {
        for (int i = 0; i < newDatas.size(); i++) {
            BaseData data = newDatas.get(i);
            if (data instanceof ListArticle) {
                ListArticle article = (ListArticle) data;
                if (TextUtils.equals(article.id, playingId)) {
                    article.isAudioPlaying = true;
                    notifyItemChanged(i);
                } else if (TextUtils.equals(article.id, lastPlayId)) {
                    article.isAudioPlaying = false;
                    notifyItemChanged(i);
                }
            } else if (data instanceof HeadlineBean) {
                // This local variable hides the field and refers to the block found in newDatas.
                HeadlineBean headlineBean = (HeadlineBean) data;
                if (headlineBean.headlines != null) {
                    for (ListArticle headlineArticle : headlineBean.headlines) {
                        if (TextUtils.equals(headlineArticle.id, playingId)) {
                            headlineArticle.isAudioPlaying = true;
                            notifyItemChanged(i);
                        } else if (TextUtils.equals(headlineArticle.id, lastPlayId)) {
                            headlineArticle.isAudioPlaying = false;
                            notifyItemChanged(i);
                        }
                    }
                }
            } else if (data instanceof ArticleListData) {
                ArticleListData listData = (ArticleListData) data;
                if (listData.articles != null) {
                    for (ListArticle listArticle : listData.articles) {
                        if (TextUtils.equals(listArticle.id, playingId)) {
                            listArticle.isAudioPlaying = true;
                            notifyItemChanged(i);
                        } else if (TextUtils.equals(listArticle.id, lastPlayId)) {
                            listArticle.isAudioPlaying = false;
                            notifyItemChanged(i);
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows a count badge at the article's display position. Then, for an article flagged
     * isShowRelatedNews, it fetches recommendations and inserts them as one ArticleListData row
     * right after the article. Nothing is fetched when the article is not in listArticles or
     * already has a type -6 row right after it.
     */
    @Override
    public void onOpenNewsDetails(ListArticle listArticle) {
        int slot = FeedManager.offlineAdSlot;
        view.showCountBadge(newDatas.indexOf(listArticle));
        if (!listArticle.isShowRelatedNews) {
            return;
        }
        int index = listArticles.indexOf(listArticle);
        if (index == -1) {
            return;
        }
        // The last item has nothing after it to check, and index + 1 would be out of range.
        if (index != listArticles.size() - 1) {
            if (listArticles.get(index + 1).getType() == -6) {
                return;
            }
        }
        model.getRecommendArticleList(listArticle.getId(), new DataCallback() {
            @Override
            public void onGetData(Object data) {
                List<ListArticle> articles = (List<ListArticle>) data;
                // At least 3 recommendations are needed and at most 8 are kept. For example, 12
                // results become the first 8, while 2 results insert nothing. The flag is checked
                // again once the result arrives.
                if (listArticle.isShowRelatedNews && articles.size() >= 3) {
                    if (articles.size() > 8) {
                        articles = articles.subList(0, 8);
                    }

                    // The position is looked up again and the -6 check repeated, because the list
                    // can change while the request runs and two quick opens would otherwise insert
                    // two rows.
                    int index = listArticles.indexOf(listArticle);
                    if (index == -1) {
                        return;
                    }
                    if (index != listArticles.size() - 1) {
                        if (listArticles.get(index + 1).getType() == -6) {
                            return;
                        }
                    }

                    ArticleListData listData = new ArticleListData();
                    listData.articles = articles;
                    // The row is inserted at the article's own index in each list, since the
                    // headline block can shift newDatas by one against listArticles.
                    int insertIndex = listArticles.indexOf(listArticle);
                    listArticles.add(insertIndex + 1, listData);
                    oldDatas.clear();
                    oldDatas.addAll(newDatas);
                    insertIndex = newDatas.indexOf(listArticle);
                    newDatas.add(insertIndex + 1, listData);
                    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffCallback(oldDatas, newDatas));
                    diffResult.dispatchUpdatesTo(adapter);
                }

            }

            @Override
            public void onFailure(Throwable e) {

            }
        });

    }

    /**
     * Resets isFirst so the next refresh replaces the list, then posts a DispatchTask built with
     * this presenter through AppUtilHolder.postDaemon. invokePreLoadLoad is the static entry to
     * loadPreLoadArticles.
     */
    @Override
    public void preLoad() {
        isFirst = true;
        if ("for_you".equals(mChannelId)) {
            requestCount = 0;
        }
        AppUtilHolder.postDaemon(new DispatchTask(this));
    }

    /**
     * Gathers the model's cached articles. For for_you with an empty cache it adds FeedManager's
     * preloaded articles. It then posts a TaskRunnable with the list through postMainDelayed after
     * mEmptyPreLoadDelayMils. If a refresh fills listArticles during that delay, onPreLoadResult
     * drops the batch.
     */
    private void loadPreLoadArticles() {
        List<ListArticle> cachedArticles = model.getCachedArticles();
        if ("for_you".equals(mChannelId) && cachedArticles.size() == 0) {
            List<ListArticle> preLoadArticles = FeedManager.getPreLoadArticles();
            if (preLoadArticles != null) {
                cachedArticles.addAll(preLoadArticles);
                int defaultFlag = App.defaultFlag;
                if (NetworkUtils.isNetworkConnected(BaseApp.getAppContext2())) {
                    mEmptyPreLoadDelayMils = 2000;
                } else {
                    mEmptyPreLoadDelayMils = 0;
                }
            }
        }
        AppUtilHolder.postMainDelayed(new TaskRunnable(this, cachedArticles), mEmptyPreLoadDelayMils);

    }

    /**
     * Removes the first listArticles item with this id from both lists, along with a type -6 row
     * directly after it. newDatas is copied into oldDatas first, so applyDiffAfterDelete has a
     * matching old side. It emits 1 and completes even when nothing matched, so the diff step
     * always follows.
     */
    private void removeItemById(String id, ObservableEmitter emitter) throws Exception {
        BaseData next = null;
        Iterator itr = listArticles.iterator();
        while (itr.hasNext()) {
            next = (BaseData) itr.next();
            if (TextUtils.equals(next.getId(), id)) {
                oldDatas.clear();
                oldDatas.addAll(newDatas);

                // Removing through the iterator keeps the loop over listArticles free of
                // ConcurrentModificationException.
                itr.remove();
                // newDatas is edited by equality, since its indices differ from those in
                // listArticles.
                newDatas.remove(next);
                // A related-articles row directly after the removed item goes with it
                if (itr.hasNext()) {
                    // next() moves past the follower, and the loop breaks right after, so the
                    // iterator is not used again.
                    BaseData nextTmp = (BaseData) itr.next();
                    if (nextTmp.getType() == -6) {
                        itr.remove();
                        newDatas.remove(nextTmp);
                    }
                }
                break;
            }
        }
        emitter.onNext(1);
        emitter.onComplete();

    }

    /**
     * Second half of deleteItem: it dispatches the diff between the copy taken in removeItemById
     * and the edited newDatas. The argument is the value emitted there and is not read.
     */
    private void applyDiffAfterDelete(Object ignored) throws Exception {
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffCallback(oldDatas, newDatas));
        diffResult.dispatchUpdatesTo(adapter);
    }

    /**
     * Reloads the first page; a call made while one is running returns at once. It also refetches
     * the headline block, flushes this view's exposure records and starts the timer. The success
     * path merges the batch according to keepCache and isFirst, rebuilds newDatas, sets the empty
     * or content state, shows the new-item count, dispatches the diff and resyncs the player. The
     * failure path picks an error, progress or content state depending on whether anything is
     * cached or shown.
     */
    @Override
    public void refresh() {
        if (refreshFlag) {
            return;
        }
        refreshFlag = true;
        if (showHeadline()) {
            getHeadlines();
        }
        if ("for_you".equals(mChannelId) && isReportEnabled()) {
            AnalyticsReporter.report(new Report.Builder()
                    .action("start_request_for_you")
                    .build());
        }
        if (!"for_you".equals(mChannelId)) {
            String refer = getRefer();
            if (refer != null) {
                switch (refer) {
                    case "recommend_list":
                        ReportUtils.reportChannel(ReportActions.newActionBuilder("start_request_recommend")
                                .followTopics(PageTracker.getInstance().isPush() ? "push" : null), mChannelId);
                        break;
                    case "channel_list":
                        ReportUtils.reportChannel(ReportActions.newActionBuilder("start_request_news"), mChannelId);
                        break;
                    default:
                        break;
                }
            }
        }
        // Exposure is flushed under view.hashCode(), the same key updateLoadedData records under,
        // before any new data arrives.
        ExposureTracker.InstanceHolder.INSTANCE.reportAndClear(view.hashCode(), mChannelId);
        startTimeMils = System.currentTimeMillis();
        model.getData(true, new DataCallback() {
            @Override
            public void onGetData(Object data) {
                List<BaseData> baseDatas = (List<BaseData>) data;
                boolean isOffline = false;
                BaseData baseData;
                if (baseDatas != null && baseDatas.size() > 0) {
                    baseData = baseDatas.get(0);

                    if (baseData instanceof ListArticle) {
                        isOffline = ((ListArticle)baseData).isOffline;
                    }
                    if (isOffline) {
                        addOfflineAd(baseDatas, true);
                    }
                }
                if (isReportEnabled() && "for_you".equals(mChannelId) && !isOffline) {
                    AnalyticsReporter.logEvent3("request_for_you_success");

                    AnalyticsReporter.report(new Report.Builder().action("request_for_you_success")
                            .intervalTime(System.currentTimeMillis() - startTimeMils)
                            .channelId(NetworkUtils.getNetworkTypeName())
                            .build());

                }
                if (!"for_you".equals(mChannelId)) {
                    String refer = getRefer();
                    if (refer != null) {
                        switch (refer) {
                            case "recommend_list" :
                                ReportUtils.reportChannel(ReportActions.newActionBuilder("start_request_recommend_success")
                                        .followTopics(PageTracker.getInstance().isPush() ? "push" : null), mChannelId);
                                break;
                            case "channel_list":
                                ReportUtils.reportChannel(ReportActions.newActionBuilder("start_request_news_success"), mChannelId);
                                break;
                            default:
                                break;
                        }
                    }
                }
                // A non-empty for_you result turns off the network-change update preference and
                // empties FeedManager's preloaded articles.
                if (baseDatas != null && baseDatas.size() > 0) {
                    if ("for_you".equals(mChannelId)) {
                        ((PreferenceStoreImpl) BaseApp.getPreferenceStore()).putBoolean2("network_change_update_enabled", false);
                        if (FeedManager.preLoadArticles.size() > 0) {
                            FeedManager.preLoadArticles.clear();
                        }
                    }
                }
                refreshDatas = baseDatas;
                refreshFlag = false;
                oldDatas.clear();
                // After a city change the old local items are dropped, unless the new batch is
                // offline, and the flag is reset either way.
                if (TextUtils.equals("local", mChannelId)) {
                    if (isLocalCityChange) {
                        if (!isOffline) {
                            listArticles.clear();
                        }
                        isLocalCityChange = false;
                    }
                }
                updateLoadedData(refreshDatas);
                // oldDatas was cleared above and is filled here, before newDatas is cleared.
                oldDatas.addAll(newDatas);
                newDatas.clear();
                if (view.isNetworkAvailable()) {
                    view.setRefreshEnabled(false);
                }
                // Later refreshes with keepCache put the new batch in front of what is shown and
                // mark the boundary with the placeholder. The first refresh, and every refresh
                // without keepCache, take the replacing branch.
                if (!isFirst && keepCache) {
                    if (view.isNetworkAvailable() && baseDatas.size() > 0 && !isOffline) {
                        listArticles.clear();
                    }
                    listArticles.addAll(0, baseDatas);
                    int size = baseDatas.size();
                    addMidRefresh(size);
                    addMoveItem(listArticles);
                    newDatas.addAll(listArticles);
                } else {
                    isFirst = false;
                    // Existing items are dropped only for a non-empty online batch, so an empty or
                    // offline result keeps the old feed in place; my_topics is always cleared.
                    if (baseDatas.size() > 0 && !isOffline) {
                        listArticles.clear();
                    }
                    if ("my_topics".equals(mChannelId)) {
                        listArticles.clear();
                    }
                    // headline and local with a non-empty batch skip the cached articles.
                    // Otherwise keepCache appends model.getCachedArticles(), and the batch is then
                    // placed in front of everything.
                    if (("headline".equals(mChannelId) || "local".equals(mChannelId)) && baseDatas.size() != 0) {

                    } else if (keepCache) {
                        listArticles.addAll(model.getCachedArticles());
                    }

                    listArticles.addAll(0, baseDatas);
                    addMoveItem(listArticles);
                    newDatas.addAll(listArticles);
                }
                addStableItem(newDatas);
                addCommonItem(newDatas);
                // The view is told before the diff is dispatched further down.
                view.showNoMore();
                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffCallback(oldDatas, newDatas));
                // A subclass reporting sub content shows the list even when listArticles is empty.
                // An empty local channel calls localNewsEmpty, and any other channel shows
                // loading.
                if (listArticles.size() > 0 || hasSubContent()) {
                    view.showListContent();
                } else {
                    if ("local".equals(mChannelId)) {
                        localNewsEmpty();
                    }  else {
                        view.showLoading();
                    }
                }
                // Items of these types are not counted as newly loaded articles
                int filterCount = baseDatas.size();
                for (BaseData baseData1 : baseDatas) {
                    switch (baseData1.getType()) {
                        case -9:
                        case 6:
                        case 4:
                            filterCount--;
                            break;
                        default:
                            break;
                    }
                }
                // The count shown skips types -9, 6 and 4. For example, 10 items with one -9 and
                // two type 4 entries report 7.
                view.showLoadResult(true, filterCount, isOffline);
                diffResult.dispatchUpdatesTo(adapter);
                view.finishRefreshing();
                // The player receives the channel's full audio list from newDatas, not just this
                // batch, because isFeedRefresh is true.
                updatePlayerPlayList(getAudioArticleList(), true);
            }

            @Override
            public void onFailure(Throwable e) {
                // Cleared first, so a failed refresh never blocks the next one, even when the
                // offline branch returns early.
                refreshFlag = false;

                if (isReportEnabled() && "for_you".equals(mChannelId)) {
                    boolean offlineException = false;
                    Throwable result = e;
                    Report.Builder builder = new Report.Builder();
                    if (e instanceof OfflineException) {
                        offlineException = true;
                        result = ((OfflineException) e).originalError;
                        builder.progress("offline");
                    }
                    Report report = builder
                            .action("request_for_you_failed")
                            .actionParam(NetworkUtils.getExceptionName(result))
                            .intervalTime(System.currentTimeMillis() - startTimeMils)
                            .channelId(NetworkUtils.getNetworkTypeName())
                            .build();
                    AnalyticsReporter.report(report);
                    if (offlineException) {
                        return;
                    }
                }

                if (!"for_you".equals(mChannelId)) {
                    String refer = getRefer();
                    if (refer != null) {
                        switch (refer) {
                            case "recommend_list":
                                ReportUtils.reportChannel(ReportActions.newActionBuilder("start_request_recommend_failed")
                                        .followTopics(PageTracker.getInstance().isPush() ? "push" : null), mChannelId);
                                break;
                            case "channel_list":
                                ReportUtils.reportChannel(ReportActions.newActionBuilder("start_request_news_failed"), mChannelId);
                                break;
                            default:
                                break;
                        }
                    }
                }
                List<ListArticle> cList = model.getCachedArticles();
                // With sub content present, a failure leaves the view exactly as it is.
                if (hasSubContent()) {
                    return;
                }
                // With nothing cached and nothing shown, network and timeout errors only hide
                // progress, while other errors show the error page. With something to show,
                // network and timeout errors show the list and reset the scroll, while others only
                // hide loading.
                if (cList.size() == 0 && newDatas.size() == 0) {
                    view.notifyDataLoaded(false, 0);
                        if (NetworkUtils.isNetworkException(e)
                                || NetworkUtils.isTimeoutException(e)) {
                            view.hideProgress();
                        } else {
                            view.showError();
                        }
                } else {
                    if (NetworkUtils.isNetworkException(e) || NetworkUtils.isTimeoutException(e)) {
                        view.showListContent();
                        view.resetScroll();
                    } else {
                        view.hideLoading();
                    }
                }
            }
        });
    }

    @Override
    public void setClicked(String articleId, boolean hasClick) {
    }

    /**
     * Hook, false here. A subclass returning true makes refresh show list content even with an
     * empty listArticles, and makes a failed refresh leave the view untouched.
     */
    public boolean hasSubContent() {
        return false;
    }

    public boolean isReportEnabled() {
        // Read from remote config on every call. It gates all for_you request reports and the
        // offline early returns that depend on them.
        return FirebaseRemoteConfig.getInstance().getBoolean("rfu_old_remote_config");
    }

    /**
     * Read and reset by the next successful refresh of the local channel.
     */
    public void setLocalCityChange(boolean localCityChange) {
        isLocalCityChange = localCityChange;
    }

    @Override
    public void setRelatedUnableDelete() {
        for (BaseData data : listArticles) {
            if (data.getType() == -6) {
                ArticleListData listData = (ArticleListData) data;
            }
        }
    }

    /**
     * Hook, true here. A false value stops refresh from fetching headlines and addStableItem from
     * inserting the block.
     */
    public boolean showHeadline() {
        return true;
    }

    /**
     * Hook called by refresh when the local channel ends up with nothing to show; empty here.
     */
    public void localNewsEmpty() {

    }

    @Override
    public void showComment(int position) {
        // The position comes from the caller, so it is range-checked against newDatas first.
        if (position < 0 || position >= newDatas.size()) {
            return;
        }
        BaseData data = newDatas.get(position);
        if (data instanceof ListArticle) {
            ListArticle article = (ListArticle) data;
            // The input is opened once; later calls for the same row do nothing and send no
            // notification.
            if (!article.showCommentInput) {
                article.showCommentInput = true;
                adapter.notifyItemChanged(position, "comment_input");
            }
        }

    }

    /**
     * Writes num as the comment count of the first article with this topicId, then rebinds the row
     * at the index where the loop stopped, with a "comment" payload.
     */
    @Override
    @SuppressLint("CheckResult")
    public void updateCommentNum(String topicId, int num) {
        int i;
        for (i = 0; i < newDatas.size(); i++) {
            BaseData data = newDatas.get(i);
            if (data instanceof ListArticle) {
                ListArticle articleTmp = (ListArticle) data;
                if (TextUtils.equals(topicId, articleTmp.topicId)) {
                    articleTmp.commentNum = num;
                    break;
                }
            }
        }
        if (i < newDatas.size()) {
            adapter.notifyItemChanged(i, "comment");
        }
    }

    /**
     * Applies each comment change once per timestamp: a payload whose timestamp equals the
     * article's commentTime has already been applied and only rebinds. Otherwise enabled with a
     * positive count decrements and anything else increments. For example, count 3, enabled true
     * and a new timestamp give 2, and the same payload again leaves 2.
     */
    @Override
    public void updateCommentNumTopicId(TimedFlagPayload payload) {
        String topicId = payload.tag;
        for (int i = 0; i < newDatas.size(); i++) {
            BaseData data = newDatas.get(i);
            if (data instanceof ListArticle) {
                ListArticle articleTmp = (ListArticle) data;
                if (TextUtils.equals(topicId, articleTmp.topicId)) {
                    if (payload.timestamp != articleTmp.commentTime) {
                        if (payload.enabled) {
                            articleTmp.commentNum = Math.max(articleTmp.commentNum - 1, 0);
                        } else {
                            articleTmp.commentNum++;
                        }
                        articleTmp.commentTime = payload.timestamp;
                    }
                    adapter.notifyItemChanged(i, "comment");
                    break;
                }
            }
        }
    }

    /**
     * Only SubHotFragment views record exposure. The ids go into the tracker under
     * view.hashCode(), which refresh flushes with reportAndClear.
     */
    @UiThread
    public void updateLoadedData(List<BaseData> datas) {
        if (!(view instanceof SubHotFragment)){
            return;
        }
        ExposureTracker.InstanceHolder.INSTANCE.recordExposedIds(view.hashCode(), datas);
    }

    /**
     * Needs a non-empty id, non-empty content and a logged-in account. It attaches a FeedComment
     * with the user's id, display name and text to the first matching article and rebinds it with
     * a "my_comment" payload; nothing is sent anywhere from this method.
     */
    @Override
    public void updateMyComment(String articleId, String content) {
        if (TextUtils.isEmpty(articleId) || TextUtils.isEmpty(content)) {
            return;
        }
        if (AccountHelper.getInstance().accountInfo == null) {
            return;
        }
        for (int i = 0; i < newDatas.size(); i++) {
            BaseData data = newDatas.get(i);
            if (data instanceof ListArticle) {
                ListArticle articleTmp = (ListArticle) data;
                if (TextUtils.equals(articleId, articleTmp.id)) {
                    FeedComment myComment = new FeedComment();
                    if (AccountHelper.getInstance().accountInfo != null) {
                        myComment.postUserId = AccountHelper.getInstance().accountInfo.id;
                        myComment.replyerNickName = AccountHelper.getInstance().getDisplayName();
                    }
                    myComment.hotCommentText = content;
                    articleTmp.myComment = myComment;
                    adapter.notifyItemChanged(i, "my_comment");
                    break;
                }
            }
        }
    }

    /**
     * Replaces the player's playlist only when the player service is connected, the list is
     * non-empty, the player is playing this presenter's list by name, and this is not a feed-audio
     * list, so only for the headline channel. A refresh sends the whole audio list from newDatas,
     * while a load-more sends only the audio articles of the given page.
     */
    public void updatePlayerPlayList(List<ListArticle> articles, boolean isFeedRefresh) {
        PlayerControl playerControl = PlayerServiceConnector.getInstance().service;
        if (playerControl == null) {
            return;
        }
        if (articles == null || articles.isEmpty()) {
            return;
        }
        if (!TextUtils.equals(getPlayListName(), playerControl.getPlayListName())) {
            return;
        }
        if (isFeedAudioList()) {
            return;
        }
        if (!(articles.size() > 0)) {
            return;
        }
        List<ListArticle> mediaItems = new ArrayList<>();

        if (isFeedRefresh) {
            mediaItems.addAll(getAudioArticleList());
        } else {
            for (ListArticle article : articles) {
                if (article.isAudio) {
                    mediaItems.add(article);
                }
            }
        }
        playerControl.setPlaylistAndPlay(getPlayListName(), mediaItems, isFeedRefresh);
    }

    /**
     * Increments repostNum of the first matching article that is not marked isShare. isShare is
     * only read here, never set.
     */
    @Override
    public void updateRepost(String articleId) {
        for (int i = 0; i < newDatas.size(); i++) {
            BaseData data = newDatas.get(i);
            if (data instanceof ListArticle) {
                ListArticle articleTmp = (ListArticle) data;
                if (TextUtils.equals(articleId, articleTmp.id) && !articleTmp.isShare) {
                    articleTmp.repostNum++;
                    adapter.notifyItemChanged(i, "repost");
                    break;
                }
            }
        }
    }

    /**
     * A match that is already shared is skipped and the scan goes on, so only an unshared item
     * with this id is counted, once.
     */
    @Override
    public void updateShare(String articleId) {
        for (int i = 0; i < newDatas.size(); i++) {
            BaseData data = newDatas.get(i);
            if (data instanceof ListArticle) {
                ListArticle articleTmp = (ListArticle) data;
                if (TextUtils.equals(articleId, articleTmp.id)) {
                    if (articleTmp.isShare) {
                        continue;
                    }
                    articleTmp.isShare = true;

                    articleTmp.shareNum++;
                    adapter.notifyItemChanged(i, "share");
                    break;
                }
            }
        }
    }

    /**
     * Copies the join state to the matching TribeInfo inside the tribeVOS of type -24 articles and
     * notifies with that TribeInfo as payload. Every row is visited, and only the first match
     * within each row is updated.
     */
    @Override
    public void updateTribeJoin(TribeInfo info) {
        if (info == null || TextUtils.isEmpty(info.id)) {
            return;
        }
        for (int i = 0; i < newDatas.size(); i++) {
            BaseData newData = newDatas.get(i);
            if (newData.getType() == -24 && newData instanceof ListArticle) {
                if (((ListArticle) newData).tribeVOS != null) {
                    for (TribeInfo tribeInfo : ((ListArticle) newData).tribeVOS) {
                        if (TextUtils.equals(info.id, tribeInfo.id)) {
                            tribeInfo.isJoined = info.isJoined;
                            adapter.notifyItemChanged(i, tribeInfo);
                            break;
                        }
                    }
                }

            }
        }
    }

    /**
     * Acts on the type 6000 article whose vote id matches. Status 3 removes it from both lists and
     * notifies a removal at its display index; any other status rebinds it with the VoteData as
     * payload. Removing inside the index loop works because the loop breaks right after.
     */
    @Override
    public void updateVote(VoteData data) {
        for (int i = 0; i < newDatas.size(); i++) {
            BaseData baseData = newDatas.get(i);
            if (baseData instanceof ListArticle) {
                ListArticle articleTmp = (ListArticle) baseData;
                if (articleTmp.getType() == 6000
                        && TextUtils.equals(articleTmp.voteVO.getId(), data.getId())) {
                    // 删除操作
                    if (data.getStatus() == 3) {
                        listArticles.remove(baseData);
                        newDatas.remove(baseData);
                        adapter.notifyItemRemoved(i);
                    } else {
                        adapter.notifyItemChanged(i, data);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Sets commentNum on the first video with this id inside type 4 articles in listArticles. No
     * adapter notification is sent, so the count appears on the next bind.
     */
    @Override
    public void lannetroUpdateCommnet(String id, int num) {
        for (BaseData data : listArticles) {
            if (data.getType() == 4 && data instanceof ListArticle) {
                List<ListVideo> videos = ((ListArticle)data).videos;
                if (videos == null) {
                    continue;
                }
                boolean isBreak = false;
                for (ListVideo listVideo : videos) {
                    if (TextUtils.equals(id, listVideo.id)) {
                        listVideo.commentNum = num;
                        isBreak = true;
                        break;
                    }
                }
                if (isBreak) {
                    break;
                }

            }
        }
    }

    /**
     * Walks newDatas and treats every type 4 item as a ListArticle. It moves the matching video's
     * likeNum by one and rebinds the row with an "update" payload.
     */
    @Override
    public void lannetroUpdateLike(String id, boolean likeOp) {
        for (int i = 0; i < newDatas.size(); i++) {
            BaseData data = newDatas.get(i);
            if (data.getType() == 4) {
                List<ListVideo> videos = ((ListArticle)data).videos;
                if (videos == null) {
                    continue;
                }
                boolean isBreak = false;
                for (ListVideo listVideo : videos) {
                    if (TextUtils.equals(id, listVideo.id)) {
                        if (likeOp) {
                            listVideo.likeNum++;
                        } else {
                            listVideo.likeNum--;
                        }
                        isBreak = true;
                        break;
                    }
                }
                if (isBreak) {
                    adapter.notifyItemChanged(i, "update");
                    break;
                }
            }
        }
    }

    /**
     * Counts one share per video through isShare. A video that is already shared ends the search
     * unchanged. No notification is sent.
     */
    @Override
    public void lannetroUpdateShare(String id, int num) {
        for (BaseData data : listArticles) {
            if (data.getType() == 4 && data instanceof ListArticle) {
                List<ListVideo> videos = ((ListArticle)data).videos;
                if (videos == null) {
                    continue;
                }
                boolean isBreak = false;
                for (ListVideo listVideo : videos) {
                    if (TextUtils.equals(id, listVideo.id)) {
                        if (listVideo.isShare) {
                            isBreak = true;
                            break;
                        }
                        listVideo.shareNum ++;
                        listVideo.isShare = true;
                        isBreak = true;
                        break;
                    }
                }
                if (isBreak) {
                    break;
                }
            }
        }
    }

    /**
     * Each call adds one view and marks the video played, then rebinds the row at its position in
     * newDatas with an "update" payload.
     */
    @Override
    public void lannetroUpdateViewNum(String id) {
        for (BaseData data : listArticles) {
            if (data.getType() == 4 && data instanceof ListArticle) {
                List<ListVideo> videos = ((ListArticle)data).videos;
                if (videos == null) {
                    continue;
                }
                boolean isBreak = false;
                for (ListVideo listVideo : videos) {
                    if (TextUtils.equals(id, listVideo.id)) {
                        listVideo.viewNum ++;
                        listVideo.isPlayed = true;
                        isBreak = true;
                        break;
                    }
                }
                if (isBreak) {
                    adapter.notifyItemChanged(newDatas.indexOf(data), "update");
                    break;
                }
            }
        }
    }

    /**
     * Static forwarders that give outside classes access to the private steps: the preload result,
     * the preload gathering and the two halves of deleteItem.
     */
    public static void invokePreLoadResult(ArticleListPresenter articleListPresenter, List list) {
        articleListPresenter.onPreLoadResult(list);
    }

    public static void invokePreLoadLoad(ArticleListPresenter articleListPresenter) {
        articleListPresenter.loadPreLoadArticles();
    }

    /**
     * A checked exception from removeItemById passes through rethrow unchanged, so callers see its
     * original type.
     */
    public static void invokeDeleteItem(ArticleListPresenter articleListPresenter, String id, ObservableEmitter emitter) {
        try {
            articleListPresenter.removeItemById(id, emitter);
        } catch (Exception e) {
            throw rethrow(e);
        }
    }

    public static void invokeDeleteItemDone(ArticleListPresenter presenter, Object ignored) {
        try {
            presenter.applyDiffAfterDelete(ignored);
        } catch (Exception e) {
            throw rethrow(e);
        }
    }

    /**
     * The body is empty, so any delete error is swallowed and rethrow in ignoreDeleteError is
     * never reached.
     */
    private static void ignoreDeleteErrorBody(Throwable ignored) throws Exception {
    }

    public static void ignoreDeleteError(Throwable error) {
        try {
            ignoreDeleteErrorBody(error);
        } catch (Exception e) {
            throw rethrow(e);
        }
    }

    /**
     * Hook, empty here. refresh passes true for isOffline and loadMore passes false, and both call
     * it only for batches whose first item is offline.
     */
    public void addOfflineAd(List<BaseData> baseDatas, Boolean isOffline) {

    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
