/*
 * Loads a pushed or locally stored article by id and turns it into the ordered rows of a detail
 * screen, which are published through the items LiveData. parseIntent sets newsId and isLocal,
 * then loadArticle either builds from a local copy or calls loadStaticContent, whose result goes
 * to NewsDetailObserver. buildItems creates the row holders and starts recommendations, hot
 * comments and all comments, and each comment response ends in refreshItems, which rebuilds
 * displayItems from the stored holders. The disposable field holds the dynamic-content
 * subscription and is disposed before a new static load and when the model is cleared.
 */
package com.fentedex.news.newsdetail.push;

import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import app.bundle.AppUtils;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.data.CircleBaseResponse;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.news.data.ArticleSource;
import com.fentedex.news.data.Comment;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.data.MatchPostInfoResponse;
import com.fentedex.news.data.TopicVOBean;
import com.fentedex.news.football.data.Match;
import com.fentedex.news.network.ApiService;
import com.fentedex.news.newsdetail.NewsDetailActivity;

import app.dispatch.ApiFactory;

import app.config3.FeedManager;

import app.newsdetail.ArticleHolder;
import app.newsdetail.ArticleSettings;
import app.newsdetail.ValueHolder;

import app.payload.MatchPostPayload;
import app.payload.TextFlagPayload;

import app.pushdetail.listeners.CommentsCallback;
import app.pushdetail.listeners.NewsDetailObserver;
import app.pushdetail.listeners.OrderComparator;
import app.pushdetail.listeners.RecommendCallback;

import app.util4.TimeUtils2;

import app.util9.EventBus;
import app.util9.ResponseTransformer;
import app.util9.SchedulerTransformer;
import app.util9.ThreadPools;

import offlinepush.ArticleCacheHelper;

import it.g_2;
import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import io.reactivex.Observable;
import mr.v_2;

import or.c_2;

import qs.l_2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PushNewsDetailsViewModel extends ViewModel {

    /**
     * refreshItems reads these three lists every time it runs; loadComments rebuilds
     * hotCommentItems, and this class never writes the other two.
     */
    public final List<ValueHolder<ListArticle>> extraArticleItems = new ArrayList<>();
    public final List<ValueHolder<Comment>> commentItems = new ArrayList<>();
    public final List<ValueHolder<Comment>> hotCommentItems = new ArrayList<>();

    /**
     * Each row holder is kept in a field so refreshItems can add it again on every rebuild; a null
     * field means that row is not shown.
     */
    public ValueHolder<?> headerItem;
    public ValueHolder<ListArticle> articleItem;
    public ValueHolder<ArticleSettings> contentItem;
    public ValueHolder<String> sourceItem;
    public ValueHolder<ArticleHolder> articleInfoItem;
    public ValueHolder<ListArticle> specialCoverageItem;

    public final MutableLiveData<List<Match>> matches = new MutableLiveData<>();
    public final MutableLiveData<List<ValueHolder<?>>> items = new MutableLiveData<>();
    public final MutableLiveData<List<ListArticle>> recommendArticles = new MutableLiveData<>();
    /**
     * loading starts as false and becomes true only after a local article has been found and
     * built.
     */
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    public final MutableLiveData<ListArticle> article = new MutableLiveData<>();
    public final MutableLiveData<ListArticle> updatedArticle = new MutableLiveData<>();
    public final MutableLiveData<Integer> loadingStep = new MutableLiveData<>(0);
    public final MutableLiveData<Boolean> commentsScrollEvent = new MutableLiveData<>();

    /**
     * newsId must be set, normally through parseIntent, before loadArticle runs, because
     * loadArticle throws on an empty id.
     */
    public String newsId;
    public boolean isLocal;
    public long loadStartTime;
    public String originUrl;
    public Call<BaseResponse<List<ListArticle>>> articleCall;
    public c_2 disposable;
    public boolean showRecommendNews = true;

    public final ApiService apiService = ApiFactory.getService(ApiService.class);
    public final ArrayList<ValueHolder<?>> displayItems = new ArrayList<>();

    /**
     * Fetches comments for the topic with the fixed argument "3", posts the comment count and like
     * state for the topic on the event bus, and rebuilds hotCommentItems. A null topic returns at
     * once, so an article without a topicId never loads comments here.
     */
    public final void loadComments(boolean scrollToComments, String topicId) {
        if (topicId == null) {
            return;
        }
        apiService.getAllComments(topicId, null, null, "3")
                .enqueue(new Callback<MatchPostInfoResponse>() {
                    @Override
                    public void onResponse(Call<MatchPostInfoResponse> call, Response<MatchPostInfoResponse> response) {
                        // A cancelled call or an unsuccessful HTTP status is dropped without a
                        // refresh, so the list keeps its previous rows.
                        if (call.isCanceled()) {
                            return;
                        }
                        if (!response.isSuccessful()) {
                            return;
                        }
                        MatchPostInfoResponse body = response.body();
                        // Only result code 100 with a post is used; any other body leaves every
                        // list unchanged.
                        if (body != null && body.result == 100) {
                            if (body.post != null) {
                                // Clearing first makes each response replace the hot comments
                                // instead of adding to them.
                                hotCommentItems.clear();
                                // A missing count, or one that is not a decimal integer, is sent
                                // as 0.
                                int commentCount = AppUtils.parseIntOrDefault(body.post.commentCount, 0);
                                EventBus eventBus = EventBus.Holder.INSTANCE;
                                eventBus.subject.onNext(new MatchPostPayload(topicId, commentCount));
                                // Only a like value of exactly "1" counts as liked; any other
                                // value, null included, is sent as false.
                                eventBus.subject.onNext(new TextFlagPayload(topicId, TextUtils.equals("1", body.post.like)));
                                Iterable<Comment> comments = body.post.comments;
                                if (comments != null) {
                                    int position = 0;
                                    for (Object comment : comments) {
                                        ValueHolder<Comment> voteItem = new ValueHolder<>();
                                        // 8 is the position value for comment rows, and only the
                                        // first comment is marked selected, so three comments get
                                        // true, false, false.
                                        voteItem.position = 8;
                                        voteItem.value = (Comment) comment;
                                        voteItem.selected = position == 0;
                                        hotCommentItems.add(voteItem);
                                        position++;
                                    }
                                }
                                // The list is rebuilt before the scroll event so the comment rows
                                // already exist when the screen scrolls to them.
                                refreshItems();
                                if (scrollToComments) {
                                    commentsScrollEvent.setValue(true);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<MatchPostInfoResponse> call, Throwable t) {
                        if (call.isCanceled()) {
                            return;
                        }
                        // On failure the rows are rebuilt only when no scroll was asked for, which
                        // still lets the empty-comments placeholder appear.
                        if (!scrollToComments) {
                            refreshItems();
                        }
                    }
                });
    }

    /**
     * Passes this model's viewModelScope and an InsertHistoryTask for the article to g_2.f; the
     * task writes one history record.
     */
    public final void saveToHistory(ListArticle article) {
        g_2.f(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), null,
                new InsertHistoryTask(article, null), 2, null);
    }

    /**
     * Resetting loading to false first lets observers see a new attempt; an empty id throws
     * because every request below needs it.
     */
    public final void loadArticle() {
        if (TextUtils.isEmpty(newsId)) {
            throw new IllegalArgumentException("article id cannot null!");
        }
        loading.setValue(false);
        if (isLocal) {
            loadingStep.setValue(1);
            // local articles are read from the feed first, then from the offline cache
            ListArticle article = FeedManager.findArticleById(newsId);
            if (article == null) {
                article = ArticleCacheHelper.loadArticleFromCache(newsId);
            }
            // A local copy without an id or a body cannot fill the content row, so it is treated
            // as missing and the article is fetched from the server.
            if (article == null || TextUtils.isEmpty(article.id) || TextUtils.isEmpty(article.body)) {
                loadStaticContent();
            } else {
                // Order: history is written first, then the rows are built, then the live counters
                // are requested, and loading turns true last.
                saveToHistory(article);
                buildItems(article);
                loadDynamicContent();
                loading.setValue(true);
            }
        } else {
            loadStaticContent();
        }
    }

    /**
     * Requests the changing counters for newsId and copies them onto the article already held in
     * the article LiveData, then posts that same object as updatedArticle. If no article is held
     * yet, the response is dropped. With the refreshed topicId it then starts recommendations and
     * comments again.
     */
    public final void loadDynamicContent() {
        Observable contentDynamic = apiService.getContentDynamic(newsId);
        ThreadPoolExecutor executor = ThreadPools.EXECUTOR;
        contentDynamic
                .compose(ResponseTransformer.INSTANCE)
                .compose(SchedulerTransformer.INSTANCE)
                .subscribe(new v_2() {

                    @Override
                    public void onSubscribe(c_2 d) {
                        // The stored handle lets loadStaticContent and onCleared dispose this
                        // request.
                        disposable = d;
                    }

                    @Override
                    public void onNext(Object o) {
                        BaseResponse listArticleBaseResponse = (BaseResponse) o;
                        ListArticle article1 = (ListArticle) listArticleBaseResponse.data;
                        // The counters are written into the existing object, so every holder of
                        // that article sees the new values.
                        ListArticle article = PushNewsDetailsViewModel.this.article.getValue();
                        if (article != null) {
                            article.commentNum = article1.commentNum;
                            article.like = article1.like;
                            article.likeNum = article1.likeNum;
                            article.publisher = article1.publisher;
                            article.repostNum = article1.repostNum;
                            article.shareNum = article1.shareNum;
                            article.viewNum = article1.viewNum;
                            article.showViewNum = article1.showViewNum;
                            article.topicId = article1.topicId;
                            updatedArticle.postValue(article);
                            loadRecommendations(article.isSummary, article.topicId);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures go to the activity's reporter together with loadStartTime;
                        // nothing is retried.
                        NewsDetailActivity.reportRequestResult(newsId, 1, e, loadStartTime, false, true);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * A running dynamic request is disposed through the stored handle before the new request
     * starts, and the result goes to NewsDetailObserver along with this model and the time of
     * subscription.
     */
    public final void loadStaticContent() {
        loadingStep.setValue(1);
        c_2 disposable = this.disposable;
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // loadStartTime is the start time that loadDynamicContent passes with its error reports.
        loadStartTime = System.currentTimeMillis();
        Observable contentStatic = apiService.getContentStatic(newsId);
        ThreadPoolExecutor executor = ThreadPools.EXECUTOR;
        io.reactivex.Observable observable = contentStatic
                .compose(ResponseTransformer.INSTANCE)
                .compose(SchedulerTransformer.INSTANCE);
        long currentTimeMillis = System.currentTimeMillis();
        observable.subscribe(new NewsDetailObserver(this, currentTimeMillis));
    }

    /**
     * respectMode, which callers fill from isSummary, picks the listen-recommendations endpoint
     * instead of the regular one, and both results go to RecommendCallback. Hot comments are
     * requested only when there is a topic, while loadComments is called either way and handles a
     * null topic itself.
     */
    public final void loadRecommendations(boolean respectMode, String topicId) {
        Call<BaseResponse<List<ListArticle>>> call = respectMode ?
                apiService.getRecommendListenArticles(null, newsId) :
                apiService.getRecommendArticles(newsId);
        // The double cast only adapts the callback's generic type to the type of the call.
        call.enqueue((Callback<BaseResponse<List<ListArticle>>>) (Callback) new RecommendCallback(this));

        if (topicId != null) {
            apiService.getHotComments(topicId)
                    .enqueue((Callback<CircleBaseResponse<List<Comment>>>) (Callback) new CommentsCallback(this));
        }

        loadComments(false, topicId);
    }

    /**
     * Creates the row holders with fixed position values: article 0, content 1, header 2, source
     * 3, special coverage 4 and article info 5. A null article does nothing. The header and source
     * rows are left out in original mode 1 while recommendations are shown. The method ends by
     * loading recommendations when a topic is known and rebuilding the list.
     */
    public final void buildItems(ListArticle article) {
        if (article == null) {
            return;
        }
        originUrl = article.originUrl;
        this.article.setValue(article);

        ValueHolder<ListArticle> articleHolder = new ValueHolder<>();
        articleHolder.position = 0;
        articleHolder.value = article;
        this.articleItem = articleHolder;

        // The content row's data travels in ArticleSettings fields: body in source, title in
        // scheme, the publisher name in path, originUrl in theme, the publisher logo in language,
        // and the post time as relative text in query.
        ArticleSettings settings = new ArticleSettings();
        settings.source = article.body;
        settings.scheme = article.title;
        ArticleSource publisher = article.publisher;
        settings.path = publisher == null ? null : publisher.name;
        settings.theme = article.originUrl;
        settings.host = "https://www.newsportal.example/android_asset/news_template/news_template.html";
        settings.language = publisher == null ? null : publisher.logo;
        settings.mode = article.originalMode;
        settings.query = TimeUtils2.formatRelativeTime(article.postTime);

        ValueHolder<ArticleSettings> settingsHolder = new ValueHolder<>();
        settingsHolder.position = 1;
        settingsHolder.value = settings;
        this.contentItem = settingsHolder;

        // The special coverage row appears when specialCoverageVO is set or, if it is not, when
        // the topic list is non-empty; a null topicVO counts as having no topics.
        boolean hasSpecialCoverage = article.specialCoverageVO != null;
        if (!hasSpecialCoverage) {
            Collection<?> topicList = null;
            TopicVOBean topicVO = article.topicVO;
            if (topicVO != null) {
                topicList = topicVO.getTopicList();
            }
            hasSpecialCoverage = topicList != null && !topicList.isEmpty();
        }
        if (hasSpecialCoverage) {
            ValueHolder<ListArticle> specialCoverageItem = new ValueHolder<>();
            this.specialCoverageItem = specialCoverageItem;
            specialCoverageItem.value = article;
            specialCoverageItem.position = 4;
            this.displayItems.add(this.specialCoverageItem);
        }

        // Example: with showRecommendNews true and originalMode 1 there is no header; with
        // originalMode 0 and an empty headerLogoUrl the header is added.
        if (TextUtils.isEmpty(article.headerLogoUrl) && (!showRecommendNews || article.originalMode != 1)) {
            ValueHolder<?> header = new ValueHolder<>();
            header.position = 2;
            this.headerItem = header;
            displayItems.add(header);
        }

        if (article.sourceType == 1 && (!showRecommendNews || article.originalMode != 1)) {
            ValueHolder<String> sourceItem = new ValueHolder<>();
            this.sourceItem = sourceItem;
            sourceItem.position = 3;
            sourceItem.value = article.getId();
            this.displayItems.add(this.sourceItem);
        }

        ArticleHolder articleHolder2 = new ArticleHolder();
        articleHolder2.article = article;
        ValueHolder<ArticleHolder> articleInfoItem = new ValueHolder<>();
        this.articleInfoItem = articleInfoItem;
        articleInfoItem.value = articleHolder2;
        articleInfoItem.position = 5;
        this.displayItems.add(this.articleInfoItem);

        if (article.topicId != null) {
            loadRecommendations(article.isSummary, article.topicId);
        }

        // refreshItems clears displayItems and rebuilds it from the holder fields, so the rows
        // that count are the ones stored in fields above.
        refreshItems();

        if (article.publisher != null) {
            AnalyticsReporter.logEvent3("news_detail_src", "publisher", article.publisher.name);
        }
    }

    /**
     * Because the list is cleared and rebuilt from the holder fields, repeated calls never
     * duplicate rows. The order of the adds does not decide what is shown, because the finished
     * list goes through l_2.E with OrderComparator.byBeanOrder before it is published.
     */
    public final void refreshItems() {
        displayItems.clear();

        // add header item
        if (headerItem != null) {
            displayItems.add(headerItem);
        }
        // add article content item
        if (articleItem != null) {
            displayItems.add(articleItem);
        }
        // add article content
        if (contentItem != null) {
            displayItems.add(contentItem);
        }
        // add source
        if (sourceItem != null) {
            displayItems.add(sourceItem);
        }
        // add special coverage
        if (specialCoverageItem != null) {
            displayItems.add(specialCoverageItem);
        }
        // add article info
        if (articleInfoItem != null) {
            displayItems.add(articleInfoItem);
        }

        displayItems.addAll(extraArticleItems);

        // add comments
        displayItems.addAll(commentItems);

        // add hot comments, at most three, or a placeholder when there are no comments at all
        if (commentItems.size() + hotCommentItems.size() == 0) {
            ValueHolder<Comment> item = new ValueHolder<>();
            item.position = 9;
            displayItems.add(item);
        } else if (hotCommentItems.size() <= 3) {
            displayItems.addAll(hotCommentItems);
        } else {
            displayItems.addAll(hotCommentItems.subList(0, 3));
            ValueHolder<ListArticle> item = new ValueHolder<>();
            item.position = 111;
            item.value = this.article.getValue();
            displayItems.add(item);
        }
        // add footer item
        ValueHolder<?> foot = new ValueHolder<>();
        // A footer row with position 200 is added on every rebuild.
        foot.position = 200;
        displayItems.add(foot);

        l_2.E(displayItems, OrderComparator.byBeanOrder);
        // The same ArrayList instance is set each time, so observers receive the identical object
        // after every rebuild.
        items.setValue(displayItems);
    }

    /**
     * Missing extras leave newsId null and isLocal false, while a null intent keeps the previous
     * values.
     */
    public final void parseIntent(Intent intent) {
        if (intent != null) {
            newsId = intent.getStringExtra("key_news_id");
            isLocal = intent.getBooleanExtra("is_local", false);
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        c_2 disposable = this.disposable;
        // The stored request handle is disposed when the model is destroyed, so a pending dynamic
        // load does not outlive the screen.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public static final class Factory implements ViewModelProvider.Factory {

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // A new model is returned on every call, whatever modelClass is.
            return (T) new PushNewsDetailsViewModel();
        }
    }
}
