/*
 * Base RecyclerView holder for feed rows: the constructor looks up the follow-recommend stub and
 * calls the subclass's initViews, and bind reads the item, channel and presenter from an
 * ArticleListView. A full bind wires the exposure report, rebuilds the hashtag chip row, restores
 * the follow-recommend panel and then calls the subclass's bindData; a bind with payloads only
 * applies bindPayloads. Clicks open an article through a deep link, a special-topic page or the
 * detail activity, and each path sends a click report. Audio playback runs from playAudio, which
 * may fetch a feed audio list, set pendingPlay and latch, and connect to the player service;
 * playListenItem loads the playlist, clears the flag, releases the latch and seeks to the article.
 * setExpanded keeps the panel stub, its toggle icon and the article's recommendListData in step.
 */
package com.fentedex.news.adapter.holder;

import app.callbacks.ExpandClickListener;
import app.callbacks.LongClickListener;

import app.loader.ArticleCache;
import app.loader.CompositeLoader;
import app.loader.PlayerServiceConnector;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.report.view.ViewReportable;

import com.fentedex.common.BaseApp;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.data.FollowLabelData;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.App;
import com.fentedex.news.activity.ActionClickListener;
import com.fentedex.news.adapter.FollowRecommendListAdapter;
import com.fentedex.news.data.AudioVO;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.data.RelatedTopicsBean;
import com.fentedex.news.data.TopicVOBean;
import com.fentedex.news.data.TrendsForYouData;
import com.fentedex.news.network.ApiService;
import com.fentedex.news.newsdetail.NewsDetailActivity;
import com.fentedex.news.specialtopic.SpecialTopicActivity;
import com.fentedex.news.video.data.CommentsGroupData;
import com.fentedex.news.widget.FollowRecommendPanel;
import com.netease.tech.uibus.UIBusService;
import com.netease.tech.uibus.UIRouter;
import com.galviza.britenex.R;

import app.util4.HashtagViews;

import app.dispatch.ApiFactory;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;

import app.config3.FeedManager;

import app.util9.EventBus;
import app.util9.PreferenceStoreImpl;
import app.util9.ServiceLocator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.listening2.CountHolder;
import app.listening2.PlayerControl;

import app.callback3.EmptyMarker;
import app.callback3.CallbackDispatcher2;
import app.callback3.DataCallback;
import app.callback3.ArticleListView;

import app.follow.league.FollowListAdapter;

import app.specialtopic.SpecialTopicListAdapter;

import app.country.EventReporter;

/**
 * item, channelId and presenter are replaced on every bind, so the other methods always work on
 * the row currently shown.
 */
public abstract class BaseViewHolder<T extends EmptyMarker> extends RecyclerView.ViewHolder {

    /**
     * Used as the index of the payload that bindPayloads reads, so only the first payload in the
     * list is ever looked at.
     */
    public static final int DEFAULT_VALUE = 0;

    public FragmentActivity activity;
    public Fragment fragment;
    public T item;
    /**
     * The bound item when it is an article (set with item in bind), else null; the article rows
     * read it directly.
     */
    public ListArticle article;


    /**
     * Assigned in bind; createIntent and openArticle call it without a null check, so they need
     * bind to have run first.
     */
    public ArticleListView presenter;
    /**
     * Null until initFollowRecommend or setExpanded finds the icon, which exists only after the
     * stub has been inflated.
     */
    @Nullable
    public AppCompatImageView followIcon;
    /**
     * Assigned only by initFollowRecommend; while it is null, bind skips giving the panel its
     * data.
     */
    @Nullable
    public FollowRecommendPanel followPanel;

    /**
     * Found in the constructor; null when the layout has no such stub, and then setExpanded does
     * nothing at all.
     */
    @Nullable
    public ViewStub followStub;
    /**
     * Set by playAudio when the player must get a new playlist or does not hold the article;
     * playListenItem reads it and clears it.
     */
    public boolean pendingPlay;
    /**
     * Kept so the next playAudio can cancel the previous feed-audio request before starting
     * another.
     */
    public Call<BaseResponse<List<ListArticle>>> feedAudioCall;
    public String channelId;
    /**
     * Created with a count of 1 by loadFeedAudioList and counted down in playListenItem.
     */
    public CountDownLatch latch;
    /**
     * Filled lazily by getUiBusService and reused after that.
     */
    public UIBusService uiBusService;

    public BaseViewHolder(@NonNull FragmentActivity activity, @NonNull Fragment fragment, @NonNull View itemView) {
        super(itemView);
        this.fragment = fragment;
        this.activity = activity;
        // Looked up before initViews, so subclasses can already read followStub inside initViews.
        followStub = itemView.findViewById(R.id.panel_follow_recommend_viewstub);
        // Runs from this super constructor, so a subclass's own field initializers have not run
        // yet while initViews executes.
        initViews(itemView);
        System.currentTimeMillis();
        itemView.setOnLongClickListener(new LongClickListener(this));
    }

    public abstract void initViews(@NonNull View view);

    /**
     * Called by ArticleListAdapter when this row is recycled; rows that hold players or timers
     * release them here.
     */
    public void onRecycle() {
    }

    /**
     * Called after a follow tap, before the server answers: the bound article's publisher takes
     * the new state; holders with a follow button redraw it.
     */
    public void updateFollowState(boolean followed) {
        if (article != null && article.publisher != null) {
            article.publisher.isFollow = followed;
        }
    }

    /**
     * Told of a related-topic tap just before the topic homepage opens; rows that track their
     * topic taps override it.
     */
    public void onTopicClick(String topicId) {
    }

    public void onPageSelected(String itemId) {

    }

    /**
     * The follow-recommend code works only on articles; for any other item type this returns null
     * and those paths skip.
     */
    private ListArticle getArticle() {
        if (item instanceof ListArticle) {
            return (ListArticle) item;
        }
        return null;
    }

    /**
     * A null or empty payload list means a full rebind; any payload means only bindPayloads runs,
     * and the rest of the views keep what the last full bind set.
     */
    public void bind(int pos, final ArticleListView likePresenterModel, List<Object> payloads) {
        long time = System.currentTimeMillis();
        // Unchecked cast: because of erasure, an item of the wrong type is not caught here.
        item = (T) likePresenterModel.getData(pos);
        article = item instanceof ListArticle ? (ListArticle) item : null;
        channelId = likePresenterModel.getChannelId();
        presenter = likePresenterModel;
        if (payloads == null || payloads.isEmpty()) {

            if (item instanceof ListArticle) {
                final ListArticle article = (ListArticle) item;
                if (itemView instanceof ViewReportable) {
                    ViewReportable viewReportable = (ViewReportable) itemView;
                    Report.Builder builder = buildReport(article);
                    if (builder != null) {
                        // In for_you, channel_list or follow-list rows, detach events are ignored
                        // straight away, without building a report.
                        final boolean isSpecialOrFollowList = "for_you".equals(channelId) || "channel_list".equals(getRefer()) || presenter instanceof FollowListAdapter;
                        boolean ignoreDetach = true;
                        if (!isSpecialOrFollowList) {
                            // The report is built only to read back its channelId, refer and
                            // sourceType. For example, refer "search_news" gives true and refer
                            // "news_list" gives false. buildReport always sets sourceType "0", so
                            // the "4" case can match only when a subclass overrides it.
                            final Report report = builder.build();
                            ignoreDetach = "for_you".equals(report.channelId) || "channel_list".equals(report.refer)
                                    || ("4".equals(report.sourceType) && "recommend_list".equals(report.refer))
                                    || "me_page".equals(report.refer)
                                    || "tribe_page_latest".equals(report.refer)
                                    || "tribe_page_hot".equals(report.refer)
                                    || "follow_page_latest".equals(report.refer)
                                    || "follow_page_hot".equals(report.refer)
                                    || "special_topic_readmore".equals(report.refer)
                                    || "special_topic_hot".equals(report.refer)
                                    || "special_topic_latest".equals(report.refer)
                                    || "search_news".equals(report.refer)
                                    || "search_posts".equals(report.refer);
                        }
                        // The flag and the builder must be set before onReportableAttached so that
                        // the attach report uses them.
                        viewReportable.setIgnoreDetachEvent(ignoreDetach);
                        viewReportable.setViewReportBuilder(builder);
                        viewReportable.onReportableAttached();
                    }
                }
            }


            // Trend rows get a builder from an empty ListArticle, so only refer and channelId
            // carry real values. Detach is always ignored, and unlike articles,
            // onReportableAttached is not called here.
            if (item instanceof TrendsForYouData) {
                if (itemView instanceof ViewReportable) {
                    ViewReportable viewReportable = (ViewReportable) itemView;
                    Report.Builder builder = buildReport(new ListArticle());
                    viewReportable.setIgnoreDetachEvent(true);
                    if (builder != null) viewReportable.setViewReportBuilder(builder);
                }
            }

            // Same handling as trend rows: an empty-article builder, detach events ignored, and no
            // attach call.
            if (item instanceof CommentsGroupData) {
                if (itemView instanceof ViewReportable) {
                    ViewReportable viewReportable = (ViewReportable) itemView;
                    Report.Builder builder = buildReport(new ListArticle());
                    viewReportable.setIgnoreDetachEvent(true);
                    if (builder != null) viewReportable.setViewReportBuilder(builder);
                }
            }


            // The chip container is reused across binds, so it is hidden and emptied first;
            // otherwise chips from the previously bound row would stay.
            ViewGroup specialCoverage = itemView.findViewById(R.id.title_topics_container);
            if (specialCoverage != null) {
                specialCoverage.setVisibility(View.GONE);
            }
            if (specialCoverage != null && specialCoverage.getChildCount() > 0) {
                specialCoverage.removeAllViews();
            }
            if (item instanceof ListArticle) {
                ListArticle listArticle = (ListArticle) item;
                //专题
                boolean hasSpecialCoverageVO = listArticle.specialCoverageVO != null;
                //hastag
                if (hasSpecialCoverageVO) {
                    // The special-coverage chip is added before the topic chips, so it always
                    // comes first in the row.
                    String tag = listArticle.specialCoverageVO.getTips();
                    if (specialCoverage != null) {
                        specialCoverage.setVisibility(View.VISIBLE);
                        specialCoverage.addView(HashtagViews.createHashtagView(itemView.getContext(), tag, new app.callback3.ActionClickListener(this, listArticle)));
                    }
                }

                //相关话题
                TopicVOBean topicVOBean = listArticle.topicVO;
                if (topicVOBean != null && topicVOBean.getTopicList() != null && !topicVOBean.getTopicList().isEmpty()) {
                    if (specialCoverage != null) {
                        specialCoverage.setVisibility(View.VISIBLE);
                    }
                    // Caps the chips at 3 for BigPicViewHolder and 5 otherwise, and the coverage
                    // chip uses one slot. For example, a big-picture row with a coverage chip and
                    // 6 topics shows 1 coverage chip plus 2 topic chips.
                    int MAX_COUNT = this instanceof BigPicViewHolder ? 3 : 5;
                    int specialCoverageCount = hasSpecialCoverageVO ? MAX_COUNT - 1 : MAX_COUNT;
                    for (int i = 0; i < topicVOBean.getTopicList().size() && i < specialCoverageCount; i++) {
                        final RelatedTopicsBean relatedTopicsBean = topicVOBean.getTopicList().get(i);
                        if (specialCoverage != null) {
                            specialCoverage.addView(HashtagViews.createHashtagView(itemView.getContext(), relatedTopicsBean.getTopicName(), new ActionClickListener(this, relatedTopicsBean)));
                        }
                    }
                }
            }


            if (followPanel != null) {
                // The refer is set again on every bind because the presenter, and so getRefer, can
                // change between binds.
                followPanel.setRefer(getRefer() + "_recommended");
            }
            // The panel state is restored only when the article already holds recommend data with
            // entries; with no data, the panel and icon are left untouched here.
            final FollowRecommendListData recommendListData = getRecommendData();
            if (recommendListData != null && recommendListData.getSize() > 0) {
                if (recommendListData.isExpanded()) {
                    // When the expanded state was saved but no panel has been found, nothing is
                    // restored, not even the icon.
                    if (followPanel != null) {
                        followPanel.setData(recommendListData);
                        setExpanded(true);
                    }
                } else {
                    setExpanded(false);
                }
            }

            // Subclass binding runs last, so it sees the new item, channelId, presenter and chip
            // row.
            bindData();
        } else {
            bindPayloads(pos, likePresenterModel, payloads);
        }
        time = System.currentTimeMillis() - time;
    }

    /**
     * Exposure report: progress is "offline" only for offline articles, and actionParam is
     * "listen" only for audio. Callers check for null, which matters only when an override returns
     * null.
     */
    public Report.Builder buildReport(ListArticle article) {
        return new Report.Builder()
                .itemId(article.id)
                .sid(article.sid)
                .progress(article.isOffline ? "offline" : null)
                .title(article.title)
                .action("01")
                .refer(getRefer())
                .channelId(channelId)
                .actionParam(article.isAudio ? "listen" : null)
                .sourceType("0")
                .followTopics(getTopicId(article));
    }

    /**
     * Extras read by NewsDetailActivity, including the presenter's play list name.
     */
    public Intent createIntent(ListArticle article) {
        Intent intent = new Intent(activity, NewsDetailActivity.class);
        intent.putExtra("key_news_id", article.id);
        intent.putExtra("channel_id", channelId);
        intent.putExtra("key_like_number", article.likeNum);
        intent.putExtra("article", article);
        intent.putExtra("sid", article.sid);
        intent.putExtra("play_list_name", presenter.getPlayListName());
        return intent;
    }

    public abstract void bindData();

    /**
     * Only the string payload "follow" is handled. When the article has a publisher that is not
     * followed, the icon and panel are hidden and the cached recommendListData is dropped, so a
     * later full bind does not bring the panel back. A null publisher leaves everything as it is.
     */
    public void bindPayloads(int pos, final ArticleListView likePresenterModel, List<Object> payloads) {
        if (payloads != null && payloads.size() > 0) {
            Object payload = payloads.get(DEFAULT_VALUE);
            if (payload instanceof String && TextUtils.equals((String) payload, "follow")) {
                if (item instanceof ListArticle) {
                    final ListArticle article = (ListArticle) item;
                    if (article.publisher != null && !article.publisher.isFollow) {
                        if (followIcon != null) {
                            followIcon.setVisibility(View.GONE);
                        }
                        if (followPanel != null) {
                            followPanel.setVisibility(View.GONE);
                        }
                        if (getArticle() != null) {
                            getArticle().recommendListData = null;
                        }
                    }
                }
            }
        }
    }

    /**
     * Making the stub visible inflates it, and only after that can the panel and icon be found.
     * Without a toolbar, a panel or an article, the method stops after these lookups.
     */
    public void initFollowRecommend(boolean isToolbar) {
        if (followStub != null) {
            followStub.setVisibility(View.VISIBLE);
        }
        followPanel = itemView.findViewById(R.id.panel_follow_recommend);
        if (followPanel != null) {
            followPanel.setRefer(getRefer() + "_recommended");
        }
        followIcon = itemView.findViewById(R.id.iv_follow_recommend);
        if (!isToolbar || followPanel == null || getArticle() == null) {
            return;
        }
        final ListArticle article = getArticle();
        // An empty author id is used when the article has no publisher.
        String authorId = article.publisher != null ? article.publisher.authorId : "";
        followPanel.setVisibility(View.GONE);
        // "More" hides both the panel and the icon; a follow click does nothing here.
        followPanel.setClearListener(new FollowRecommendListAdapter.OnFollowActionListener() {
            @Override
            public void onMoreClick() {
                if (followPanel != null) {
                    followPanel.setVisibility(View.GONE);
                }
                if (followIcon != null) {
                    followIcon.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFollowClick(FollowLabelData data) {

            }
        });
        // The tag records which author the request is for. For example, if recommendations load
        // for author A and then for author B, A's late result no longer matches the tag and is
        // dropped.
        followPanel.setTag(authorId);
        followPanel.loadRecommend(2, authorId, article.id, new DataCallback() {
            @Override
            public void onGetData(Object result) {
                // Assumes the callback always delivers FollowRecommendListData.
                FollowRecommendListData data = (FollowRecommendListData) result;
                if (TextUtils.equals(data.getFollowId(), (String) followPanel.getTag())) {
                    // An empty result leaves the panel hidden. A non-empty one is stored on the
                    // article so that bind can restore it after the view is recycled, and the
                    // panel expands.
                    if (data.getSize() > 0) {
                        followPanel.setData(data);
                        article.recommendListData = data;
                        setExpanded(data.getSize() > 0);
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }

    /**
     * Does nothing when there is no presenter, the article is already playing, or it has no audio
     * or an empty URL.
     */
    void playAudio(final ListArticle article) {
        if (presenter == null) {
            return;
        }
        if (article.isAudioPlaying) { //正在播放
            return;
        }

        AudioVO audioVO = article.audioVO;
        if (audioVO == null) {
            return;
        }
        if (TextUtils.isEmpty(audioVO.audioUrl)) {
            return;
        }

        // Cancelling makes the old request's late response return early in onResponse, because
        // that method checks isCanceled.
        if (feedAudioCall != null && feedAudioCall.isExecuted()) {
            feedAudioCall.cancel();
        }

        // With the service already connected, if the player is on this presenter's playlist and
        // holds the article, nothing is pending and the callback only seeks. In every other case
        // pendingPlay is set, and feed-audio lists also fetch a new list.
        PlayerControl player = PlayerServiceConnector.getInstance().service;
        if (player != null) { // service 已连接
            List<ListArticle> list = player.getPlaylistArticles();

            if (presenter.isFeedAudioList()) {
                if (TextUtils.equals(player.getPlayListName(), presenter.getPlayListName())) {
                    int index = findArticleIndex(list, article.id);
                    if (index == -1) {
                        loadFeedAudioList(article);
                        pendingPlay = true;
                    }
                } else {
                    loadFeedAudioList(article);
                    pendingPlay = true;
                }
            } else {
                // For example, if the player is on playlist "X" and the presenter uses "Y",
                // pendingPlay is set, so playListenItem will replace the playlist with the
                // presenter's audio list.
                if (TextUtils.equals(player.getPlayListName(), presenter.getPlayListName())) {
                    int index = findArticleIndex(list, article.id);
                    if (index == -1) {
                        pendingPlay = true;
                    }
                } else {
                    pendingPlay = true;
                }
            }
        } else {
            // When the service is not connected yet, playback is always pending, and feed lists
            // start fetching at once.
            if (presenter.isFeedAudioList()) {
                loadFeedAudioList(article);
            }
            pendingPlay = true;
        }
        // Connect is called on every path that gets this far, with a callback built from this
        // holder and the article.
        PlayerServiceConnector.getInstance().connect(new CallbackDispatcher2(BaseViewHolder.this, article));

        //事件统计
        EventBus eventBus = EventBus.Holder.INSTANCE;
        // Posts a count of 1 on the event bus and reports an audio_play event; actionParam is
        // "listen" only for audio articles.
        eventBus.subject.onNext(new CountHolder(1));
        Report.Builder builder = new Report.Builder()
                .channelId(channelId)
                .itemId(article.id)
                .sourceType("0")
                .refer(getRefer())
                .action("audio_play")
                .intervalTime(0);
        EventReporter.report(builder, article.isAudio ? "listen" : null);
    }

    /**
     * When playback is pending, feed lists play the target in the named playlist and other lists
     * replace the playlist with the presenter's audio list; then the flag is cleared. The latch is
     * counted down whether or not playback was pending. After that, the article is looked up in
     * the player's current playlist: if it is found, the player seeks to it and plays, and if not,
     * nothing more happens.
     */
    public static void playListenItem(BaseViewHolder viewHolder, ListArticle target, PlayerControl playerControl) {
        if (viewHolder.pendingPlay) {
            if (viewHolder.presenter.isFeedAudioList()) {
                playerControl.playArticle(viewHolder.presenter.getPlayListName(), target);
            } else {
                playerControl.setPlaylist(viewHolder.presenter.getPlayListName(), viewHolder.presenter.getAudioArticleList());
            }
            viewHolder.pendingPlay = false;
        }
        if (viewHolder.latch != null) {
            viewHolder.latch.countDown();
        }
        int index = viewHolder.findArticleIndex(playerControl.getPlaylistArticles(), target.id);
        if (index != -1) {
            playerControl.seekTo(index);
            playerControl.play();
        }
    }

    /**
     * The Retrofit callback of the feed audio list that loadFeedAudioList requests.
     */
    public class RelatedListCallback implements Callback<BaseResponse<List<ListArticle>>> {
        public final BaseViewHolder outer = BaseViewHolder.this;

        @Override
        public void onResponse(@Nullable Call<BaseResponse<List<ListArticle>>> call, @Nullable Response<BaseResponse<List<ListArticle>>> response) {
            if (call != null && call.isCanceled()) {
                return;
            }
            // The list is passed on only when the HTTP call succeeded, the body is present and
            // bizCode equals 10000. It is then handed to a task on CompositeLoader's loaders
            // executor.
            if (response != null && response.isSuccessful() && response.body() != null && response.body().bizCode == 10000) {
                final List<ListArticle> list = response.body().data;
                ((ThreadPoolExecutor) CompositeLoader.getInstance().loaders)
                        .execute(new androidx.constraintlayout.motion.widget.a_2(this, list));

            }
        }

        @Override
        public void onFailure(@Nullable Call<BaseResponse<List<ListArticle>>> call, @Nullable Throwable t) {
        }
    }

    /**
     * Each call replaces latch with a new one. Failures and cancelled calls are ignored, so
     * pendingPlay stays set.
     */
    private void loadFeedAudioList(final ListArticle article) {
        // released once the player service has been connected
        latch = new CountDownLatch(1);

        Call<BaseResponse<List<ListArticle>>> call = ApiFactory.getService(ApiService.class).getFeedAudioList(article.id);
        call.enqueue(new RelatedListCallback());
        // Stored after enqueue, so the next playAudio can cancel this call.
        feedAudioCall = call;
    }

    /**
     * Linear scan that returns the first match. For example, ids [a, b, c] and "b" give 1; a null
     * or empty list, or a null id, gives -1.
     */
    private int findArticleIndex(List<ListArticle> list, String articleId) {
        if (list != null && !list.isEmpty() && articleId != null) {
            for (int i = 0; i < list.size(); i++) {
                ListArticle article = list.get(i);
                if (TextUtils.equals(articleId, article.id)) return i;
            }
        }
        return -1;
    }


    /**
     * Clears the views only; the article's recommendListData stays, so a later bind can restore
     * the panel.
     */
    public void resetViews() {
        if (followStub != null) {
            followStub.setVisibility(View.GONE);
        }
        if (followIcon != null) {
            followIcon.setVisibility(View.GONE);
        }
        if (followPanel != null) {
            followPanel.setData(null);
        }
    }

    /**
     * Marks the article as clicked both on itself and in the presenter, and caches the presenter's
     * audio list under its play list name before any navigation happens.
     */
    public void openArticle(final ListArticle anArticle) {
        anArticle.isClicked = true;
        presenter.setClicked(anArticle.id, true);

        reportLatestNewsClick(anArticle.id);

        AnalyticsReporter.logEvent3("news_clicked", "channel", channelId);
        ArticleCache.getInstance().putArticles(presenter.getPlayListName(), presenter.getAudioArticleList());

        boolean isOpenDeepLink = tryOpenDeepLink(anArticle);

        if (!isOpenDeepLink) {
            // Goes to a special-topic page only when the coverage id is non-empty and the current
            // activity is not already a SpecialTopicActivity.
            if (anArticle.specialCoverageVO != null && !TextUtils.isEmpty(anArticle.specialCoverageVO.getId()) && !(activity instanceof SpecialTopicActivity)) {
                SpecialTopicActivity.Launcher.launchWithArticle(activity, anArticle.specialCoverageVO.getId(), anArticle, getRefer());
            } else {
                final Intent intent = createIntent(anArticle);
                if (TextUtils.equals(channelId, "listening")) {
                    // Starting an activity from the application context needs NEW_TASK, which is
                    // why the listening channel adds the flag.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    int appMode = App.appMode;
                    BaseApp.getAppContext().startActivity(intent);
                } else {
                    // Started through the fragment so that its onActivityResult receives request
                    // code 123.
                    fragment.startActivityForResult(intent, 123);
                }
            }
        }

        // The click report is sent on every path, including a successful deep link.
        final Report.Builder builder = buildStatReport(anArticle);
        if (builder != null) {
            AnalyticsReporter.report(builder.build());
        }
    }

    /**
     * Click report; unlike buildReport, progress is always "Offline" or "Online", and top carries
     * the short link.
     */
    public Report.Builder buildStatReport(ListArticle article) {
        return new Report.Builder()
                .channelId(channelId)
                .itemId(article.id)
                .sid(article.sid)
                .top(article.shortLink)
                .sourceType("0")
                .refer(getRefer())
                .action("10")
                .intervalTime(0)
                .progress(article.isOffline ? "Offline" : "Online")
                .actionParam(article.isAudio ? "listen" : null)
                .followTopics(getTopicId(article));
    }

    /**
     * Returns false when the article is null, its short link is empty or no router can be found;
     * otherwise it returns the router's own result.
     */
    public boolean tryOpenDeepLink(ListArticle anArticle) {
        if (anArticle != null && !TextUtils.isEmpty(anArticle.shortLink)) {
            UIRouter uiRouter = getUiBusService();
            if (uiRouter != null) {
                return uiRouter.openUri(anArticle.shortLink, null);
            }
        }
        return false;
    }

    /**
     * A true state dims the text to 0.8 alpha; false restores full opacity.
     */
    public void setAlphaByState(TextView tv, boolean state) {
        if (state) {
            tv.setAlpha(0.8f);
        } else {
            tv.setAlpha(1.0f);
        }
    }


    /**
     * Does nothing when there is no stub. The icon is looked up again on each call because
     * inflating the stub may create it. The icon is always shown, with an up or down drawable and
     * a listener that knows the current state. The state is also written to the recommend data so
     * that bind can restore it.
     */
    public final void setExpanded(boolean expanded) {
        if (followStub != null) {
            followStub.setVisibility(expanded ? View.VISIBLE : View.GONE);
            followIcon = itemView.findViewById(R.id.iv_follow_recommend);
            if (followIcon != null) {
                followIcon.setImageResource(expanded ? R.drawable.ic_follow_up : R.drawable.ic_follow_down);
                followIcon.setVisibility(View.VISIBLE);
                followIcon.setOnClickListener(new ExpandClickListener(this, expanded));
            }
            if (getRecommendData() != null) {
                getRecommendData().setExpanded(expanded);
            }
        }
    }

    /**
     * Null for items that are not articles, and for articles with no recommendations loaded.
     */
    public final FollowRecommendListData getRecommendData() {
        if (getArticle() != null) {
            return getArticle().recommendListData;
        }
        return null;
    }

    /**
     * True for every FollowListAdapter, whatever its pageType.
     */
    public boolean isSpecialOrFollowList() {
        if (presenter instanceof SpecialTopicListAdapter) {
            return true;
        } else if (presenter instanceof FollowListAdapter) {
            int pageType = ((FollowListAdapter) presenter).pageType;
            return true;
        } else {
            return false;
        }
    }

    /**
     * The special-coverage id is used as the followed topic in both report builders; it is null
     * when there is no coverage.
     */
    public String getTopicId(ListArticle article) {
        if (article != null && article.specialCoverageVO != null) {
            return article.specialCoverageVO.getId();
        }
        return null;
    }

    /**
     * Null before the first bind; string concatenation then turns the panel refer into
     * "null_recommended".
     */
    public String getRefer() {
        return presenter != null ? presenter.getRefer() : null;
    }

    /**
     * Logs only for ids that FeedManager marks special; the event name depends on the
     * latest_news_a preference, which defaults to false.
     */
    public static void reportLatestNewsClick(String itemId) {
        if (FeedManager.isSpecialPublisher(itemId)) {
            AnalyticsReporter.logEvent3(((PreferenceStoreImpl) BaseApp.getPreferences()).getBoolean2("latest_news_a", false)
                    ? "event_a_click" : "event_b_click");
        }
    }

    /**
     * For special ids with latest_news_a set, the mapped title replaces the article title when it
     * is non-empty. The show event is logged on every call, so on every bind that uses this.
     */
    public String getDisplayTitle(final ListArticle article) {
        String displayTitle = article.title;
        if (FeedManager.isSpecialPublisher(article.id)) {
            boolean isA = ((PreferenceStoreImpl) BaseApp.getPreferences()).getBoolean2("latest_news_a", false);
            if (isA) { // 取列表A的标题
                String titleA = FeedManager.specialPublishers.get(article.id);
                if (!TextUtils.isEmpty(titleA)) {
                    displayTitle = titleA;
                }
            }
            AnalyticsReporter.logEvent3(isA ? "event_a_show" : "event_b_show");
        }
        return displayTitle;
    }

    /**
     * If the locator returns null, the lookup is tried again on the next call.
     */
    public UIBusService getUiBusService() {
        if (null == uiBusService) {
            uiBusService = ServiceLocator.getService(UIBusService.class);
        }
        return uiBusService;
    }
}
