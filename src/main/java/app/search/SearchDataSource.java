/*
 * Loads search results for one query id, with searchType choosing the SearchApiService endpoint: 2
 * calls all, 0 calls posts and 1 calls news. Each request is composed with
 * ResponseTransformer.transformer, checked, mapped into list items and gathered with toList. It is
 * then handed to result.a with two consumers that report to the DataCallback. Only posts and news
 * use pageIndex, which refresh resets to 1. The headline and recommendation methods never call
 * their callback.
 */
package app.search;

import android.annotation.SuppressLint;

import com.fentedex.news.activity.FollowLabelMapper;
import com.fentedex.news.activity.ResultConsumer;
import com.fentedex.news.adapter.holder.ListArticleMapper;
import com.fentedex.news.data.BaseData;
import com.fentedex.news.data.HeadlineBean;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.football.model.ChangeListenerConsumer;
import com.fentedex.news.search.net.SearchApiService;

import app.dispatch.ApiFactory;
import app.feed.FailureConsumer;
import app.util9.ResponseConsumer;
import app.util9.ResponseTransformer;
import app.util9.ThreadPools;
import app.callback3.ArticleDataSource;
import app.callback3.ArticleMapper;
import app.callback3.DataCallback;
import app.callback3.ListMapper;
import app.callback3.ResponseMapper;
import app.listening.callback.MultiActionConsumer;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.ThreadPoolExecutor;

import io.reactivex.Observable;
import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import qs.q_2;

import io.reactivex.internal.observers.ConsumerSingleObserver;

public final class SearchDataSource implements ArticleDataSource {
    public final String searchId;
    public final int    searchType;
    /**
     * Public and mutable: getData only ever resets it to 1, and MultiActionConsumer receives this
     * source along with the callback.
     */
    public       int    pageIndex;

    public SearchDataSource(String id, int type) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.searchId = id;
        this.searchType = type;
        this.pageIndex = 1;
    }

    @Override // app.callback3.ArticleDataSource
    public List<ListArticle> getCachedArticles() {
        return q_2.a;
    }

    @Override // app.callback3.ArticleDataSource
    @SuppressLint({"CheckResult"})
    public void getData(boolean refresh, DataCallback<List<BaseData>> onDataChangeListener) {
        Intrinsics.checkNotNullParameter(onDataChangeListener, "changeListener");
        int type = this.searchType;
        Observable observable = null;
        if (type == 2) {
            // "All" tab: a single request without paging
            Observable observableQuery = ApiFactory.getService(SearchApiService.class).all(this.searchId, 0);
            ThreadPoolExecutor threadPoolExecutor = ThreadPools.executor;
            Single result = observableQuery.compose(ResponseTransformer.transformer).doOnNext(ResultConsumer.listResponseHandler).map(ListMapper.mapFour).flatMap(ResponseMapper.mapSix).toList();
            ChangeListenerConsumer changeListenerConsumer = new ChangeListenerConsumer(onDataChangeListener, 1);
            FailureConsumer failureConsumer = new FailureConsumer(onDataChangeListener, 1);
            Objects.requireNonNull(result);
            result.subscribe(new ConsumerSingleObserver<>(changeListenerConsumer, failureConsumer));
            return;
        }
        // Example: new SearchDataSource("cats", 0) with refresh true requests posts("cats", 1).
        // With refresh false it requests whatever pageIndex holds.
        if (refresh) {
            this.pageIndex = 1;
        }
        int requestType = this.searchType;
        if (requestType == 0) {
            observable = ApiFactory.getService(SearchApiService.class).posts(this.searchId, this.pageIndex);
            Intrinsics.checkNotNullExpressionValue(observable, "create(SearchApiService:\u2026    .posts(id, pageIndex)");
        } else if (requestType == 1) {
            observable = ApiFactory.getService(SearchApiService.class).news(this.searchId, this.pageIndex);
            Intrinsics.checkNotNullExpressionValue(observable, "create(SearchApiService:\u2026     .news(id, pageIndex)");
        }
        // A searchType other than 0, 1 or 2 sends no request, and the callback is never called.
        if (observable == null) {
            return;
        }
        ThreadPoolExecutor executor = ThreadPools.executor;
        // Unlike the all branch, this pipeline runs ResponseConsumer.checkListBizCode on each
        // response. It then maps through FollowLabelMapper.instance4, ListArticleMapper and
        // ArticleMapper.mapSeven before toList.
        Single result = observable.compose(ResponseTransformer.transformer).doOnNext(ResponseConsumer.checkListBizCode).flatMap(FollowLabelMapper.instance4).map(new ListArticleMapper()).map(ArticleMapper.mapSeven).toList();
        MultiActionConsumer multiActionConsumer = new MultiActionConsumer(this, onDataChangeListener);
        ChangeListenerConsumer changeListenerConsumer = new ChangeListenerConsumer(onDataChangeListener, 2);
        Objects.requireNonNull(result);
        result.subscribe(new ConsumerSingleObserver<>(multiActionConsumer, changeListenerConsumer));
    }

    @Override // app.callback3.ArticleDataSource
    public void getHeadlineList(String lastId, int index, String channelId, DataCallback<HeadlineBean> onDataChangeListener) {
        Intrinsics.checkNotNullParameter(lastId, "lastId");
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        // Only Intrinsics.checkNotNullParameter runs on the arguments: no request is made and the callback is never invoked.
        Intrinsics.checkNotNullParameter(onDataChangeListener, "onDataChangeListener");
    }

    @Override // app.callback3.ArticleDataSource
    public void getRecommendArticleList(String articleId, DataCallback<List<ListArticle>> onDataChangeListener) {
        Intrinsics.checkNotNullParameter(articleId, "articleId");
        Intrinsics.checkNotNullParameter(onDataChangeListener, "onDataChangeListener");
    }
}
