/*
 * Loads one micro-blog feed and a comment preview for a single article and reports both through
 * DataCallback listeners. getData requests list type 0 or 1 only, runs the response through
 * a shared chain that checks the business code, maps each article and preloads ads, then collects
 * one list and keeps the last item's id in mLastId. getComments fetches mixed comments for the
 * article's topic and packs the article, its ids, up to three comments and the comment count into
 * a CommentsGroupData. The remaining interface methods do nothing or return an empty list.
 */
package com.fentedex.news.football.model;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import app.bundle.AppUtils;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.adapter.holder.ListArticleMapper;
import com.fentedex.news.data.BaseData;
import com.fentedex.news.data.Comment;
import com.fentedex.news.data.HeadlineBean;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.data.MatchPostInfoResponse;
import com.fentedex.news.network.ApiService;
import com.fentedex.news.video.data.CommentsGroupData;

import app.callback3.CommentDataSource;
import app.callback3.DataCallback;
import app.dispatch.ApiFactory;
import app.callbacks.AdPreloadConsumer;
import app.util9.ResponseTransformer;

import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleObserver;

import io.reactivex.disposables.Disposable;

public class MicroBlogListAdapterModel implements CommentDataSource {

    /**
     * Maximum number of comments getComments copies into the group; longer lists are cut to their
     * first three.
     */
    public static final int MAX_COMMENT_SHOW_NUM = 3;

    private String id;
    private int newsListType;
    private boolean isAuthorBelongs;
    /**
     * Id of the last item delivered by getData; cleared when a refresh starts and left unchanged
     * by an empty result.
     */
    private String mLastId = null;
    private ListArticle article;

    public MicroBlogListAdapterModel(String id, int newsListType, ListArticle article) {
        this.id = id;
        this.article = article;
        this.newsListType = newsListType;
        isAuthorBelongs = newsListType == 1;
    }

    @Override
    @SuppressLint("CheckResult")
    public void getData(boolean refresh, final DataCallback<List<BaseData>> changeListener) {
        // The cursor is cleared before the request is built, so a refresh never carries the old
        // position.
        if (refresh) {
            mLastId = null;
        }
        Observable<BaseResponse<List<ListArticle>>> ds = null;

        // List type 0 loads the recommend list and type 1 the author's list after mLastId; for any
        // other type ds stays null and the method returns early without calling the listener.
        if (newsListType == 0) {
            ds = loadRecommendList(id);
        } else if (newsListType == 1) {
            ds = loadAuthorList(id, mLastId, 10);
        }
        if (ds == null) {
            return;
        }

        // A response whose bizCode is not 10000 is turned into an error, so it reaches onError and
        // the listener's onFailure instead of onGetData.
        // The shared transformer and mappers are untyped, so the steps cast, and the collected
        // list is typed once at the end.
        Single<List<BaseData>> items = ds.compose(ResponseTransformer.TRANSFORMER)
                .doOnNext(response -> checkBizCode((BaseResponse<?>) response))
                .flatMap(response -> mapResponse((BaseResponse) response))
                .map(new ListArticleMapper())
                .doOnNext(new AdPreloadConsumer())
                .map(item -> asBaseData((ListArticle) item))
                .toList();
        items.subscribe(new SingleObserver<List<BaseData>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(List<BaseData> data) {
                        // Example: five items set mLastId to the fifth item's id; an empty list
                        // keeps the previous value.
                        int size = data.size();
                        if (size > 0) {
                            mLastId = data.get(size - 1).getId();
                        }
                        changeListener.onGetData(data);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        changeListener.onFailure(throwable);
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void getComments(final DataCallback<BaseData> changeListener) {
        // The shared transformer is untyped; the stream is typed again here.
        Observable<MatchPostInfoResponse> comments = ApiFactory.getService(ApiService.class)
                .mixComments(article.topicId, "3")
                .compose(ResponseTransformer.TRANSFORMER);
        comments.subscribe(matchPostInfoResponse -> {
                    CommentsGroupData data = new CommentsGroupData();
                    // The group carries the article itself plus its id and topic id, whatever the
                    // response contains.
                    data.circle = article;
                    data.setArticleId(article.getId());
                    data.setTopicId(article.topicId);
                    if (matchPostInfoResponse.post != null) {
                        if (matchPostInfoResponse.post.comments != null) {
                            List<Comment> showComments = matchPostInfoResponse.post.comments;
                            // Example: seven comments become a subList view of indices 0 to 2,
                            // backed by the response's own list.
                            if (showComments.size() > MAX_COMMENT_SHOW_NUM) {
                                showComments = showComments.subList(0, MAX_COMMENT_SHOW_NUM);
                            }
                            data.setCommentsList(showComments);
                        }
                        // commentCount arrives as text; null, empty or non-numeric text leaves the
                        // count unset.
                        if (!TextUtils.isEmpty(matchPostInfoResponse.post.commentCount)) {
                            data.setCommentNum(AppUtils.parseIntOrDefault(matchPostInfoResponse.post.commentCount, data.getCommentNum()));
                        }
                    }
                    // Reached even when post is null, in which case the group has only the article
                    // fields set.
                    changeListener.onGetData(data);
                }, changeListener::onFailure);
    }

    /**
     * Both loaders return the raw API Observable, without ResponseTransformer and without
     * subscribing; getData applies the transformer itself.
     */
    public Observable<BaseResponse<List<ListArticle>>> loadAuthorList(String id, String lastId, int count) {
        return ApiFactory.getService(ApiService.class)
                .getAuthorMicroBlog(id, lastId, count);
    }

    public Observable<BaseResponse<List<ListArticle>>> loadRecommendList(String id) {
        return ApiFactory.getService(ApiService.class)
                .getRecommendMicroBlog(id);
    }

    /**
     * These interface methods are empty, so their listeners are never called.
     */
    @Override
    public void getHeadlineList(String id, int cnt, String lastID, DataCallback<HeadlineBean> changeListener) {

    }

    @Override
    public void getRecommendArticleList(String id, DataCallback<List<ListArticle>> changeListener) {

    }

    @Override
    public List<ListArticle> getCachedArticles() {
        // Nothing is cached here, so the shared immutable empty list is returned.
        return Collections.emptyList();
    }

    /** Turns a response whose bizCode is not 10000 into an error of the stream. */
    public static void checkBizCode(BaseResponse<?> response) {
        if (response.bizCode != 10000) {
            throw new RuntimeException("code err");
        }
    }

    /** The articles of a list response one by one; a response without a list gives none. */
    public static Observable<ListArticle> mapResponse(BaseResponse response) {
        if (response == null || !(response.data instanceof Iterable)) {
            return Observable.empty();
        }
        return Observable.fromIterable((Iterable<ListArticle>) response.data);
    }

    public static BaseData asBaseData(ListArticle article) {
        return article;
    }
}
