/*
 * Serves paged article lists for many feed kinds chosen by newsListType, plus a single ad and a
 * follow-recommendation list, all reported through DataCallback. getData picks one request per
 * list type, turns the response into a list of ListArticle and sends it through a shared chain:
 * business-code check, mapping, ad preload, copying the vote post time, clearing special coverage,
 * and adding a subtitle for post history. The model keeps state between calls: lastId is the
 * paging cursor and updateCnt is the size of the last batch, both written only after a successful
 * load. The constructors set the channel, the list type and, when needed, the home and away ids or
 * the tribe info.
 */
package com.fentedex.news.football.model;

import android.annotation.SuppressLint;

import com.fentedex.common.BaseApp;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.data.FollowLabelData;
import com.fentedex.news.adapter.holder.FollowRecommendListData;
import com.fentedex.news.adapter.holder.ListArticleMapper;
import com.fentedex.news.data.BaseData;
import com.fentedex.news.data.HeadlineBean;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.data.TopicCard;
import com.fentedex.news.data.UserCenterAdData;
import com.fentedex.news.football.net.FootballApiService;
import com.fentedex.news.network.ApiService;
import com.fentedex.news.specialtopic.data.SpecialTopicGroup;
import com.fentedex.news.tribe.data.TribeInfo;
import com.galviza.britenex.R;

import app.callback3.ArticleDataSource;
import app.callback3.DataCallback;
import app.dispatch.ApiFactory;
import app.callbacks.AdPreloadConsumer;
import app.util9.ResponseTransformer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Function;

public class NewsAdapterModel implements ArticleDataSource {

    /**
     * Set in every constructor; only list type 0 in getData uses FootballApiService instead.
     */
    private ApiService mApiService;

    private String mChannelId;
    private String mSubtitleId;
    private int newsListType;
    private boolean isAuthorBelongs;

    /**
     * Paging cursor from the last successful getData; while it is null the next request starts at
     * "first" and asks for 50 items.
     */
    private String lastId = null;
    /**
     * Size of the last delivered batch, counting items of every type, including -4.
     */
    private int updateCnt;
    private String homeFollowId;
    private String awayFollowId;
    private TribeInfo mTribeInfo;


    /**
     * Match feed: the channel id is empty and the list type is 0, so getData queries match
     * articles by the two follow ids.
     */
    public NewsAdapterModel(String homeId, String awayId) {
        this.mApiService = ApiFactory.getService(ApiService.class);
        this.mChannelId = "";
        newsListType = 0;
        this.homeFollowId = homeId;
        this.awayFollowId = awayId;
    }

    public NewsAdapterModel(String channelId, int listType) {
        this.mApiService = ApiFactory.getService(ApiService.class);
        mChannelId = channelId;
        newsListType = listType;
        isAuthorBelongs = newsListType == 1;
    }

    public NewsAdapterModel(String channelId, String subtitleId, int listType) {
        this.mApiService = ApiFactory.getService(ApiService.class);
        mChannelId = channelId;
        mSubtitleId = subtitleId;
        newsListType = listType;
        isAuthorBelongs = newsListType == 1;
    }

    /**
     * List type 12 reads mTribeInfo.extraTabName, so that type needs this constructor; the others
     * leave mTribeInfo null.
     */
    public NewsAdapterModel(String channelId, int listType, TribeInfo mTribeInfo) {
        this.mApiService = ApiFactory.getService(ApiService.class);
        mChannelId = channelId;
        newsListType = listType;
        this.mTribeInfo = mTribeInfo;
        isAuthorBelongs = newsListType == 1;
    }

    public void getAdData(String picAdId, boolean isEarlyRrtry, DataCallback<UserCenterAdData> onDataListener) {
        this.mApiService.getAdData(picAdId, isEarlyRrtry)
                .compose(ResponseTransformer.TRANSFORMER)
                .subscribe(new Observer<BaseResponse<UserCenterAdData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<UserCenterAdData> response) {
                        // Only code 10000 reaches the listener; other codes and errors are dropped
                        // and the listener is not called.
                        if (response.bizCode == 10000) {
                            onDataListener.onGetData(response.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    @SuppressLint("CheckResult")
    public void getData(final boolean refresh, final DataCallback<List<BaseData>> changeListener) {
        // A refresh or a missing cursor sends "first", otherwise the stored id. Example: after a
        // load that ended at id "a9", a non-refresh call sends "a9".
        String first = refresh ? "first" : null == lastId ? "first" : lastId;
        // The batch size depends only on lastId, not on refresh: 50 before any cursor exists and
        // 10 after, so a refresh of a loaded list still asks for 10.
        int cnt = lastId == null ? 50 : 10;

        Observable<BaseResponse<List<ListArticle>>> ds = null;

        switch (newsListType) {
            case 0:
                ds = ApiFactory.getService(FootballApiService.class)
                        .matchArticles(homeFollowId, awayFollowId, first, cnt);
                break;
            case 1:
                ds = mApiService.getAuthorContents(mChannelId, first, cnt);
                break;
            case 8:
                // Type 8 loads more only when a cursor exists; a non-refresh call without one
                // reports onFailure(null) and sends no request.
                if (!refresh && "first".equals(first)) {
                    changeListener.onFailure(null);
                    return;
                }
                // Types 8 and 3 always request 50 items, type 5 always requests 10, and types 10,
                // 9 and 12 send no count.
                ds = mApiService.getUserContents(mChannelId, first, 50);
                break;

            case 4:
                ds = mApiService.getTopicLatest(mChannelId, first, cnt);
                break;
            case 3:
                ds = mApiService.getTopicHot(mChannelId, first, 50);
                break;
            case 5:
                ds = mApiService.getSubtitleArticle(mChannelId, mSubtitleId, first, 10)
                        .map(NewsAdapterModel::extractTopicArticles);
                break;
            case 11:
                ds = mApiService.getLocationArticle(mChannelId, first, cnt);
                break;
            case 10:
                ds = mApiService.getTribeLatest(mChannelId, first);
                break;
            case 9:
                ds = mApiService.getTribeHot(mChannelId, first);
                break;
            case 12:
                ds = mApiService.getTribeConfigTabDataList(mChannelId, first, mTribeInfo.extraTabName)
                        .map(new Function<BaseResponse<List<TopicCard>>, BaseResponse<List<ListArticle>>>() {
                            @Override
                            public BaseResponse<List<ListArticle>> apply(BaseResponse<List<TopicCard>> baseResponse) throws Exception {
                                // Each TopicCard becomes a ListArticle with showStyle 802 that
                                // carries the card and the tribe info; null or empty data gives an
                                // empty list, never null.
                                BaseResponse<List<ListArticle>> destBaseResponse = new BaseResponse<>();
                                destBaseResponse.bizCode = baseResponse.bizCode;
                                destBaseResponse.message = baseResponse.message;
                                List<ListArticle> list = new ArrayList<>();
                                if (!(baseResponse.data == null || baseResponse.data.isEmpty())) {
                                    for (TopicCard topicCard: baseResponse.data) {
                                        ListArticle listArticle = new ListArticle();
                                        listArticle.showStyle = 802;
                                        listArticle.topicCardObj = topicCard;
                                        listArticle.tribeInfo = mTribeInfo;
                                        list.add(listArticle);
                                    }
                                }
                                destBaseResponse.data = list;
                                return destBaseResponse;
                            }
                        });

                break;
            default:
                // Any list type without its own case above reads the follow article feed.
                ds = mApiService.getFollowArticle(mChannelId, first, cnt);
                break;
        }

        if (ds == null) {
            return;
        }

        // A response whose bizCode is not 10000 becomes an error, and the final subscriber passes
        // it to onFailure.
        // The shared transformer and mappers are untyped, so the steps cast, and the collected
        // list is typed once at the end.
        Single<List<BaseData>> items = ds.compose(ResponseTransformer.TRANSFORMER)
                .doOnNext(response -> checkBizCode((BaseResponse) response))
                .flatMap(response -> flattenResponse((BaseResponse) response))
                .map(new ListArticleMapper())
                .doOnNext(new AdPreloadConsumer())
                .map(item -> applyVotePostTime((ListArticle) item))
                .map(new MultiModeMapper(this))
                .map(item -> mapData(this, asBaseData((ListArticle) item)))
                .toList();
        items.subscribe((list, e) -> {
                    // On error, lastId and updateCnt keep their old values, so the next call
                    // retries from the same position.
                    if (e != null) {
                        changeListener.onFailure(e);
                        return;
                    }
                    int size = list.size();
                    updateCnt = size;
                    // The paging cursor is the last item whose type is not -4
                    if (size > 0) {
                        // Scans backwards for the cursor. Example: types [1, 1, -4] set lastId to
                        // the second item's id; if every item is -4, the old cursor stays.
                        for (int index = size - 1; index >= 0; index--) {
                            if (list.get(index).getType() != -4) {
                                lastId = list.get(index).getId();
                                break;
                            }
                        }
                    }
                    changeListener.onGetData(list);
                });
    }

    // Special coverage is dropped from articles shown in list type 5
    public static ListArticle clearSpecialCoverage(NewsAdapterModel model, ListArticle listArticle) {
        // The article is changed in place and returned, so it can be used directly as a map step;
        // any list type other than 5 passes it through unchanged.
        if (5 == model.newsListType) {
            listArticle.specialCoverageVO = null;
        }
        return listArticle;
    }

    public void getFollowRecommendList(final DataCallback<FollowRecommendListData> changeListener, boolean isRefresh) {
        // isRefresh is sent as 1 or 0; a 10000 response is wrapped with mChannelId in
        // FollowRecommendListData, other codes are dropped, and stream errors go to onFailure.
        mApiService.recommendFollowsFromPersonal(2, 6, mChannelId, (isRefresh ? 1 : 0))
                .compose(ResponseTransformer.TRANSFORMER)
                .subscribe(new Observer<BaseResponse<List<FollowLabelData>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<FollowLabelData>> response) {
                        if (response.bizCode == 10000) {
                            FollowRecommendListData recommendListData = new FollowRecommendListData(mChannelId);
                            recommendListData.setFollowLabelData(response.data);
                            changeListener.onGetData(recommendListData);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        changeListener.onFailure(e);
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    /**
     * Both interface methods are empty, so their listeners are never called.
     */
    @Override
    public void getHeadlineList(String id, int cnt, String lastID, DataCallback<HeadlineBean> changeListener) {

    }

    @Override
    public void getRecommendArticleList(String id, DataCallback<List<ListArticle>> changeListener) {

    }



    @Override
    public List<ListArticle> getCachedArticles() {
        // No article cache is kept.
        return Collections.emptyList();
    }

    /** A response whose bizCode is not 10000 becomes an error of the stream. */
    public static void checkBizCode(BaseResponse response) {
        if (response.bizCode != 10000) {
            throw new RuntimeException("code err");
        }
    }

    /** The articles of a list response, one by one. */
    public static Observable<ListArticle> flattenResponse(BaseResponse response) {
        if (!(response.data instanceof Iterable)) {
            return Observable.empty();
        }
        return Observable.fromIterable((Iterable<ListArticle>) response.data);
    }

    /**
     * Unwraps a special topic group response (list type 5) into a list response with the same code
     * and message; when the group is missing, data stays null.
     */
    public static BaseResponse<List<ListArticle>> extractTopicArticles(BaseResponse baseResponse) {
        BaseResponse<List<ListArticle>> destBaseResponse = new BaseResponse<>();
        if (baseResponse == null) {
            return destBaseResponse;
        }
        destBaseResponse.bizCode = baseResponse.bizCode;
        destBaseResponse.message = baseResponse.message;
        if (baseResponse.data != null) {
            destBaseResponse.data = ((SpecialTopicGroup) baseResponse.data).articles;
        }
        return destBaseResponse;
    }

    /** Items of type 6000 take their post time from voteVO, so such items must have voteVO set. */
    public static ListArticle applyVotePostTime(ListArticle listArticle) {
        if (listArticle.getType() == 6000) {
            listArticle.postTime = listArticle.voteVO.getPostTime();
        }
        return listArticle;
    }

    public static BaseData asBaseData(ListArticle listArticle) {
        return listArticle;
    }

    /** In post history (type 8) every item gets its subtitle from the app's string resources. */
    public static BaseData mapData(NewsAdapterModel model, BaseData data) {
        if (model.newsListType == 8) {
            data.subTitle = BaseApp.getContext().getResources().getString(R.string.post_history);
        }
        return data;
    }
}
