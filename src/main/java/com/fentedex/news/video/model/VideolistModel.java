/*
 * Fetches video lists and comment info from ApiService and keeps paging state between calls.
 * authorVideo sends the lastId cursor, which starts as "first"; storeLastId replaces it with an id
 * taken from a non-empty page. Related video lists build up in relatedVideos through
 * appendRelatedVideos. All three unwrap helpers follow one rule: bizCode 10000 returns the data
 * list, or an empty list when data is null, and any other code throws. The public static methods
 * make the private helpers callable from outside the class.
 */
package com.fentedex.news.video.model;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.activity.ResultMapper;
import com.fentedex.news.activity.FollowLabelMapper;
import com.fentedex.news.data.ListVideo;
import com.fentedex.news.data.MatchPostInfoResponse;
import com.fentedex.news.network.ApiService;
import com.fentedex.news.video.contract.VideolistContract$Model;

import app.dispatch6.ConsumerDispatcher;

import app.dispatch.ApiFactory;

import app.dispatch2.CallbackDispatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import app.callback3.ResponseMapper;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptyList;

import app.util9.ResponseTransformer;
import app.util9.ThreadPools;

public final class VideolistModel implements VideolistContract$Model {
    /**
     * Cursor belonging to this model instance. Nothing in the class resets it, so it carries over
     * between authorVideo calls whatever id is passed.
     */
    private String lastId;
    /**
     * Only ever grows through relatedVideoAppend; this class never clears it.
     */
    private List<ListVideo> relatedVideos;

    public VideolistModel() {
        ArrayList arrayList = new ArrayList();
        this.relatedVideos = arrayList;
        this.lastId = "first";
    }

    /**
     * Example: bizCode 10000 with null data returns EmptyList.INSTANCE; 10000 with three videos
     * returns those three; 500 throws RuntimeException("CODE_FAIL").
     */
    private static final List authorVideoUnwrap(BaseResponse baseResponse) {
        boolean success;
        Intrinsics.checkNotNullParameter(baseResponse, "it");
        int bizCode = baseResponse.bizCode;
        if (bizCode == 10000) {
            success = true;
        } else {
            success = false;
        }
        if (success) {
            List list = (List) baseResponse.data;
            if (list == null) {
                return EmptyList.INSTANCE;
            }
            return list;
        }
        throw new RuntimeException("CODE_FAIL");
    }

    private static final void authorVideoStoreLastId(VideolistModel videolistModel, List list) {
        Intrinsics.checkNotNullParameter(videolistModel, "this$0");
        Intrinsics.checkNotNullExpressionValue(list, "it");
        // An empty page leaves lastId unchanged, so the next request sends the same cursor.
        // Otherwise the last item's id becomes the new cursor.
        if (!list.isEmpty()) {
            String id = ((ListVideo) list.get(list.size() - 1)).id;
            Intrinsics.checkNotNullExpressionValue(id, "it[it.lastIndex].id");
            videolistModel.lastId = id;
        }
    }

    /**
     * Same success and empty-data rule as authorVideoUnwrap, for channel video responses.
     */
    private static final List indexVideoUnwrap(BaseResponse baseResponse) {
        boolean success;
        Intrinsics.checkNotNullParameter(baseResponse, "it");
        int bizCode = baseResponse.bizCode;
        if (bizCode == 10000) {
            success = true;
        } else {
            success = false;
        }
        if (success) {
            List list = (List) baseResponse.data;
            if (list == null) {
                return EmptyList.INSTANCE;
            }
            return list;
        }
        throw new RuntimeException("CODE_FAIL");
    }

    /**
     * Same rule again, for related video responses.
     */
    private static final List relatedVideoUnwrap(BaseResponse baseResponse) {
        boolean success;
        Intrinsics.checkNotNullParameter(baseResponse, "it");
        int bizCode = baseResponse.bizCode;
        if (bizCode == 10000) {
            success = true;
        } else {
            success = false;
        }
        if (success) {
            List list = (List) baseResponse.data;
            if (list == null) {
                return EmptyList.INSTANCE;
            }
            return list;
        }
        throw new RuntimeException("CODE_FAIL");
    }

    private static final void relatedVideoAppend(VideolistModel videolistModel, List list) {
        Intrinsics.checkNotNullParameter(videolistModel, "this$0");
        List<ListVideo> relatedVideos = videolistModel.relatedVideos;
        Intrinsics.checkNotNullExpressionValue(list, "it");
        // Adds every element in arrival order, duplicates included. Nothing here checks whether a
        // video is already present.
        relatedVideos.addAll(list);
    }

    @Override // com.fentedex.news.video.contract.VideolistContract$Model
    public Observable<List<ListVideo>> authorVideo(String id, int count) {
        Intrinsics.checkNotNullParameter(id, "id");
        // Sends the current lastId, so the page returned depends on earlier calls that changed it.
        // A new model asks with "first".
        Observable observable = ApiFactory.getService(ApiService.class).authorVideos(id, this.lastId, count);
        ThreadPoolExecutor executor = ThreadPools.executor;
        Observable doOnNext = observable.compose(ResponseTransformer.observableToMain).map(ResponseMapper.mapNine).doOnNext(new ConsumerDispatcher(this));
        Intrinsics.checkNotNullExpressionValue(doOnNext, "create(ApiService::class\u2026      }\n                }");
        return doOnNext;
    }

    @Override // com.fentedex.news.video.contract.VideolistContract$Model
    public Observable<MatchPostInfoResponse> getVideoComments(String postId) {
        // The two nulls and "3" are passed to postInfo unchanged, and the response comes back
        // without a code check or mapping.
        Observable observable = ApiFactory.getService(ApiService.class).postInfo(postId, null, null, "3");
        ThreadPoolExecutor executor = ThreadPools.executor;
        Observable composed = observable.compose(ResponseTransformer.observableToMain);
        Intrinsics.checkNotNullExpressionValue(composed, "create<ApiService>(ApiSe\u2026Utils.observableToMain())");
        return composed;
    }

    @Override // com.fentedex.news.video.contract.VideolistContract$Model
    public Observable<List<ListVideo>> indexVideo(String channel) {
        Intrinsics.checkNotNullParameter(channel, "channel");
        Observable observable = ApiFactory.getService(ApiService.class).indexVideosChannel(channel);
        ThreadPoolExecutor executor = ThreadPools.executor;
        // Unlike authorVideo and relatedVideo, this chain changes no field of the model.
        Observable map = observable.compose(ResponseTransformer.observableToMain).map(ResultMapper.instance7);
        Intrinsics.checkNotNullExpressionValue(map, "create(ApiService::class\u2026ideo>()\n                }");
        return map;
    }

    @Override // com.fentedex.news.video.contract.VideolistContract$Model
    public Observable<List<ListVideo>> relatedVideo(String videoId) {
        Intrinsics.checkNotNullParameter(videoId, "videoId");
        Observable observable = ApiFactory.getService(ApiService.class).relatedVideos(videoId);
        ThreadPoolExecutor executor = ThreadPools.executor;
        // Each mapped list is also given to a CallbackDispatcher built with this model before it
        // reaches the subscriber.
        Observable doOnNext = observable.compose(ResponseTransformer.observableToMain).map(FollowLabelMapper.instance5).doOnNext(new CallbackDispatcher(this));
        Intrinsics.checkNotNullExpressionValue(doOnNext, "create(ApiService::class\u2026All(it)\n                }");
        return doOnNext;
    }

    public static List parseVideoResponse(BaseResponse response) {
        return relatedVideoUnwrap(response);
    }

    public static void onVideosLoaded(VideolistModel model, List list) {
        authorVideoStoreLastId(model, list);
    }

    public static List mapResponse(BaseResponse response) {
        return authorVideoUnwrap(response);
    }

    public static List parseVideoList(BaseResponse response) {
        return indexVideoUnwrap(response);
    }

    public static void appendRelatedVideos(VideolistModel model, List list) {
        relatedVideoAppend(model, list);
    }
}
