/*
 * Builds video streams for the full-screen player from ApiService calls. getRelatedVideoList picks
 * a request timeout from remote config by network type. On a network error or a timeout, it
 * substitutes up to five cached offline video articles. The other two methods fetch a single video
 * or a user's mixed video list. List results are turned into ListArticle items, handed to
 * AdPreloadConsumer, composed with ResponseTransformer.observableToMain and collected into a
 * Single. The public static wrappers let the private checked helpers serve as stream callbacks,
 * such as the type filter that MultiTypeCallback.VARIANT_0 calls.
 */
package com.fentedex.news.video.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.callbacks.AdPreloadConsumer;

import com.fentedex.common.BaseApp;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.App;
import com.fentedex.news.adapter.holder.ListArticleMapper;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.data.ListOfflineArticle;
import com.fentedex.news.data.ListOfflineRepository;
import com.fentedex.news.network.ApiService;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.dispatch.ApiFactory;

import app.football.handlers.ApiResponseConsumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.callback3.ActionConsumer;
import app.callback3.ResponseMapper3;
import app.callback3.TransformMapper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Single;

import io.reactivex.functions.Function;

import app.util9.NetworkUtils;
import app.util9.ResponseTransformer;
import app.util9.ThreadPools;

import app.video.VideoService;

public class FullScreenVideoModel implements VideoService {
    // Emits the offline video articles when the related video request times out
    private static void getRelatedVideoListFallback(Observer observer) {
        // The built response carries bizCode 10000, the code that verifyRelatedVideosCode and
        // verifyMixVideosCode accept, so the offline list looks like a successful reply.
        BaseResponse baseResponse = new BaseResponse();
        baseResponse.bizCode = 10000;
        int appFlag = App.defaultFlag;
        // Asks for at most five offline articles, and entries whose getArticle() is null are
        // dropped, so the list can hold fewer or none.
        List<ListOfflineArticle> offlineVideoArticles = ListOfflineRepository.get(BaseApp.getAppContext2()).getOfflineVideoArticles(5);
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < offlineVideoArticles.size(); i++) {
            ListArticle article = offlineVideoArticles.get(i).getArticle();
            if (article != null) {
                arrayList.add(article);
            }
        }
        baseResponse.data = arrayList;
        // Completes right after this one emission, so a timed-out stream ends with only the
        // fallback list.
        observer.onNext(baseResponse);
        observer.onComplete();
    }

    /**
     * Any bizCode other than 10000 throws, which turns a failed server reply into an error.
     */
    private static void verifyRelatedVideosCode(BaseResponse response) throws Exception {
        if (response.bizCode != 10000) {
            throw new RuntimeException("code err");
        }
    }

    private static ObservableSource toRelatedVideosSource(BaseResponse response) throws Exception {
        return Observable.fromIterable((Iterable) response.data);
    }

    /**
     * Keeps only articles whose type is 16, 6 or -4. For example, a type 6 article passes and a
     * type 1 article is dropped.
     */
    private static boolean isMixVideoType(ListArticle listArticle) throws Exception {
        return listArticle.getType() == 16 || listArticle.getType() == 6 || listArticle.getType() == -4;
    }

    /**
     * Same type test as isMixVideoType, written as an if statement.
     */
    private static boolean isVideoType(ListArticle listArticle) throws Exception {
        if (listArticle.getType() == 16 || listArticle.getType() == 6 || listArticle.getType() == -4) {
            return true;
        }
        return false;
    }

    private static void verifyMixVideosCode(BaseResponse response) throws Exception {
        if (response.bizCode != 10000) {
            throw new RuntimeException("code err");
        }
    }

    private static ObservableSource toMixVideosSource(BaseResponse response) throws Exception {
        return Observable.fromIterable((Iterable) response.data);
    }

    @Override
    public Single<List<ListArticle>> getRelatedVideoList(String articleId, boolean flag) {
        // Timeout in seconds by network code. Codes 2, 3, 4 and 1 each read their own remote
        // config key (2g, 3g, 4g, wifi), and any other code, such as 0, uses 7 seconds.
        long timeout;
        int appFlag = App.defaultFlag;
        int networkType = NetworkUtils.getNetworkType(BaseApp.getAppContext2());
        if (networkType == 2) {
            timeout = FirebaseRemoteConfig.getInstance().getLong("foryou_timeout_2g");
        } else if (networkType == 3) {
            timeout = FirebaseRemoteConfig.getInstance().getLong("foryou_timeout_3g");
        } else if (networkType == 4) {
            timeout = FirebaseRemoteConfig.getInstance().getLong("foryou_timeout_4g");
        } else if (networkType == 1) {
            timeout = FirebaseRemoteConfig.getInstance().getLong("foryou_timeout_wifi");
        } else {
            timeout = 7;
        }
        // A network exception is replaced by the cached offline list, returned as a success. Any
        // other error is wrapped in a new Exception and rethrown, so it still reaches the
        // subscriber.
        Observable observable = ApiFactory.getService(ApiService.class).relatedVideosMix(articleId, flag).onErrorReturn(new Function<Throwable, BaseResponse<List<ListArticle>>>() {
            @Override
            public BaseResponse<List<ListArticle>> apply(@NonNull Throwable throwable) throws Exception {
                if (NetworkUtils.isNetworkException(throwable)) {
                    BaseResponse baseResponse = new BaseResponse();
                    baseResponse.bizCode = 10000;
                    int defaultFlag = App.defaultFlag;
                    List<ListOfflineArticle> offlineVideoArticles = ListOfflineRepository.get(BaseApp.getAppContext2()).getOfflineVideoArticles(5);
                    ArrayList arrayList = new ArrayList();
                    for (int i = 0; i < offlineVideoArticles.size(); i++) {
                        ListArticle article = offlineVideoArticles.get(i).getArticle();
                        if (article != null) {
                            arrayList.add(article);
                        }
                    }
                    baseResponse.data = arrayList;
                    return baseResponse;
                }
                throw new Exception(throwable);
            }
        }).timeout(timeout, TimeUnit.SECONDS, observer -> getRelatedVideoListFallback(observer)).doOnNext(ApiResponseConsumer.AUDIO_LOG).flatMap(TransformMapper.fullScreenVideo).filter(o -> filterRelatedVideo((ListArticle) o)).map(new ListArticleMapper()).doOnNext(new AdPreloadConsumer());
        ThreadPoolExecutor executor = ThreadPools.executor;
        // toList gathers every article that passes into one list, emitted when the stream
        // completes. An empty offline fallback therefore gives an empty list, not an error.
        return observable.compose(ResponseTransformer.observableToMain).toList();
    }

    @Override
    @Nullable
    public Observable<BaseResponse<ListArticle>> getVideo(String videoId) {
        // Unlike the list methods, this returns the single-video response as it is, with no code
        // check, filter or mapping.
        Observable videoMix = ApiFactory.getService(ApiService.class).getVideoMix(videoId);
        ThreadPoolExecutor executor = ThreadPools.executor;
        return videoMix.compose(ResponseTransformer.observableToMain);
    }

    @Override
    public Single<List<ListArticle>> relatedMeMainPageVideosMix(String userId, String videoId, boolean firstFlag, boolean secondFlag, int count) {
        // The VARIANT_0 filter calls filterMixVideo, so only articles of type 16, 6 or -4 reach
        // ListArticleMapper. Unlike getRelatedVideoList, there is no timeout or offline fallback
        // here.
        Observable observable = ApiFactory.getService(ApiService.class).relatedMeMainPageVideosMix(userId, videoId, firstFlag, secondFlag, count).doOnNext(ActionConsumer.FULLSCREEN_ERROR).flatMap(ResponseMapper3.FULL_SCREEN_MAPPER).filter(MultiTypeCallback.VARIANT_0).map(new ListArticleMapper()).doOnNext(new AdPreloadConsumer());
        ThreadPoolExecutor executor = ThreadPools.executor;
        return observable.compose(ResponseTransformer.observableToMain).toList();
    }

    /**
     * Public wrappers like this let the helpers that declare Exception be used where no checked
     * exception may be thrown. Anything the helper throws passes unchanged through sneakyThrow.
     */
    public static ObservableSource flattenResponseData(BaseResponse response) {
        try {
            return toRelatedVideosSource(response);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static boolean filterMixVideo(ListArticle article) {
        try {
            return isMixVideoType(article);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static boolean filterRelatedVideo(ListArticle article) {
        try {
            return isVideoType(article);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void handleResponse(BaseResponse response) {
        try {
            verifyMixVideosCode(response);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void checkRelatedResponse(BaseResponse response) {
        try {
            verifyRelatedVideosCode(response);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static ObservableSource toArticleStream(BaseResponse response) {
        try {
            return toMixVideosSource(response);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
