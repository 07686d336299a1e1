/*
 * The list behind MicroBlogVideoListFragment: a feed of short micro-blog videos loaded through
 * MicroBlogListAdapterModel, with the video that opened the screen kept at the top. The fragment
 * passes the list id (for type 0 the "video_" prefixed id it also reports as channel id), the
 * opening article when it has one, and the list type. Without an opening article, the article is
 * fetched by its id and put at the top once it arrives (ArticleResultHandler routes the result to
 * onArticleResult and a failure to onArticleError). onDestroy drops that request.
 */
package com.fentedex.news.video.presenter;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.adapter.ArticleListPresenter;
import com.fentedex.news.data.BaseData;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.football.model.MicroBlogListAdapterModel;
import com.fentedex.news.network.ApiService;

import java.util.ArrayList;
import java.util.Collections;

import app.callback3.ActionConsumer;
import app.callback3.ArticleMapper;
import app.callback3.HeadlineListView;
import app.callback3.TaskDispatchConsumer;
import app.dispatch.ApiFactory;
import app.util9.NetworkUtils;
import app.util9.ResponseTransformer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Observable;

public class MicroBlogVideoListPresenter extends ArticleListPresenter<MicroBlogListAdapterModel> {

    private static final String TAG = "MicroBlogVideoList";
    private static final String ID_PREFIX = "video_";

    /**
     * The video shown first; the fragment skips its loading indicator while this is set.
     */
    public ListArticle article;
    public final int type;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public MicroBlogVideoListPresenter(@NonNull HeadlineListView view, @NonNull String id, ListArticle article, int type) {
        super(view, new MicroBlogListAdapterModel(articleId(id, article), type, article), id);
        this.article = article;
        this.type = type;
        if (article == null) {
            loadArticle(articleId(id, null));
        }
    }

    /** The article id behind a list id: the opening article's id, or the id without "video_". */
    private static String articleId(String id, ListArticle article) {
        if (article != null && !TextUtils.isEmpty(article.id)) {
            return article.id;
        }
        return id != null && id.startsWith(ID_PREFIX) ? id.substring(ID_PREFIX.length()) : id;
    }

    private void loadArticle(String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        disposables.add(ApiFactory.getService(ApiService.class).getMicroBlogDetail(id)
                .compose(ResponseTransformer.TRANSFORMER)
                .doOnNext(TaskDispatchConsumer.MICROBLOG_UPDATE)
                .map(ArticleMapper.mapSix)
                .doOnError(ActionConsumer.MICRO_BLOG_VIDEO_ERROR)
                .subscribe(new ArticleResultHandler(this, 0), new ArticleResultHandler(this, 1)));
    }

    @Override
    public void addStableItem(ArrayList<BaseData> datas) {
        super.addStableItem(datas);
        // The opening video leads the list unless the feed already holds it.
        if (article != null && !containsId(datas, article.id)) {
            datas.add(0, article);
        }
    }

    private static boolean containsId(ArrayList<BaseData> datas, String id) {
        for (BaseData data : datas) {
            if (data instanceof ListArticle && TextUtils.equals(((ListArticle) data).id, id)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String getRefer() {
        return type == 0 ? "video_recommend_list" : "video_author_list";
    }

    public void onDestroy() {
        disposables.dispose();
    }

    /** The opening article arrived: it leads the list from now on. */
    public static void onArticleResult(MicroBlogVideoListPresenter presenter, ListArticle article) {
        onListArticleLoaded(presenter, article);
        presenter.view.showListContent();
    }

    /** The opening article could not be loaded: with nothing listed, the error view shows. */
    public static void onArticleError(MicroBlogVideoListPresenter presenter, Throwable error) {
        if (presenter.listArticles.isEmpty() && presenter.article == null) {
            if (NetworkUtils.isNetworkException(error) || NetworkUtils.isTimeoutException(error)) {
                presenter.view.hideProgress();
            } else {
                presenter.view.showError();
            }
        }
    }

    /** Puts a loaded article in place of the opening one and redraws the list. */
    public static void onListArticleLoaded(MicroBlogVideoListPresenter presenter, ListArticle article) {
        if (article == null) {
            return;
        }
        presenter.article = article;
        if (presenter.adapter != null) {
            presenter.notifyDataChange();
        }
    }

    public static void onLoadError(Throwable error) {
        Log.w(TAG, "micro-blog video load failed", error);
    }

    /** The article a detail response carries; a response without one is an error. */
    public static ListArticle mapResponse(BaseResponse response) {
        if (response == null || !(response.data instanceof ListArticle)) {
            throw new IllegalStateException("no article in response");
        }
        return (ListArticle) response.data;
    }

    /** The videos of a list response one by one; a response without a list gives none. */
    public static Observable toVideoStream(BaseResponse response) {
        if (response == null || !(response.data instanceof Iterable)) {
            return Observable.fromIterable(Collections.emptyList());
        }
        return Observable.fromIterable((Iterable) response.data);
    }
}
