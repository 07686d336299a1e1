/*
 * Builds the item list for a special-topic screen. getData first fetches the list article by
 * listId when none was given. loadTopicGroups then fetches the topic group data, maps it through
 * ItemMapper and CallbackDispatcher, and collects the items into one list. The article, if any,
 * goes to index 0 before the list reaches the callback. The article field is shared between the
 * two requests: the first writes it and the second reads it, so loadTopicGroups always starts only
 * after the article fetch ends, whether it succeeded or failed.
 */
package app.article.repository;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.fentedex.news.activity.CommonConsumer;
import com.fentedex.news.activity.ResultMapper;
import com.fentedex.news.adapter.holder.ListArticleMapper;
import com.fentedex.news.data.BaseData;
import com.fentedex.news.data.HeadlineBean;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.football.model.ItemMapper;
import com.fentedex.news.network.ApiService;

import app.callback3.ArticleDataSource;
import app.callback3.DataCallback;
import app.callback3.ResponseHandler;
import app.callback3.ResponseMapper;
import app.callback3.RxMapper;
import app.callback3.TransformMapper;
import app.dispatch.ApiFactory;
import app.dispatch.CallbackDispatcher;
import app.util9.ResponseTransformer;
import app.util9.ThreadPools;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;

import io.reactivex.disposables.Disposable;

public class ArticleListRepository implements ArticleDataSource {

    /**
     * Either passed to the constructor or filled in by getData; when non-null it is put in front
     * of the loaded items.
     */
    public ListArticle article;

    public String topicId;
    public String listId;
    public String fragmentType;

    public ArticleListRepository(String topicId, ListArticle article,
                                 String listId, String fragmentType) {
        this.topicId = topicId;
        this.article = article;
        this.listId = listId;
        this.fragmentType = fragmentType;
    }

    @Override
    public void getData(boolean isUseCache, DataCallback<List<BaseData>> callback) {
        // The article fetch is skipped when an article already exists or listId is empty; both
        // cases go straight to the group load.
        if (article == null && !TextUtils.isEmpty(listId)) {
            Observable listArticle = ApiFactory.getService(ApiService.class).getListArticle(listId);
            ThreadPoolExecutor executor = ThreadPools.executor;
            listArticle
                    .compose(ResponseTransformer.INSTANCE)
                    .doOnNext(ResponseHandler.BIZ_CODE_CHECK)
                    .map(RxMapper.articleOnly)
                    .map(new ListArticleMapper())
                    .map(TransformMapper.articlePassthrough).subscribe(new Observer<ListArticle>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(ListArticle listArticle) {
                    // Only the last emitted article is kept; the group load started from
                    // onComplete then prepends it.
                    article = listArticle;
                }

                @Override
                public void onError(Throwable e) {
                    // A failed article fetch still loads the groups, so the callback gets the
                    // items without an article instead of no result.
                    loadTopicGroups(callback);
                }

                @Override
                public void onComplete() {
                    loadTopicGroups(callback);
                }
            });
        } else {
            loadTopicGroups(callback);
        }


    }

    @SuppressLint("CheckResult")
    public final void loadTopicGroups(DataCallback<List<BaseData>> callback) {
        Observable groups = ApiFactory.getService(ApiService.class)
                .getSpecialTopicGroupData(topicId,
                        "SpecialTopicFragmentHOT".equals(fragmentType) ? "1" : "2",
                        null)
                .doOnNext(CommonConsumer.checkBizCode)
                .flatMap(ResponseMapper.mapEight)
                .concatMap(new ItemMapper(this))
                .map(ResultMapper.instance6)
                .filter(new CallbackDispatcher(this));
        ThreadPoolExecutor executor = ThreadPools.executor;
        groups.compose(ResponseTransformer.INSTANCE)
                .toList().subscribe(new SingleObserver<List<BaseData>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onSuccess(List<BaseData> models) {
                if (article != null) {
                    models.add(0, article);
                }
                callback.onGetData(models);
            }

            @Override
            public void onError(Throwable e) {
                // A null throwable is dropped, and the callback then receives neither onGetData
                // nor onFailure.
                if (e != null) {
                    callback.onFailure(e);
                }
            }
        });
    }

    @Override
    public void getRecommendArticleList(String type, DataCallback<List<ListArticle>> callback) {

    }

    @Override
    public void getHeadlineList(String url, int limit, String callback, DataCallback<HeadlineBean> requestCallback) {

    }

    @NonNull
    @Override
    public List<ListArticle> getCachedArticles() {
        return Collections.emptyList();
    }
}
